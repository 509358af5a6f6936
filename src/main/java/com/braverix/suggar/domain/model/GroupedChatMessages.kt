/*
 * Pairs one date with a mutable list of messages that can grow in place.
 */
package com.braverix.suggar.domain.model

import java.util.Date

data class GroupedChatMessages(
    val dateGroup: Date,
    val messages: MutableList<ChatMessage>
)
