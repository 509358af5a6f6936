/*
 * Last step of the users-who-liked chain. It resumes the continuation held by
 * UsersWhoLikedListener with the users who liked the requester but have not been liked back. It
 * filters the enabled users read against the received likes kept by the sent-likes step and
 * against the sent likes passed in here.
 */
package com.braverix.suggar.data.source

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.data.extensions.toUserModel
import com.braverix.suggar.data.model.UserFirebase
import com.braverix.suggar.domain.model.ServerErrorResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import kotlin.coroutines.resume

internal class UsersWhoLikedUsersListener(
    private val sentLikesListener: UsersWhoLikedSentLikesListener,
    private val sentLikes: List<String>
) : OnCompleteListener<QuerySnapshot> {

    override fun onComplete(taskUsers: Task<QuerySnapshot>) {
        if (taskUsers.isSuccessful) {
            sentLikesListener.receivedLikesListener.continuation.resume(
                Either.Right(
                    (taskUsers.result?.documents ?: emptyList())
                        .filter { user ->
                            sentLikesListener.receivedLikes.contains(user["uid"]) && !sentLikes.contains(
                                user["uid"]
                            )
                        }
                        .mapNotNull { it.toObject(UserFirebase::class.java)?.toUserModel() }
                )
            )
        } else {
            // A failed users read ends the chain with a ServerError instead of a list.
            sentLikesListener.receivedLikesListener.continuation.resume(
                Either.Left(
                    Failure.ServerError(
                        ServerErrorResponse(
                            message = taskUsers.exception?.localizedMessage
                        )
                    )
                )
            )
        }
    }
}
