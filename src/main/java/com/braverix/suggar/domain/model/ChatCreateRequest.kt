/*
 * Carries one match identifier as its only field, with no behaviour.
 */
package com.braverix.suggar.domain.model

data class ChatCreateRequest(
    val matchUid: String
)
