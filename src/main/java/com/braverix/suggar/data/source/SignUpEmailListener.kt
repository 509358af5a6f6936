/*
 * Completes an email registration: once the auth account exists, a UserFirebase built from the
 * request and the new uid is written to that uid's document in impl.dbUsers. After the write
 * succeeds the coroutine resumes with the same object mapped to a User. A failed account creation
 * or a failed write resumes it with a ServerError Left holding the exception's message.
 */
package com.braverix.suggar.data.source

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.data.extensions.toUserFirebase
import com.braverix.suggar.data.extensions.toUserModel
import com.braverix.suggar.domain.model.ServerErrorResponse
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.domain.model.UserRegisterRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Sends one [Either.Left] or one [Either.Right].
 */
internal class SignUpEmailListener(
    private val continuation: CancellableContinuation<Either<Failure, User>>,
    private val impl: UserFirebaseImpl,
    private val request: UserRegisterRequest
) : OnCompleteListener<AuthResult> {

    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            task.result?.let {

                // The auth uid is both the stored object's uid and the document id below, which
                // ties the profile document to the account.
                val firebase = request.toUserFirebase(uid = it.user?.uid!!)

                impl.dbUsers
                    .document(it.user?.uid!!)
                    .set(firebase)
                    .addOnSuccessListener(object: OnSuccessListener<Void> {
                        // set returns no data, so the User is mapped from the firebase object that
                        // was just written.
                        override fun onSuccess(v: Void?) {
                            continuation.resume(Either.Right(firebase.toUserModel()))
                        }
                    })
                    .addOnFailureListener(object: OnFailureListener {
                        // This it is the write's exception, not the auth task, and its localized
                        // message becomes the error text.
                        override fun onFailure(it: Exception) {
                            continuation.resume(Either.Left(Failure.ServerError(
                                ServerErrorResponse(
                                    message = it.localizedMessage
                                )
                            )))
                        }
                    })
            }
        } else {
            // Account creation failed, so nothing is written to the database.
            continuation.resume(Either.Left(Failure.ServerError(
                    ServerErrorResponse(
                            message = task.exception?.localizedMessage
                            )
            )))
        }
    }
}
