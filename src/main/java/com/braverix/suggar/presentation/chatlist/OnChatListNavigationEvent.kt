/*
 * Callbacks chat list pages invoke so their host switches pages or navigates.
 */
package com.braverix.suggar.presentation.chatlist

import com.braverix.suggar.domain.model.User

interface OnChatListNavigationEvent {
    fun navToSubscription()
    fun navToLikedUsers()
    fun navToMatchedUsers()
    fun navToUserDetails(user: User)
}
