package com.braverix.suggar.domain.usecase

import android.net.Uri
import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.interactor.UseCase
import com.braverix.suggar.core.platform.FileHelper
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.domain.model.UserModifyRequest
import com.braverix.suggar.domain.repository.ImagesRepository
import com.braverix.suggar.domain.repository.UserRepository
import javax.inject.Inject

class UserModify @Inject constructor(
    private val authenticator: Authenticator,
    private val userRepository: UserRepository,
    private val imagesRepository: ImagesRepository,
    private val fileHelper: FileHelper,
) : UseCase<User, UserModifyRequest>() {

    /**
     * Uploads local pictures, then saves the request with the resulting picture list and refreshes
     * the cached user on success.
     */
    override suspend fun run(params: UserModifyRequest): Either<Failure, User> {
        val user = authenticator.getCurrentUser()
            ?: return Either.Left(Failure.Unauthorized)

        // Starts from the user's current uris, so slots without a successful upload keep their
        // existing uri.
        val newImages = user.profilePicturesUris.toMutableList()
        // Local pictures are uploaded first and replaced by their remote uri
        params.pictures?.forEachIndexed { index, s ->
            try {
                // Non-local entries are skipped, so that slot keeps the user's current uri rather
                // than the requested one.
                if (!fileHelper.isLocalFile(Uri.parse(s))) return@forEachIndexed
                val bitmap = fileHelper.getBitmap(Uri.parse(s)) ?: return@forEachIndexed
                imagesRepository.uploadProfilePicture(authenticator.getCurrentUser()?.uid ?: "", index, bitmap)
                    .fold({}, {
                        // An index past the end of the current list adds a new slot at its end. A
                        // lower index replaces the existing uri.
                        if (newImages.getOrNull(index) == null) {
                            newImages.add(it)
                        } else {
                            newImages.set(index, it)
                        }
                    })
            } catch (e: Exception) {
                // A failed upload leaves the picture unchanged
            }
        }
        // The request is changed in place to send the merged list.
        params.pictures = newImages

        val result = userRepository.modifyUser(user.uid, params)
        // The cached user is replaced only when the modify succeeds.
        result.fold({}, { authenticator.updateUser(it) })
        return result
    }
}
