/*
 * Implements the user repository on Firebase. Firestore holds profiles, likes, matches, purchase
 * history and verification requests, and the Realtime Database holds an online flag. Each suspend
 * method builds a document reference or query and starts a Firebase task. It then suspends in
 * suspendCancellableCoroutine until a listener object, given the continuation, resumes it with an
 * Either of Failure or result. Some listeners also receive this repository so they can make
 * further calls. Profile writes funnel through modifyUser and its signed-in-user check, and
 * refMeOnline is shared between setOnline and setOffline.
 */
package com.braverix.suggar.data.source

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.functional.map
import com.braverix.suggar.data.extensions.toUpdateMap
import com.braverix.suggar.data.model.LikeFirebase
import com.braverix.suggar.data.model.PurchaseLog
import com.braverix.suggar.data.model.VerificationRequestFirebase
import com.braverix.suggar.domain.model.ChatCreateRequest
import com.braverix.suggar.domain.model.ChatMessage
import com.braverix.suggar.domain.model.ChatRequest
import com.braverix.suggar.domain.model.LikedMeInfo
import com.braverix.suggar.domain.model.MatchInfo
import com.braverix.suggar.domain.model.MatchesRequest
import com.braverix.suggar.domain.model.ServerErrorResponse
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.domain.model.UserFilterRequest
import com.braverix.suggar.domain.model.UserLoginRequest
import com.braverix.suggar.domain.model.UserModifyRequest
import com.braverix.suggar.domain.model.UserRegisterRequest
import com.braverix.suggar.domain.repository.UserRepository
import com.braverix.suggar.domain.usecase.Authenticator
import com.braverix.suggar.presentation.profile.edit.UserGender
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.ktx.Firebase

import java.util.Date
import java.util.HashMap

import javax.inject.Inject

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The injected firestore and database instances are the only stores used, while auth is taken from
 * the default Firebase app rather than injected.
 */
class UserFirebaseImpl @Inject constructor(
    private val firestore: FirebaseFirestore,
    private val database: FirebaseDatabase,
    internal val authenticator: Authenticator
) : UserRepository {

    /**
     * Names of the Realtime Database root node for presence and of the Firestore subcollections
     * kept under each user document.
     */
    companion object {
        private const val USER_STATUS = "userStatus"
        private const val COLLECTION_RECEIVED_LIKES = "received_likes"
        private const val COLLECTION_SENT_LIKES = "sent_likes"
        private const val COLLECTION_SUBSCRIPTIONS_HISTORY = "purchase_history"
    }

    /**
     * Holds the presence node from setOnline until setOffline; it is null before the first
     * setOnline and after setOffline.
     */
    private var refMeOnline: DatabaseReference? = null

    private val auth: FirebaseAuth = Firebase.auth

    /**
     * Root collection of profiles; received likes, sent likes and purchase history are
     * subcollections under each user's document here.
     */
    internal val dbUsers: CollectionReference = firestore.collection("users")
    private val dbVerificationRequests: CollectionReference =
        firestore.collection("pending_user_verifications")
    /**
     * Base query for browsing, limited to profiles whose enabled field is true; getUsersFilter
     * narrows it further.
     */
    internal val dbUsersEnabled: Query = dbUsers.whereEqualTo("enabled", true)
    private val dbUserMatches: CollectionReference = firestore.collection("user_matches")

    /**
     * The profile's online field is set through modifyUser first, so it is subject to the same
     * signed-in-user check, and its result is not inspected before the presence flag is written.
     */
    override suspend fun setOnline(userUid: String) {
        modifyUser(userUid, UserModifyRequest(online = true))
        refMeOnline = database.reference.child(USER_STATUS).child(userUid)
            .child("online")
        refMeOnline?.setValue(true)
        // Registers a server-side removal so the flag at userStatus/<uid>/online disappears if the
        // connection drops before setOffline runs.
        refMeOnline?.onDisconnect()?.removeValue()
    }

    override suspend fun setOffline(userUid: String) {
        // Only the Realtime Database flag is removed here; the Firestore online field written by
        // setOnline is left unchanged.
        refMeOnline?.removeValue()
        refMeOnline = null
    }

    /** GET USER PROFILE */
    override suspend fun getUser(userUid: String): Either<Failure, User> =
        suspendCancellableCoroutine { continuation ->
            dbUsers.document(userUid).get().addOnCompleteListener(GetUserCompleteListener(continuation))
        }

    /** USER REGISTRATION / LOGIN USER */
    override suspend fun sendResetPasswordEmail(userEmail: String): Either<Failure, Unit> =
        suspendCancellableCoroutine { continuation ->
            this.auth.sendPasswordResetEmail(userEmail)
                .addOnCompleteListener(SendResetPasswordEmailListener(continuation))
        }

    override suspend fun signInFacebook(): Either<Failure, User> {
        TODO("Not yet implemented")
    }

    override suspend fun signInEmail(request: UserLoginRequest): Either<Failure, User> =
        suspendCancellableCoroutine { continuation ->
            try {
                // An exception thrown while starting the task, before any listener is attached, is
                // turned into Left FirebaseException so the suspended coroutine still resumes.
                this.auth.signInWithEmailAndPassword(request.email, request.password)
                    .addOnCompleteListener(SignInEmailListener(continuation, this, request))
            } catch (e: Exception) {
                continuation.resume(Either.Left(Failure.FirebaseException))
            }
        }

    override suspend fun signUpEmail(request: UserRegisterRequest): Either<Failure, User> =
        suspendCancellableCoroutine { continuation ->
            try {
                // Same guard as sign-in; on success SignUpEmailListener receives the repository
                // and the request.
                this.auth.createUserWithEmailAndPassword(request.email, request.password)
                    .addOnCompleteListener(SignUpEmailListener(continuation, this, request))
            } catch (e: Exception) {
                continuation.resume(Either.Left(Failure.FirebaseException))
            }
        }

    /** USER PROFILE MODIFY */
    override suspend fun modifyUser(
        userUid: String,
        request: UserModifyRequest
    ): Either<Failure, User> {
        // With no signed-in user, or with a uid that differs from the signed-in one, the result is
        // Unauthorized and Firestore is never touched.
        authenticator.getCurrentUser()?.let { currentUser ->
            // only the signed-in user may modify their own profile
            if (currentUser.uid != userUid) {
                return Either.Left(Failure.Unauthorized)
            }
            // Only the fields produced by toUpdateMap are written, and Firestore update fails if
            // the document does not exist. The listener gets the request and currentUser to build
            // the returned User.
            return suspendCancellableCoroutine { continuation ->
                dbUsers.document(userUid).update(request.toUpdateMap()).addOnCompleteListener(
                    ModifyUserListener(
                        continuation,
                        this,
                        userUid,
                        request,
                        currentUser
                    )
                )
            }
        } ?: run {
            return Either.Left(Failure.Unauthorized)
        }
    }

    /**
     * A null token is stored as a null fcm_token value. Unlike modifyUser, this write has no
     * signed-in-user check.
     */
    override suspend fun setFcmToken(userUid: String, token: String?): Either<Failure, Unit> {
        val map = HashMap<String, Any?>()
        map["fcm_token"] = token
        return suspendCancellableCoroutine { continuation ->
            dbUsers.document(userUid).update(map)
                .addOnCompleteListener(SetFcmTokenListener(continuation))
        }
    }

    /** USER REWARD */
    override suspend fun addUserReward(userUid: String, rewardedCoins: Int): Either<Failure, User> {
        // The new balance comes from the signed-in user's coinBalance held by authenticator, not
        // from the userUid document; for example, 40 coins plus a reward of 10 writes 50.
        // modifyUser then rejects the call if userUid is not the signed-in user.
        authenticator.getCurrentUser()?.let {
            return modifyUser(
                userUid, UserModifyRequest(coinBalance = it.coinBalance + rewardedCoins)
            )
        } ?: kotlin.run {
            return Either.Left(Failure.Unauthorized)
        }
    }

    /** USER FILTERED */
    override suspend fun getUsersFilter(request: UserFilterRequest): Either<Failure, List<User>> {
        var query = dbUsersEnabled
        // A gender constraint is added only when exactly one of lfMale and lfFemale is true. For
        // example, lfMale true and lfFemale false gives gender equal to the MALE apiValue, while
        // both true or both false add no gender filter.
        if (!request.lfFemale || !request.lfMale) {
            if (request.lfMale)
                query = query.whereEqualTo("gender", UserGender.MALE.apiValue)
            else if (request.lfFemale)
                query = query.whereEqualTo("gender", UserGender.FEMALE.apiValue)
        }

        // The match must also be reciprocal: a male requester only sees profiles with lf_male
        // true, and any other requester only sees profiles with lf_female true.
        query = if (request.isUserMale)
            query.whereEqualTo("lf_male", true)
        else
            query.whereEqualTo("lf_female", true)

        // The premium and state filters are added only when the request carries a non-null value.
        request.premium?.let {
            query = query.whereEqualTo("premium", request.premium)
        }

        request.state?.let {
            query = query.whereEqualTo("state", request.state)
        }

        // The listener receives the request and the repository as well as the query result.
        return suspendCancellableCoroutine { continuation ->
            query.get().addOnCompleteListener(GetUsersFilterCompleteListener(continuation, request, this))
        }
    }

    /** USER MATCH */
    override suspend fun getUserMatches(request: MatchesRequest): Either<Failure, List<MatchInfo>> =
        suspendCancellableCoroutine { continuation ->
            dbUserMatches.whereArrayContains("uids", request.userUid).get()
                .addOnCompleteListener(GetUserMatchesCompleteListener(continuation, request, this))
        }

    /**
     * Reads every document in the receiver's received_likes subcollection; UsersWhoLikedListener
     * turns those documents into a list of users.
     */
    override suspend fun getUsersWhoLiked(receiverUid: String): Either<Failure, List<User>> =
        suspendCancellableCoroutine { continuation ->
            dbUsers.document(receiverUid).collection(COLLECTION_RECEIVED_LIKES).get()
                .addOnCompleteListener(UsersWhoLikedListener(continuation, this, receiverUid))
        }

    /**
     * The count is derived from the full list through UsersWhoLikedCountMapper, so it costs the
     * same reads as getUsersWhoLiked, and a Left passes through unmapped.
     */
    override suspend fun getUsersWhoLikedCount(receiverUid: String): Either<Failure, LikedMeInfo> =
        getUsersWhoLiked(receiverUid).map(UsersWhoLikedCountMapper)

    override suspend fun createMatchChat(request: ChatCreateRequest): Either<Failure, Boolean> {
        TODO("Not yet implemented")
    }

    override suspend fun getMatchChat(request: ChatRequest): Either<Failure, List<ChatMessage>> {
        TODO("Not yet implemented")
    }

    /** MATCH CHAT CONTROL */
    override suspend fun unlockChat(
        userUid: String,
        matchUid: String,
        expiration: Date?
    ): Either<Failure, Boolean> =
        suspendCancellableCoroutine { continuation ->
            dbUserMatches.document(matchUid).update(
                "chat_expiration", expiration,
                "chat_unlocked", true,
                "unlock_by_user", userUid
            ).addOnCompleteListener(UnlockChatListener(continuation))
        }

    /**
     * Clears the expiration and the unlocked flag but leaves unlock_by_user as it was.
     */
    override suspend fun lockChat(matchUid: String): Either<Failure, Boolean> =
        suspendCancellableCoroutine { continuation ->
            dbUserMatches.document(matchUid).update(
                "chat_expiration", null,
                "chat_unlocked", false
            ).addOnCompleteListener(LockChatListener(continuation))
        }

    /** LIKE ACTION */
    override suspend fun sendUserLikeOrDislike(
        senderUid: String,
        receiverUid: String,
        isLike: Boolean
    ): Either<Failure, Unit> =
        suspendCancellableCoroutine { continuation ->
            // receiver
            val likesReceivedRef =
                dbUsers.document("$receiverUid/$COLLECTION_RECEIVED_LIKES/$senderUid")
            // The like is mirrored: the receiver's received_likes/<sender> stores the sender uid
            // and the sender's sent_likes/<receiver> stores the receiver uid. Because set
            // overwrites by these ids, repeating the call replaces an earlier like or dislike
            // instead of adding a second one.
            val receivedWrite = likesReceivedRef.set(LikeFirebase(senderUid, isLike))

            // sender
            val likesSentRef =
                dbUsers.document("$senderUid/$COLLECTION_SENT_LIKES/$receiverUid")
            val sentWrite = likesSentRef.set(LikeFirebase(receiverUid, isLike))
            // The result waits for both writes, and a failed one is handed back
            Tasks.whenAll(receivedWrite, sentWrite).addOnCompleteListener {
                // The two sets are separate writes rather than a batch, so a Left can arrive after
                // one of them has already been stored. The message comes from the exception of the
                // combined task.
                continuation.resume(
                    if (it.isSuccessful) Either.Right(Unit)
                    else Either.Left(Failure.ServerError(ServerErrorResponse(message = it.exception?.localizedMessage)))
                )
            }
        }

    /** SUBSCRIPTION */
    override suspend fun activatePremium(userUid: String): Either<Failure, User> {
        // Goes through modifyUser, so only the signed-in user can change their own premium flag;
        // removePremium does the same with false.
        return modifyUser(userUid, UserModifyRequest(premium = true))
    }

    override suspend fun removePremium(userUid: String): Either<Failure, User> {
        return modifyUser(userUid, UserModifyRequest(premium = false))
    }

    /**
     * Fire-and-forget: the task result is not awaited or reported. Using orderId as the document
     * id means logging the same order again overwrites the entry rather than duplicating it.
     */
    override fun logPurchase(userUid: String, purchaseLog: PurchaseLog) {
        dbUsers
            .document(userUid)
            .collection(COLLECTION_SUBSCRIPTIONS_HISTORY)
            .document(purchaseLog.orderId)
            .set(purchaseLog)
    }

    /** VERIFICATION REQUEST */
    override suspend fun requestVerification(
        userUid: String,
        photoUrl: String
    ): Either<Failure, Unit> = suspendCancellableCoroutine { continuation ->
        dbVerificationRequests.document(userUid)
            .set(VerificationRequestFirebase(userUid, photoUrl))
            .addOnCompleteListener(RequestVerificationListener(continuation))
    }
}
