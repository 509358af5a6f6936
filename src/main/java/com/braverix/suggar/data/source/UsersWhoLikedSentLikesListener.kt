/*
 * Second step of the users-who-liked chain. Once the sent likes read completes, it collects the
 * uids the requester has liked. It then starts the enabled-users read and hands itself and that
 * list to UsersWhoLikedUsersListener. The received likes list and the first listener are exposed
 * internally so the next step can reach them and the shared continuation.
 */
package com.braverix.suggar.data.source

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.domain.model.ServerErrorResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import kotlin.coroutines.resume

internal class UsersWhoLikedSentLikesListener(
    internal val receivedLikesListener: UsersWhoLikedListener,
    private val taskReceivedLikes: Task<QuerySnapshot>,
    internal val receivedLikes: List<String>
) : OnCompleteListener<QuerySnapshot> {

    override fun onComplete(taskSentLikes: Task<QuerySnapshot>) {
        // The chain goes on only if both the received likes read and the sent likes read
        // succeeded. Otherwise it ends here by resuming with a ServerError.
        if (taskReceivedLikes.isSuccessful && taskSentLikes.isSuccessful) {
            // Entries without a String "uid" field are skipped.
            val sentLikes = (taskSentLikes.result?.documents ?: emptyList())
                .mapNotNull { it["uid"] as? String }

            receivedLikesListener.impl.dbUsersEnabled.get()
                .addOnCompleteListener(UsersWhoLikedUsersListener(this, sentLikes))
        } else {
            receivedLikesListener.continuation.resume(
                Either.Left(
                    Failure.ServerError(
                        ServerErrorResponse(
                            message = taskSentLikes.exception?.localizedMessage
                        )
                    )
                )
            )
        }
    }
}
