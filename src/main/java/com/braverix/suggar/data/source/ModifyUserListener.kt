/*
 * Finishes a suspended user-update call: when the write task completes, the waiting continuation
 * resumes once, with an updated User on success or a ServerError Left on failure. The returned
 * User is derived from the held mUser and the request, not read back from the database.
 */
package com.braverix.suggar.data.source

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.data.extensions.updateFromRequest
import com.braverix.suggar.domain.model.ServerErrorResponse
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.domain.model.UserModifyRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Sends one [Either.Left] or one [Either.Right]
 */
internal class ModifyUserListener(
        private val continuation: CancellableContinuation<Either<Failure, User>>,
        private val impl: UserFirebaseImpl,
        private val userUid: String,
        private val request: UserModifyRequest,
        private val mUser: User
) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {

            // The write task yields no document, so the new User comes from applying the request
            // to mUser through updateFromRequest.
            val user = mUser.updateFromRequest(request)

            continuation.resume(Either.Right(user))
        } else {
            // task.exception can be null, for example on a cancelled task, and then the message is
            // null.
            continuation.resume(Either.Left(Failure.ServerError(
                    ServerErrorResponse(
                            message = task.exception?.localizedMessage
                            )
            )))
        }
    }
}
