/*
 * Saves the device push token in the authenticator, then sends it to the user repository for the
 * signed-in user unless it matches the token already recorded for that user.
 */
package com.braverix.suggar.domain.usecase

import com.braverix.suggar.core.exception.AuthFailure
import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.functional.map
import com.braverix.suggar.core.interactor.UseCase
import com.braverix.suggar.domain.repository.UserRepository
import javax.inject.Inject

class UpdateFcmToken @Inject constructor(
    private val authenticator: Authenticator,
    private val userRepository: UserRepository,
) : UseCase<Unit, String>() {

    override suspend fun run(params: String): Either<Failure, Unit> {
        // The token is stored before the checks, so it is kept even with no signed-in user.
        authenticator.deviceFcmToken = params

        val user = authenticator.getCurrentUser()
            ?: return Either.Left(Failure.Unauthorized)
        if (!authenticator.isAuthenticated())
            return Either.Left(AuthFailure.NotAuthenticated)

        if (authenticator.userFcmToken == params) {
            return Either.Right(Unit)
        }

        return userRepository.setFcmToken(user.uid, params)
            .map {
                // The recorded token changes only after a successful upload, so a failed upload is
                // retried on the next call.
                authenticator.userFcmToken = params
            }
    }
}
