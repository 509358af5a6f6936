/*
 * Adds a reward to the signed-in user through the repository and, on success, passes the returned
 * user to the authenticator so the session holds the updated state. Without a current user it
 * returns Failure.Unauthorized.
 */
package com.braverix.suggar.domain.usecase

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.functional.getOrThrow
import com.braverix.suggar.core.interactor.UseCase
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.domain.repository.UserRepository
import javax.inject.Inject

class EarnReward @Inject constructor(
    private val authenticator: Authenticator,
    private val userRepository: UserRepository
) : UseCase<User, Int>() {

    companion object {
        private const val REWARD_COIN_PER_VIDEO = 5
    }

    override suspend fun run(params: Int): Either<Failure, User> {
        return authenticator.getCurrentUser()?.run {
            // The repository result is returned unchanged, and `also` only adds the side effect of
            // refreshing the authenticator's user.
            userRepository.addUserReward(uid, params).also { either ->
                if (either.isRight) {
                    authenticator.updateUser(either.getOrThrow())
                }
            }
        } ?: Either.Left(Failure.Unauthorized)
    }
}
