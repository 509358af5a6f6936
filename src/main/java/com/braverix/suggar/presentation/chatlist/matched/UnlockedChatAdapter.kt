/*
 * Shows unlocked matches in a RecyclerView, one row each with a circular profile picture and the
 * matched user's full name. The list is replaced as a whole through setUserChats. A click on a row
 * reports that row's match to the listener given to the constructor.
 */
package com.braverix.suggar.presentation.chatlist.matched

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.braverix.suggar.R
import com.braverix.suggar.domain.model.MatchInfo

class UnlockedChatAdapter(private val onUnlockedChatEvent: OnUnlockedChatEvent): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Private copy of the displayed matches, filled only by setUserChats.
     */
    private val mData = mutableListOf<MatchInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return UserChatViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.chat_list_matched_item, parent, false))
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UserChatViewHolder) {
            holder.bind(mData[position])
        }
    }

    inner class UserChatViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        /**
         * Set on every bind, so a recycled holder's click always reports its current row.
         */
        lateinit var mMatchInfo: MatchInfo

        init {
            with (itemView) {
                setOnClickListener {
                    onUnlockedChatEvent.onUnlockedChatSelected(mMatchInfo)
                }
            }
        }

        fun bind(matchInfo: MatchInfo) {
            with (itemView) {
                mMatchInfo = matchInfo
                // Loads only the first picture URI; getOrNull gives null when the user has no
                // pictures instead of throwing.
                Glide.with(this)
                        .load(matchInfo.user.profilePicturesUris.getOrNull(0))
                        .transform(CircleCrop())
                        .into(findViewById<ImageView>(R.id.itemChatMatchedPicture))

                findViewById<TextView>(R.id.itemChatMatchedName).text = matchInfo.user.userFullName
            }
        }
    }

    /**
     * Copies the given items, so later changes to the caller's collection aren't shown until this
     * is called again.
     */
    fun setUserChats(matchesInfo: Collection<MatchInfo>) {
        mData.clear()
        mData.addAll(matchesInfo)
        // Redraws every row because no per-item change is computed.
        notifyDataSetChanged()
    }

    interface OnUnlockedChatEvent {
        fun onUnlockedChatSelected(matchInfo: MatchInfo)
    }
}
