/*
 * Turns the completion of a verification-request task into a single resume of the waiting
 * coroutine: Right(Unit) when the task succeeded, otherwise a ServerError Left.
 */
package com.braverix.suggar.data.source

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.domain.model.ServerErrorResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Sends one [Either.Left] or one [Either.Right].
 */
internal class RequestVerificationListener(
        private val continuation: CancellableContinuation<Either<Failure, Unit>>
) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            continuation.resume(Either.Right(Unit))
        } else {
            // Only the localized message is kept; the exception's type is discarded, and the
            // message is null when the task has no exception.
            continuation.resume(Either.Left(Failure.ServerError(
                    ServerErrorResponse(
                            message = task.exception?.localizedMessage
                            )
            )))
        }
    }
}
