/*
 * Turns one Firestore document read into the result of a suspended coroutine. When the read task
 * completes, this listener resumes the held continuation once, with either a mapped User or a
 * Failure.
 */
package com.braverix.suggar.data.source

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.data.extensions.toUserModel
import com.braverix.suggar.data.model.UserFirebase
import com.braverix.suggar.domain.model.ServerErrorResponse
import com.braverix.suggar.domain.model.User
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class GetUserCompleteListener(
    private val continuation: CancellableContinuation<Either<Failure, User>>
) : OnCompleteListener<DocumentSnapshot> {

    override fun onComplete(task: Task<DocumentSnapshot>) {
        if (task.isSuccessful) {
            // The snapshot is decoded into UserFirebase and then converted to the domain User, and
            // a null from either step leaves the result null.
            val userFirebaseResult = task.result?.toObject(UserFirebase::class.java)?.toUserModel()
            // A read that finds no document gives no user, which is reported as a database failure.
            continuation.resume(
                userFirebaseResult?.let { Either.Right(it) } ?: Either.Left(Failure.DatabaseError)
            )
        } else {
            // A failed read becomes a ServerError carrying the exception's localized message,
            // which is null when the task has no exception.
            continuation.resume(
                Either.Left(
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
