/*
 * Records a dislike from the signed-in user toward the user whose uid is passed as the parameter.
 */
package com.braverix.suggar.domain.usecase

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.interactor.UseCase
import com.braverix.suggar.domain.repository.UserRepository
import javax.inject.Inject

class DislikeUser @Inject constructor(
        private val authenticator: Authenticator,
        private val userRepository: UserRepository
) : UseCase<Unit, String>() {

    /**
     * If no user is stored, the empty-string fallback is sent as the sender, and the repository's
     * result is returned unchanged.
     */
    override suspend fun run(params: String): Either<Failure, Unit> =
            userRepository.sendUserLikeOrDislike(authenticator.getCurrentUser()?.uid ?: "", params, false)

}
