/*
 * Wraps one match identifier, the same shape as ChatCreateRequest but a distinct type.
 */
package com.braverix.suggar.domain.model

data class ChatRequest(
    val matchUid: String
)
