/*
 * Holds a nullable error code and message, both defaulting to null.
 */
package com.braverix.suggar.domain.model

import com.google.gson.annotations.SerializedName

data class ServerErrorResponse (
    @SerializedName("code")
    val code: Int? = null,
    val message: String? = null
)
