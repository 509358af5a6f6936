/*
 * Loads LikedMeInfo for the signed-in user's uid from the repository and returns it unchanged;
 * like GetUsersWhoLikedMe, it has no Unauthorized branch and passes an empty uid when nobody is
 * signed in.
 */
package com.braverix.suggar.domain.usecase

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.interactor.UseCase
import com.braverix.suggar.domain.model.LikedMeInfo
import com.braverix.suggar.domain.repository.UserRepository
import javax.inject.Inject

class GetUsersWhoLikedMeCount @Inject constructor(
    private val authenticator: Authenticator,
    private val userRepository: UserRepository
) : UseCase<LikedMeInfo, Unit>() {

    override suspend fun run(params: Unit): Either<Failure, LikedMeInfo> {
        return userRepository.getUsersWhoLikedCount(authenticator.getCurrentUser()?.uid ?: "")
    }

}
