/*
 * Pairs an optional sample user, which may be null, with a count.
 */
package com.braverix.suggar.domain.model

data class LikedMeInfo(
    val sampleUser: User?,
    val likedMeUsersCount: Int
)
