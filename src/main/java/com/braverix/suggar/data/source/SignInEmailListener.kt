/*
 * Completes an email sign-in in two chained steps: the auth task's result gives a uid, that uid's
 * document is read from impl.dbUsers, and the stored UserFirebase is mapped to a User. Only when
 * both steps succeed is the user passed to impl.authenticator and the coroutine resumed with
 * Right; a failure at either step resumes it with a Left instead.
 */
package com.braverix.suggar.data.source

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.data.extensions.toUserModel
import com.braverix.suggar.data.model.UserFirebase
import com.braverix.suggar.domain.model.ServerErrorResponse
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.domain.model.UserLoginRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.firestore.DocumentSnapshot
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class SignInEmailListener(
    private val continuation: CancellableContinuation<Either<Failure, User>>,
    private val impl: UserFirebaseImpl,
    private val request: UserLoginRequest
) : OnCompleteListener<AuthResult> {

    override fun onComplete(it: Task<AuthResult>) {
        if (it.isSuccessful) {

            // On this path the continuation is not resumed yet; it stays suspended until the
            // nested document read below completes.
            impl.dbUsers.document(it.result?.user?.uid ?: "")
                .get()
                .addOnCompleteListener(object: OnCompleteListener<DocumentSnapshot> {

                    // This it shadows the outer auth task, so from here it refers to the document
                    // read.
                    override fun onComplete(it: Task<DocumentSnapshot>) {
                        if (it.isSuccessful) {
                            val user = it.result
                                ?.toObject(UserFirebase::class.java)
                                ?.toUserModel()
                            // An account without a user document signs nobody in.
                            if (user == null) {
                                continuation.resume(Either.Left(Failure.DatabaseError))
                                return
                            }

                            // setUser runs before resume, so it has already been called by the
                            // time the suspended caller continues.
                            impl.authenticator.setUser(user)
                            continuation.resume(Either.Right(user))
                        } else {
                            continuation.resume(Either.Left(Failure.ServerError(
                                ServerErrorResponse(
                                    message = it.exception?.localizedMessage
                                )
                            )))
                        }
                    }
                })
        } else {
            // An auth failure ends the flow here, with no database read.
            continuation.resume(Either.Left(Failure.ServerError(
                ServerErrorResponse(
                    message = it.exception?.localizedMessage
                )
            )))
        }
    }
}
