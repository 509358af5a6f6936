/*
 * Resumes a coroutine waiting on a reset-password email task exactly once, with Right(Unit) when
 * the task succeeded.
 */
package com.braverix.suggar.data.source

import com.braverix.suggar.core.exception.AuthFailure
import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Sends one [Either.Left] or one [Either.Right]
 */
internal class SendResetPasswordEmailListener(
        private val continuation: CancellableContinuation<Either<Failure, Unit>>
) : OnCompleteListener<Void> {

    override fun onComplete(it: Task<Void>) {
        if (it.isSuccessful) {
            continuation.resume(Either.Right(Unit))
        } else {
            // Every failure maps to the single AuthFailure.EmailNotSent value, so the task's
            // exception message is not passed on.
            continuation.resume(Either.Left(AuthFailure.EmailNotSent))
        }
    }
}
