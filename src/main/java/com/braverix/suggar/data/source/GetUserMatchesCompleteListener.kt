/*
 * Loads one user's matches and pairs each with the other participant's profile, then resumes a
 * coroutine with that list. The matches query is decoded first. If it has entries, a read of the
 * enabled users collection is started inside this callback, so the two reads run one after the
 * other. The continuation is resumed only by the branch that ends the chain. A failure of either
 * read resumes with a ServerError built from that task's exception.
 */
package com.braverix.suggar.data.source

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.data.extensions.toMatchInfoModel
import com.braverix.suggar.data.extensions.toUserModel
import com.braverix.suggar.data.model.MatchFirebase
import com.braverix.suggar.data.model.UserFirebase
import com.braverix.suggar.domain.model.MatchInfo
import com.braverix.suggar.domain.model.MatchesRequest
import com.braverix.suggar.domain.model.ServerErrorResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.CancellableContinuation
import java.util.Date
import kotlin.coroutines.resume

internal class GetUserMatchesCompleteListener(
    private val continuation: CancellableContinuation<Either<Failure, List<MatchInfo>>>,
    private val request: MatchesRequest,
    private val impl: UserFirebaseImpl
) : OnCompleteListener<QuerySnapshot> {

    override fun onComplete(taskMatches: Task<QuerySnapshot>) {
        if (taskMatches.isSuccessful) {
            // Documents that do not decode into MatchFirebase are dropped instead of failing the
            // whole result.
            val matchesFirebase = (taskMatches.result?.documents ?: emptyList())
                .mapNotNull { it.toObject(MatchFirebase::class.java) }

            // With no matches the user read is skipped, and an empty list is returned as success.
            if (matchesFirebase.isEmpty()) {
                continuation.resume(Either.Right(emptyList()))
            } else {
                impl.dbUsersEnabled.get().addOnCompleteListener(object : OnCompleteListener<QuerySnapshot> {
                    override fun onComplete(taskUsers: Task<QuerySnapshot>) {
                        if (taskUsers.isSuccessful) {
                            // Keeps only users whose "uid" field equals the counterpart uid that
                            // getElseUid gives for the requesting user in some match. It then
                            // drops any user that fails to map.
                            val usersFirebase = (taskUsers.result?.documents ?: emptyList())
                                .filter { user ->
                                    matchesFirebase.any { it.getElseUid(request.userUid) == user["uid"] }
                                }.mapNotNull { it.toObject(UserFirebase::class.java)?.toUserModel() }

                            // Every MatchInfo built in this pass shares this one timestamp.
                            val date = Date()
                            // A match whose counterpart is not among the enabled users is left
                            // out, so the list can be shorter than matchesFirebase. For example,
                            // three matches where one counterpart is missing give two entries.
                            val matches = matchesFirebase.mapNotNull { match ->
                                val matchedUser = usersFirebase.find { it.uid == match.getElseUid(request.userUid) }
                                matchedUser?.let { match.toMatchInfoModel(it, date) }
                            }
                            continuation.resume(Either.Right(matches))
                        } else {
                            continuation.resume(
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
                })
            }
        } else {
            continuation.resume(
                Either.Left(
                    Failure.ServerError(
                        ServerErrorResponse(
                            message = taskMatches.exception?.localizedMessage
                        )
                    )
                )
            )
        }
    }
}
