/*
 * Builds the candidate users for a filter request, leaving out the requester and anyone the
 * requester has already liked. The filtered users query completes first. If it returned documents,
 * the requester's "sent_likes" subcollection is read next, and the filtering runs in that nested
 * callback using both results. Each path resumes the continuation once, either with a list or with
 * a ServerError from whichever read failed.
 */
package com.braverix.suggar.data.source

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.data.extensions.toUserModel
import com.braverix.suggar.data.model.UserFirebase
import com.braverix.suggar.domain.model.ServerErrorResponse
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.domain.model.UserFilterRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class GetUsersFilterCompleteListener(
    private val continuation: CancellableContinuation<Either<Failure, List<User>>>,
    private val request: UserFilterRequest,
    private val impl: UserFirebaseImpl
) : OnCompleteListener<QuerySnapshot> {

    override fun onComplete(taskUser: Task<QuerySnapshot>) {
        if (taskUser.isSuccessful) {
            val users = taskUser.result?.documents
            // A null or empty result ends here as an empty success, and the likes read is skipped.
            if (users.isNullOrEmpty()) {
                continuation.resume(Either.Right(emptyList()))
            } else {
                // Sent likes are read from the subcollection under the requester's own user
                // document.
                impl.dbUsers.document(request.myUserUid).collection("sent_likes")
                    .get().addOnCompleteListener(object : OnCompleteListener<QuerySnapshot> {
                        override fun onComplete(taskLikes: Task<QuerySnapshot>) {
                            if (taskLikes.isSuccessful) {
                                // Like entries without a String "uid" field are ignored.
                                val likedUserUid = (taskLikes.result?.documents ?: emptyList())
                                    .mapNotNull { it["uid"] as? String }
                                // The first task's documents are filtered against the requester's
                                // uid and the liked uids. For example, users A, B and C, with
                                // requester A and a sent like to C, leave only B.
                                val userFirebaseResult = (taskUser.result?.documents ?: emptyList())
                                    .filter { user -> user["uid"] != request.myUserUid && !likedUserUid.contains(user["uid"]) }
                                    .mapNotNull { it.toObject(UserFirebase::class.java)?.toUserModel() }
                                continuation.resume(Either.Right(userFirebaseResult))
                            } else {
                                continuation.resume(
                                    Either.Left(
                                        Failure.ServerError(
                                            ServerErrorResponse(
                                                message = taskLikes.exception?.localizedMessage
                                            )
                                        )
                                    )
                                )
                            }
                        }
                    })
            }
        } else {
            continuation.resume(
                Either.Left(
                    Failure.ServerError(
                        ServerErrorResponse(
                            message = taskUser.exception?.localizedMessage
                        )
                    )
                )
            )
        }
    }
}
