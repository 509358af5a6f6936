/*
 * Loads the users who liked the signed-in user from the repository and returns its result
 * unchanged.
 */
package com.braverix.suggar.domain.usecase

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.interactor.UseCase
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.domain.repository.UserRepository
import javax.inject.Inject

class GetUsersWhoLikedMe @Inject constructor(
    private val authenticator: Authenticator,
    private val userRepository: UserRepository
) : UseCase<List<User>, Unit>() {

    override suspend fun run(params: Unit): Either<Failure, List<User>> {
        // This has no Unauthorized branch, so with no signed-in user the repository is still
        // called, with an empty uid.
        return userRepository.getUsersWhoLiked(authenticator.getCurrentUser()?.uid ?: "")
    }

}
