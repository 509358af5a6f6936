/*
 * Sealed states for the liked-me list: still loading, nothing to show, or a list of users.
 */
package com.braverix.suggar.presentation.chatlist.likedme

import com.braverix.suggar.domain.model.User

sealed class LikedMeViewState {
    object Loading : LikedMeViewState()
    object Empty : LikedMeViewState()
    data class LikedMeUsers(val users: List<User>) : LikedMeViewState()
}
