/*
 * Bridges a finished Play services task back into a suspended coroutine, resuming it once with
 * Right(true) on success and Right(false) on failure, so callers never receive a Left.
 */
package com.braverix.suggar.data.source

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Sends a [Either.Right] with a boolean (true for success).
 */
internal class UnlockChatListener(
        private val continuation: CancellableContinuation<Either<Failure, Boolean>>
) : OnCompleteListener<Void> {

    override fun onComplete(it: Task<Void>) {
        if (it.isSuccessful) {
            continuation.resume(Either.Right(true))
        } else {
            // A failed task still resumes with Right; its exception is not passed on.
            continuation.resume(Either.Right(false))
        }
    }
}
