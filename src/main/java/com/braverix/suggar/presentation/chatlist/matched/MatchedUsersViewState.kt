/*
 * Single-case sealed state wrapping the list of matched users to display.
 */
package com.braverix.suggar.presentation.chatlist.matched

import com.braverix.suggar.domain.model.User

sealed class MatchedUsersViewState {
    data class UserList(val users: List<User>) : MatchedUsersViewState()
}
