/*
 * Shows a chat as a scrolling list of message bubbles and date dividers, all held in one list of
 * ChatItem. Items come in through setChatData, which replaces everything; addChatHistory, which
 * puts older items in front; and addChatItem, which appends one item and scrolls to it. Each of
 * these calls tells RecyclerView exactly which range changed. getItemViewType picks a layout from
 * the item, onCreateViewHolder inflates that layout, and onBindViewHolder casts the item to the
 * type the layout expects, so these three must stay in step. The attached RecyclerView is kept
 * only so the list can scroll to new messages.
 */
package com.braverix.suggar.presentation.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braverix.suggar.R
import com.braverix.suggar.core.extension.withChatRelativeFormat
import com.braverix.suggar.core.extension.withFormat
import com.braverix.suggar.domain.model.ChatItem
import java.util.Date

class ChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set on attach and cleared on detach, so addChatItem scrolls only while a list is showing
     * this adapter.
     */
    private var mRecycler: RecyclerView? = null
    /**
     * Backing list for every position. addChatHistory swaps in the caller's list, so this is not
     * always the list created here.
     */
    private var mChatData: MutableList<ChatItem> = mutableListOf()

    fun setChatData(chatData: List<ChatItem>) {
        mChatData.clear()
        mChatData.addAll(chatData)
        // After a full replace no earlier position is valid, so the whole data set is reported
        // changed rather than a range.
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecycler = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        mRecycler = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    // Older history goes in front of the items already shown
    fun addChatHistory(chatHistory: MutableList<ChatItem>) {
        // The size is taken before appending. With 3 history items and 5 shown, the list grows to
        // 8, positions 0 to 2 are reported inserted, and the old 5 move to 3 to 7.
        val initialSize = chatHistory.size
        chatHistory.addAll(mChatData)
        // The passed list itself becomes the backing store, so the caller must not change it
        // afterwards.
        mChatData = chatHistory
        notifyItemRangeInserted(0, initialSize)
    }

    fun addChatItem(chatItem: ChatItem) {
        mChatData.add(chatItem)
        // With 5 items before the call, the new one sits at index 5, which is both the inserted
        // position and the scroll target.
        notifyItemInserted(mChatData.size - 1)
        mRecycler?.smoothScrollToPosition(mChatData.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_BUBBLE_ME -> {
                val childView = LayoutInflater.from(parent.context).inflate(
                    R.layout.chat_item_me,
                    parent,
                    false
                )
                ChatBubbleMeVH(childView)
            }
            TYPE_BUBBLE_THEY -> {
                val childView = LayoutInflater.from(parent.context).inflate(
                    R.layout.chat_item_they,
                    parent,
                    false
                )
                ChatBubbleTheyVH(childView)
            }
            TYPE_HEADER -> {
                val childView = LayoutInflater.from(parent.context).inflate(
                    R.layout.chat_item_date_divider,
                    parent,
                    false
                )
                ChatHeaderTimeVH(childView)
            }
            else -> {
                // Any unknown view type falls back to the date divider layout used for headers.
                val childView = LayoutInflater.from(parent.context).inflate(
                    R.layout.chat_item_date_divider,
                    parent,
                    false
                )
                ChatHeaderTimeVH(childView)
            }
        }

    override fun getItemViewType(position: Int): Int =
        when {
            // A message counts as mine only when isMe is true. A message whose chatMessage is
            // null, or whose isMe is false, is drawn as the other side's bubble.
            mChatData[position] is ChatItem.CDate -> TYPE_HEADER
            (mChatData[position] as? ChatItem.CMessage)?.chatMessage?.isMe == true -> TYPE_BUBBLE_ME
            else -> TYPE_BUBBLE_THEY
        }

    override fun getItemCount(): Int = mChatData.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder casts its item to the type its view type was chosen for. If this mapping and
        // getItemViewType disagree, the cast throws ClassCastException.
        when (holder) {
            is ChatBubbleMeVH -> holder.bind(mChatData[position] as ChatItem.CMessage)
            is ChatBubbleTheyVH -> holder.bind(mChatData[position] as ChatItem.CMessage)
            is ChatHeaderTimeVH -> holder.bind(mChatData[position] as ChatItem.CDate)
        }
    }

    private inner class ChatBubbleMeVH(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * The message text may be null, but the timestamp line dereferences chatMessage with !!,
         * so a CMessage bound here needs a non-null chatMessage; sentAt is passed to Date as epoch
         * milliseconds.
         */
        fun bind(messageObject: ChatItem.CMessage) = itemView.run {
            val message = findViewById<TextView>(R.id.chatMessageMe)
            val chatObject = messageObject.chatMessage
            message.text = chatObject?.message
            val dateTime = findViewById<TextView>(R.id.chatMessageMeTimestamp)
            dateTime.text = Date(chatObject!!.sentAt).withFormat("h:mm a")
        }
    }

    private inner class ChatBubbleTheyVH(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Works like the other bubble, reading the same fields into the They view ids.
         */
        fun bind(messageObject: ChatItem.CMessage) = itemView.run {
            val message = findViewById<TextView>(R.id.chatMessageThey)
            val chatObject = messageObject.chatMessage
            message.text = chatObject?.message
            val dateTime = findViewById<TextView>(R.id.chatMessageTheyTimestamp)
            dateTime.text = Date(chatObject!!.sentAt).withFormat("h:mm a")
        }
    }

    private inner class ChatHeaderTimeVH(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * The header text comes from withChatRelativeFormat, with a full-date pattern as its
         * argument.
         */
        fun bind(dateItem: ChatItem.CDate) = itemView.run {
            val dateView = findViewById<TextView>(R.id.chatTimeDivider)
            dateView.text = dateItem.dateHeader.withChatRelativeFormat("MMMM dd, yyyy")
        }
    }

    companion object {
        private const val TYPE_BUBBLE_ME = 0
        private const val TYPE_BUBBLE_THEY = 1
        private const val TYPE_HEADER = 2
    }
}
