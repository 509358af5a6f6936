/*
 * Submits a verification photo for the signed-in user. It rejects a missing, verified or
 * already-pending user, decodes the Uri into a bitmap and uploads it. It then files a verification
 * request with the returned URL and marks the user as verification-sent. Each step runs only after
 * the one before succeeds, and the first Left ends the run.
 */
package com.braverix.suggar.domain.usecase

import android.net.Uri
import com.braverix.suggar.core.exception.AuthFailure
import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.exception.ImageFailure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.functional.getOrThrow
import com.braverix.suggar.core.functional.map
import com.braverix.suggar.core.interactor.UseCase
import com.braverix.suggar.core.platform.FileHelper
import com.braverix.suggar.domain.model.UserModifyRequest
import com.braverix.suggar.domain.repository.ImagesRepository
import com.braverix.suggar.domain.repository.UserRepository
import com.braverix.suggar.presentation.verify.VerifyFailure
import javax.inject.Inject

class SendVerification @Inject constructor(private val authenticator : Authenticator, private val
userRepository : UserRepository, private val imagesRepository : ImagesRepository, private val
fileHelper : FileHelper) : UseCase<Unit, Uri>() {
	override suspend fun run(params : Uri): Either<Failure, Unit> {
		val currentUser = authenticator.getCurrentUser()
			?: return Either.Left(AuthFailure.NotAuthenticated)
		// The verified check runs first, so a verified user gets AlreadyVerified whatever the sent
		// flag says.
		if (currentUser.isVerified)
			return Either.Left(VerifyFailure.AlreadyVerified)
		if (currentUser.isVerificationSent)
			return Either.Left(VerifyFailure.VirificationSent)
		val bitmap = fileHelper.getBitmap(params)
			?: return Either.Left(ImageFailure.CompressionFailed)
		val urlOfPicture =
			imagesRepository.uploadVerificationPicture(currentUser.uid, bitmap)
				.let { either ->
					if (either.isLeft)
						// map { } re-types the Left as Either<Failure, Unit> so it can be
						// returned; getOrThrow only runs on a Right.
						return either.map { }
					either.getOrThrow()
				}
		userRepository.requestVerification(currentUser.uid, urlOfPicture).let { either ->
			if (either.isLeft)
				return either.map { }
		}
		val request = UserModifyRequest(verificationSent = true)
		return userRepository.modifyUser(currentUser.uid, request)
			.map {
				// The user returned by modifyUser goes to authenticator.updateUser, and that
				// result becomes the Right value.
				authenticator.updateUser(it)
			}
	}
}
