/*
 * Backs the chat repository with the Firebase Realtime Database, which stores each chat's messages
 * as children of chatMessages/<chatUid>. openChatStream turns new children of one chat into a flow
 * of domain messages. getChatMessages reads a whole chat once, and sendChatMessage appends one
 * child. A stream sets shared fields (chat id, user id, query, cache) when it starts and clears
 * them on close only if it still owns them. closeChatStream ends the latest stream through a
 * stored close callback.
 */
package com.braverix.suggar.data.source

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.data.extensions.toChatMessage
import com.braverix.suggar.data.model.ChatMessageFirebase
import com.braverix.suggar.domain.model.ChatMessage
import com.braverix.suggar.domain.repository.ChatRepository
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class ChatFirebaseImpl @Inject constructor(private val database: FirebaseDatabase) :
    ChatRepository {

    companion object {
        private const val CHATS_INFO = "chats"
        private const val CHAT_MESSAGES = "chatMessages"
        private val TAG = ChatFirebaseImpl::class.java.simpleName
    }

    /**
     * Set by openChatStream and cleared when that stream closes; while it is null,
     * onCurrentChatEvent drops every event.
     */
    var currentChatUid: String? = null
    private var onChatCloseListener: (() -> Unit)? = null
    private var refCurrentChatRoom: DatabaseReference? = null
    internal var refCurrentChatRoomQuery: Query? = null
    /**
     * Written by openChatStream before its listener is attached, so the first event already
     * compares sentBy against the caller's id.
     */
    internal var mUserUid: String = ""
    /**
     * Messages cached by onCurrentChatEvent, keyed by Firebase child key; cleared when the owning
     * stream closes.
     */
    internal val mCurrentChat: HashMap<String, ChatMessage> = hashMapOf()
    internal val refChatRooms = database.reference.child(CHAT_MESSAGES)

    /**
     * Caches each added message once per key, and only while a chat is open. A child that can't be
     * read as ChatMessageFirebase is skipped, and removals, edits, moves and cancellation are
     * ignored.
     */
    val onCurrentChatEvent = object :ChildEventListener{
        override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
            val chatUid = currentChatUid
            if (chatUid != null) {
                dataSnapshot.key?.let {chatMessageUid ->
                    if (!mCurrentChat.containsKey(chatMessageUid)) {
                        dataSnapshot.getValue(ChatMessageFirebase::class.java)?.let {
                            it.toChatMessage(it.sentBy == mUserUid).apply {
                                mCurrentChat[chatMessageUid] = this
                            }
                        }
                    }
                }
            }
        }

        override fun onChildRemoved(snapshot: DataSnapshot) {
        }

        override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        }

        override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
        }

        override fun onCancelled(error: DatabaseError) {
        }

    }

    /**
     * The anonymous subclass keeps the map's generic types at runtime, so Firebase can read a
     * whole chat node as a map from key to message.
     */
    internal val genTypeListChatMessage =
        object : GenericTypeIndicator<HashMap<String, ChatMessageFirebase>>() {}

    override suspend fun openChatStream(
        chatMatchUid: String,
        myUserUid: String
    ) = Either.Right(
        callbackFlow<ChatMessage> {
            // Only one close callback is kept, so opening a second stream replaces it and
            // closeChatStream then ends just the newest one.
            setOnCloseChatStreamListener {
                close()
            }
            val eventChatListener = object : ChildEventListener {
                override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
                    dataSnapshot.getValue(ChatMessageFirebase::class.java)?.let {
                        it.toChatMessage(it.sentBy == mUserUid).apply {
                            // offer doesn't suspend, which matters because the Firebase callback
                            // runs outside the coroutine; it hands the message to the flow's
                            // channel.
                            offer(this)
                        }
                    }
                }

                override fun onChildRemoved(snapshot: DataSnapshot) {
                }

                override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
                }

                override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
                }

                override fun onCancelled(error: DatabaseError) {
                    // A cancelled query ends the flow without an error, and awaitClose then
                    // removes the listener.
                    close()
                }
            }
            this@ChatFirebaseImpl.mUserUid = myUserUid
            this@ChatFirebaseImpl.currentChatUid = chatMatchUid
            // Only messages sent from now on are streamed
            val chatRoomQuery = refChatRooms.child(chatMatchUid)
                .orderByChild("sentAt")
                .startAt(System.currentTimeMillis().toDouble())
            refCurrentChatRoomQuery = chatRoomQuery
            chatRoomQuery.addChildEventListener(
                eventChatListener
            )
            // This stream's own query is cleaned up. The shared fields are cleared only while they
            // still belong to it, which also makes onCurrentChatEvent ignore any later events.
            awaitClose {
                chatRoomQuery.removeEventListener(eventChatListener)
                // Example: if stream A opens and then stream B opens, closing A leaves B's query
                // and cache in place.
                if (refCurrentChatRoomQuery === chatRoomQuery) {
                    currentChatUid = null
                    refCurrentChatRoomQuery = null
                    mCurrentChat.clear()
                }
                cancel()
            }
        }
    )

    private fun setOnCloseChatStreamListener(l: (() -> Unit)?) {
        this.onChatCloseListener = l
    }

    /**
     * Does nothing if no stream has been opened.
     */
    override suspend fun closeChatStream() {
        onChatCloseListener?.invoke()
    }

    override suspend fun getChatMessages(
        chatMatchUid: String,
        myUserUid: String
    ): Either<Failure, List<ChatMessage>> =
        suspendCancellableCoroutine { continuation ->
            refChatRooms.child(chatMatchUid).addListenerForSingleValueEvent(
                object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        // toSortedMap orders messages by child key, not by sentAt, and an empty or
                        // missing node yields an empty list.
                        continuation.resumeWith(Result.success(
                            Either.Right(
                            dataSnapshot.getValue(genTypeListChatMessage)
                                ?.toSortedMap()
                                ?.values
                                ?.map {
                                    it.toChatMessage(it.sentBy == myUserUid)
                                } ?: emptyList<ChatMessage>()
                        )))
                    }

                    override fun onCancelled(databaseError: DatabaseError) {
                        // Every read failure is reported as a network failure, returned as a value
                        // rather than thrown.
                        continuation.resumeWith(Result.success(Either.Left(Failure.NetworkConnection)))
                    }
                }
            )
        }

    override suspend fun sendChatMessage(
        chatMatchUid: String,
        message: ChatMessage
    ): Either<Failure, Unit> {
        // push() creates a new child with a generated key under the chat. Because setValue is not
        // awaited, Right is returned without waiting for the write to finish.
        val fbMessage = refChatRooms.child(chatMatchUid).push()
        fbMessage.setValue(message)
        return Either.Right(Unit)
    }
}
