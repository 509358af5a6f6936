/*
 * First stage of loading who liked a user: when the received-likes query completes, it collects
 * each document's uid field and either resumes the coroutine at once or reads the receiver's
 * sent_likes collection and hands off to UsersWhoLikedSentLikesListener. On that second path this
 * listener does not resume continuation itself. Instead it passes itself, the original task and
 * the uid list, and its public fields give the next listener access to continuation, impl and
 * receiverUid.
 */
package com.braverix.suggar.data.source

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.domain.model.ServerErrorResponse
import com.braverix.suggar.domain.model.User
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Sends one [Either.Left] or one [Either.Right].
 */
internal class UsersWhoLikedListener(
        val continuation: CancellableContinuation<Either<Failure, List<User>>>,
        val impl: UserFirebaseImpl,
        val receiverUid: String
) : OnCompleteListener<QuerySnapshot> {

    override fun onComplete(taskReceivedLikes: Task<QuerySnapshot>) {

        if (taskReceivedLikes.isSuccessful) {

            // mapNotNull drops documents whose uid is missing or not a String, and a null result
            // gives an empty list; for example, three documents with one lacking uid give two
            // uids.
            val uidsWhoLiked = taskReceivedLikes.result?.documents?.mapNotNull { it["uid"] as? String }
                    ?: emptyList()

            // With no likers the second read is skipped and the empty list resumes the coroutine
            // at once.
            if (uidsWhoLiked.isEmpty()) {
                continuation.resume(Either.Right(emptyList()))
            } else {

                // load the receiver's sent likes
                impl.dbUsers.document(receiverUid).collection("sent_likes")
                        .get()
                        .addOnCompleteListener(
                                UsersWhoLikedSentLikesListener(
                                        this,
                                        taskReceivedLikes, uidsWhoLiked
                                )
                        )
            }

        } else {
            // The query failed, so no sent likes are read and the exception's message is passed on
            // as a ServerError.
            continuation.resume(Either.Left(Failure.ServerError(
                    ServerErrorResponse(
                            message = taskReceivedLikes.exception?.localizedMessage
                            )
            )))
        }
    }
}
