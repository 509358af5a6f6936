/*
 * Uploads a user's bitmap to Firebase Storage and resolves to the stored object's download URL, or
 * to a Failure. Each method first turns the bitmap into a JPEG stream through FileHelper. It
 * uploads that stream under a fixed storage folder, then asks the same reference for its download
 * URL. It bridges the callback-based Task listeners into a suspend result with
 * suspendCancellableCoroutine.
 */
package com.braverix.suggar.data.source

import android.graphics.Bitmap

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.exception.ImageFailure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.functional.Either.Left
import com.braverix.suggar.core.functional.Either.Right
import com.braverix.suggar.core.platform.FileHelper
import com.braverix.suggar.domain.model.ServerErrorResponse
import com.braverix.suggar.domain.repository.ImagesRepository
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage

import javax.inject.Inject

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The injected FileHelper owns compression and stream creation; this class only decides storage
 * paths and maps task outcomes into Either.
 */
class ImagesFirebaseImpl @Inject constructor(private val fileHelper: FileHelper) :
    ImagesRepository {
    /**
     * Built when the instance is constructed, so the default Firebase app must already be
     * initialized by then.
     */
    private val storageRef = Firebase.storage.reference
    private val profilePictures = storageRef.child("user_profile_pictures")
    private val verificationPictures = storageRef.child("user_verification_pictures")

    /**
     * Example: userUid "abc" and number 2 produce the object "user_profile_pictures/abc/2.jpeg".
     * The same uid and number target the same path, so a later upload replaces the earlier
     * picture.
     */
    override suspend fun uploadProfilePicture(
        userUid: String,
        number: Int,
        image: Bitmap
    ): Either<Failure, String> =
        suspendCancellableCoroutine { continuation ->
            val inputStream =
                fileHelper.getInputStream(fileHelper.compressImageToJPEG(image, "$number"))
            // A null stream ends the call with CompressionFailed before any network work, so
            // nothing is uploaded and nothing needs closing.
            if (inputStream == null) {
                continuation.resume(Left(ImageFailure.CompressionFailed))
            } else {
                val uploadPicture = profilePictures.child("$userUid/$number.jpeg")
                // The complete listener runs for both success and failure, which is why the stream
                // is closed there rather than in a success-only branch.
                uploadPicture.putStream(inputStream)
                    .addOnSuccessListener { snapshot ->
                        snapshot.storage.downloadUrl.toString()
                    }.addOnCompleteListener { task ->
                        inputStream.close()
                        // The URL is requested only after the upload task succeeds, because the
                        // object must exist before its download URL can be fetched.
                        if (task.isSuccessful) {
                            uploadPicture.downloadUrl.addOnCompleteListener { taskUrl ->
                                if (taskUrl.isSuccessful) {
                                    // Only this branch yields Right; the value is the download URL
                                    // as a string.
                                    continuation.resume(Right(taskUrl.result.toString()))
                                } else {
                                    // URL lookup failures become a ServerError carrying the
                                    // exception's localized message, which may be null.
                                    continuation.resume(
                                        Left(
                                            Failure.ServerError(
                                                ServerErrorResponse(
                                                    message = taskUrl.exception?.localizedMessage
                                                )
                                            )
                                        )
                                    )
                                }
                            }
                        } else {
                            // Upload failures are mapped the same way as URL failures, so callers
                            // cannot tell which step failed from the type alone.
                            continuation.resume(
                                Left(
                                    Failure.ServerError(
                                        ServerErrorResponse(
                                            message = task.exception?.localizedMessage
                                        )
                                    )
                                )
                            )
                        }
                    }
            }
        }

    /**
     * Stores at most one verification image per user. Example: userUid "abc" writes
     * "user_verification_pictures/abc/abc.jpeg", and a re-upload overwrites it.
     */
    override suspend fun uploadVerificationPicture(
        userUid: String,
        image: Bitmap
    ): Either<Failure, String> = suspendCancellableCoroutine { continuation ->
        val inputStream =
            fileHelper.getInputStream(fileHelper.compressImageToJPEG(image, "verify_$userUid"))
        if (inputStream == null) {
            continuation.resume(Left(ImageFailure.CompressionFailed))
        } else {
            val uploadPicture = verificationPictures.child("$userUid/$userUid.jpeg")
            uploadPicture.putStream(inputStream)
                .addOnSuccessListener { snapshot ->
                    snapshot.storage.downloadUrl.toString()
                }.addOnCompleteListener { task ->
                    inputStream.close()
                    // Follows the same upload-then-fetch-URL sequence as uploadProfilePicture,
                    // resuming the continuation exactly once on each path.
                    if (task.isSuccessful) {
                        uploadPicture.downloadUrl.addOnCompleteListener { taskUrl ->
                            if (taskUrl.isSuccessful) {
                                continuation.resume(Right(taskUrl.result.toString()))
                            } else {
                                continuation.resume(
                                    Left(
                                        Failure.ServerError(
                                            ServerErrorResponse(
                                                message = taskUrl.exception?.localizedMessage
                                            )
                                        )
                                    )
                                )
                            }
                        }
                    } else {
                        continuation.resume(
                            Left(
                                Failure.ServerError(
                                    ServerErrorResponse(
                                        message = task.exception?.localizedMessage
                                    )
                                )
                            )
                        )
                    }
                }
        }
    }
}
