/*
 * Signs in by email. On success, it marks the user online, stores the user in the authenticator
 * and sends the device push token if one is known. The sign-in result is returned unchanged either
 * way.
 */
package com.braverix.suggar.domain.usecase

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.functional.getOrThrow
import com.braverix.suggar.core.interactor.UseCase
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.domain.model.UserLoginRequest
import com.braverix.suggar.domain.repository.UserRepository
import javax.inject.Inject

class UserSignIn @Inject constructor(
    private val userRepository: UserRepository,
    private val authenticator: Authenticator,
) : UseCase<User, UserLoginRequest>() {

    override suspend fun run(params: UserLoginRequest): Either<Failure, User> {
        val result = userRepository.signInEmail(params)
        // Any Left returns here, so getOrThrow below only ever sees a Right.
        if (!result.isRight) return result

        val user = result.getOrThrow()
        userRepository.setOnline(user.uid)
        authenticator.setUser(user)

        // UpdateFcmToken 과 비슷한 역할을 함.
        val fcmToken = authenticator.deviceFcmToken ?: return result
        // This result is not checked, so a failed token upload still returns the signed-in user.
        userRepository.setFcmToken(user.uid, fcmToken)
        return result
    }
}
