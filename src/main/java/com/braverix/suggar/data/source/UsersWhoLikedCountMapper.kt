/*
 * Summarises a list of likers as LikedMeInfo holding the first user, or null when the list is
 * empty, and the list's size.
 */
package com.braverix.suggar.data.source

import com.braverix.suggar.domain.model.LikedMeInfo
import com.braverix.suggar.domain.model.User

internal object UsersWhoLikedCountMapper : (List<User>) -> LikedMeInfo {

    override fun invoke(usersWhoLiked: List<User>) = LikedMeInfo(
            usersWhoLiked.getOrNull(0),
            usersWhoLiked.size
    )
}
