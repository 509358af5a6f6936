/*
 * Both filter fields default to null, so either can be left unset.
 */
package com.braverix.suggar.domain.model

data class FilterUserGet(
    val isPremium: Boolean? = null,
    val state: String? = null
)
