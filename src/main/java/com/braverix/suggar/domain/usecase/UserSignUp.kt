/*
 * Registers a user by email, stores them in the authenticator, uploads each readable profile
 * picture, saves the resulting URLs and device messaging token on the user record, then marks the
 * user online. Failed picture uploads are skipped, and a failed record update still returns the
 * user.
 */
package com.braverix.suggar.domain.usecase

import android.net.Uri
import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.functional.getOrElse
import com.braverix.suggar.core.functional.getOrThrow
import com.braverix.suggar.core.interactor.UseCase
import com.braverix.suggar.core.platform.FileHelper
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.domain.model.UserModifyRequest
import com.braverix.suggar.domain.model.UserRegisterRequest
import com.braverix.suggar.domain.repository.ImagesRepository
import com.braverix.suggar.domain.repository.UserRepository
import javax.inject.Inject

class UserSignUp @Inject constructor(
    private val userRepository: UserRepository,
    private val imagesRepository: ImagesRepository,
    private val fileHelper: FileHelper,
    private val authenticator: Authenticator
) : UseCase<User, UserRegisterRequest>() {

    override suspend fun run(params: UserRegisterRequest): Either<Failure, User> {
        val result = userRepository.signUpEmail(params)
        // A failed sign-up is returned unchanged, before any session change or upload.
        if (result.isLeft) return result

        val user = result.getOrThrow()
        authenticator.setUser(user)

        val picturesUrls = mutableListOf<String>()
        // Each picture uploads under its list index. An unreadable URI or a failed upload is
        // skipped, so with three URIs and one failure only two URLs are kept.
        params.profilePicturesUris.forEachIndexed { index, uri ->
            fileHelper.getBitmap(Uri.parse(uri))?.let { bmp ->
                imagesRepository.uploadProfilePicture(user.uid, index, bmp).fold({})
                { url -> picturesUrls.add(url) }
            }
        }
        user.profilePicturesUris = picturesUrls

        val fcmToken = authenticator.deviceFcmToken
        val modifyResult = userRepository.modifyUser(
            user.uid,
            UserModifyRequest(pictures = picturesUrls, fcmToken = fcmToken)
        )
        // The session and token are refreshed only when the record update succeeds.
        if (modifyResult.isRight) {
            authenticator.setUser(user)
            authenticator.userFcmToken = fcmToken
        }

        val id = result.getOrElse(User.empty()).uid
        userRepository.setOnline(id)
        return Either.Right(user)
    }
}
