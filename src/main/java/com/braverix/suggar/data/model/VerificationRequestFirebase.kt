/*
 * Verification request pairing a uid with a photo URL, both required.
 */
package com.braverix.suggar.data.model

data class VerificationRequestFirebase(
    val uid: String,
    val photo_url: String
)
