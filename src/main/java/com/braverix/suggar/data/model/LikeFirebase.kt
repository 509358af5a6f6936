/*
 * Pairs a uid with a like flag, stored under the key "like" on the backing field.
 */
package com.braverix.suggar.data.model

import com.google.firebase.database.PropertyName

data class LikeFirebase(
    val uid: String,
    @field:PropertyName("like")
    val like: Boolean
)
