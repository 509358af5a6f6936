/*
 * Loads the signed-in user's profile by the uid the authenticator reports and, on success, hands
 * it back to the authenticator through setUser; with no signed-in user it fails with Unauthorized
 * and never calls the repository.
 */
package com.braverix.suggar.domain.usecase

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.functional.Either.Left
import com.braverix.suggar.core.functional.getOrThrow
import com.braverix.suggar.core.interactor.UseCase
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.domain.repository.UserRepository
import javax.inject.Inject

class GetUser @Inject constructor(
    private val authenticator: Authenticator,
    private val userRepository: UserRepository
) : UseCase<User, Unit>() {

    override suspend fun run(params: Unit): Either<Failure, User> {
        val authUser = authenticator.getCurrentUser() ?: return Left(Failure.Unauthorized)

        // getOrThrow is reached only when the result is Right, and a Left is returned unchanged.
        return userRepository.getUser(authUser.uid).also { result ->
            if (result.isRight) authenticator.setUser(result.getOrThrow())
        }
    }

}
