/*
 * Turns a flat message list into chat items grouped by the formatted day of each message's sentAt.
 * Each day gets a date header followed by that day's messages, keeping input order within a day.
 */
package com.braverix.suggar.domain.usecase

import com.braverix.suggar.core.extension.withFormat
import com.braverix.suggar.domain.model.ChatItem
import com.braverix.suggar.domain.model.ChatMessage
import java.util.Date
import javax.inject.Inject

class GetGroupedChatMessages @Inject constructor() {

    companion object {
        const val KEY_HASH_DATE_FORMAT = "dd/MM/yy"
    }

    operator fun invoke(messageList: List<ChatMessage>): List<ChatItem> {
        // linkedMapOf keeps insertion order, so groups follow the order in which their days first
        // appear, and a later message from an earlier day joins that earlier group.
        val messagesByDate = linkedMapOf<String, MutableList<ChatMessage>>()
        val chatItemList = mutableListOf<ChatItem>()

        for (element in messageList) {
            val keyHashDate = Date(element.sentAt).withFormat(KEY_HASH_DATE_FORMAT)
            val dataList = messagesByDate[keyHashDate] ?: mutableListOf()
            dataList.add(element)
            messagesByDate[keyHashDate] = dataList
        }

        for ((_, value) in messagesByDate) {
            // The header takes the first message's timestamp; value is never empty because a list
            // exists only once a message is added to it.
            chatItemList.add(ChatItem.CDate(Date(value[0].sentAt)))

            for (chatMessage in value) {
                chatItemList.add(ChatItem.CMessage(chatMessage))
            }
        }

        return chatItemList
    }
}
