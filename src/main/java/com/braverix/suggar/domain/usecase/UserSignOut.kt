/*
 * Signs the current user out by clearing the local session and device messaging token, deleting
 * the instance ID, then clearing the stored token and marking the user offline.
 */
package com.braverix.suggar.domain.usecase

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.interactor.UseCase
import com.braverix.suggar.domain.repository.UserRepository
import com.google.firebase.iid.FirebaseInstanceId
import javax.inject.Inject

class UserSignOut @Inject constructor(
    private val authenticator: Authenticator,
    private val userRepository: UserRepository
) : UseCase<Unit, Unit>() {

    override suspend fun run(params: Unit): Either<Failure, Unit> {
        return authenticator.getCurrentUser()?.let { user ->
            authenticator.clearUser()
            authenticator.deviceFcmToken = null
            FirebaseInstanceId.getInstance().deleteInstanceId()
            // The user was captured before clearUser, so its uid is still available here.
            userRepository.setFcmToken(user.uid, null)
            userRepository.setOffline(user.uid)
            Either.Right(Unit)
        } ?: Either.Left(Failure.Unauthorized)
    }
}
