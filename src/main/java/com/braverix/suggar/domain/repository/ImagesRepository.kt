/*
 * Declares Bitmap uploads for a user, either a numbered profile picture or a verification picture,
 * each yielding a String or a Failure.
 */
package com.braverix.suggar.domain.repository

import android.graphics.Bitmap
import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either

interface ImagesRepository {
    suspend fun uploadProfilePicture(userUid: String, number: Int, image: Bitmap): Either<Failure, String>
    suspend fun uploadVerificationPicture(userUid: String, image: Bitmap): Either<Failure, String>
}
