/*
 * A user list state is either empty or carries the received users.
 */
package com.braverix.suggar.presentation.chatlist

import com.braverix.suggar.domain.model.User

sealed class ChatListViewState {
    object EmptyUsers : ChatListViewState()
    data class UsersReceived(val users: List<User>) : ChatListViewState()
}
