/*
 * Holds user filter criteria; premium and state are nullable, unlike the other fields.
 */
package com.braverix.suggar.domain.model

data class UserFilterRequest(
    val myUserUid: String,
    val isUserMale: Boolean,
    val lfMale: Boolean,
    val lfFemale: Boolean,
    val premium: Boolean?,
    val state: String?
)
