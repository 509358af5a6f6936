/*
 * Records a like from the signed-in user for the user whose id is passed in, by calling
 * sendUserLikeOrDislike with isLike set to true.
 */
package com.braverix.suggar.domain.usecase

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.functional.Either.Left
import com.braverix.suggar.core.interactor.UseCase
import com.braverix.suggar.domain.repository.UserRepository
import javax.inject.Inject

class LikeUser @Inject constructor(
    private val authenticator: Authenticator,
    private val userRepository: UserRepository
) : UseCase<Unit, String>() {

    override suspend fun run(params: String): Either<Failure, Unit> {
        // When no user is signed in, this fails with Unauthorized and sends nothing.
        val authUser = authenticator.getCurrentUser() ?: return Left(Failure.Unauthorized)
        return userRepository.sendUserLikeOrDislike(authUser.uid, params, isLike = true)
    }

}
