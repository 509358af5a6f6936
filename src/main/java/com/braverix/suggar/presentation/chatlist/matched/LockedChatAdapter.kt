/*
 * Shows matches as rows, each with a circular first profile picture and the full name. A tapped
 * row's MatchInfo goes to the OnLockedChatEvent passed in at construction. setData replaces the
 * whole list and redraws every row. Each holder keeps the MatchInfo it last bound, and its click
 * listener, set once at creation, reads that field, so a recycled holder reports its current item.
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

class LockedChatAdapter(private val onLockedChatEvent: OnLockedChatEvent): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own list: setData copies into it, so later changes to the caller's collection
     * do not show until the next setData.
     */
    private val mData = mutableListOf<MatchInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LockedChatViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.chat_list_matched_item, parent, false))
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates LockedChatViewHolder, so this check always passes.
        if (holder is LockedChatViewHolder) {
            holder.bind(mData[position])
        }
    }

    inner class LockedChatViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        /**
         * Set in bind. RecyclerView binds a holder before it shows it, so a click reads a bound
         * item.
         */
        lateinit var mMatchInfo: MatchInfo

        init {
            // The listener is registered once per holder, and it reads mMatchInfo at click time
            // rather than when it is created.
            itemView.setOnClickListener {
                onLockedChatEvent.onLockedChatSelected(mMatchInfo)
            }
        }

        fun bind(matchInfo: MatchInfo) {
            with (itemView) {
                mMatchInfo = matchInfo
                // A user without pictures yields null from getOrNull(0), which is passed to Glide
                // instead of causing an index error.
                Glide.with(this)
                        .load(matchInfo.user.profilePicturesUris.getOrNull(0))
                        .transform(CircleCrop())
                        .into(findViewById<ImageView>(R.id.itemChatMatchedPicture))

                findViewById<TextView>(R.id.itemChatMatchedName).text = matchInfo.user.userFullName
            }
        }
    }

    fun setData(matchesInfo: Collection<MatchInfo>) {
        mData.clear()
        mData.addAll(matchesInfo)
        // Every row is rebound and there are no per-item change animations, whatever changed.
        notifyDataSetChanged()
    }

    interface OnLockedChatEvent {
        fun onLockedChatSelected(matchInfo: MatchInfo)
    }
}
