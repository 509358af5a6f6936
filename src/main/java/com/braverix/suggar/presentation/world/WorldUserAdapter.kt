/*
 * Binds a list of User values to rows of the world_item_user layout and forwards each row's
 * details and like buttons to a single listener. Callers replace the whole list with setData and
 * set the listener with setOnWorldItemEvent. Each view holder reads the listener and its bound
 * user at click time, so both can change after the row is created.
 */
package com.braverix.suggar.presentation.world

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.braverix.suggar.R
import com.braverix.suggar.core.extension.toAge
import com.braverix.suggar.domain.model.User
import com.google.android.material.button.MaterialButton

class WorldUserAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mData: MutableList<User> = mutableListOf()

    private var mListener: OnWorldUserItemEvent? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.world_item_user, parent, false)
        return WorldUserViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Only one view type is ever created, so the safe cast always succeeds here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? WorldUserViewHolder)?.bind(mData[position])
    }

    /**
     * Copies the given users into the adapter's own list, so later changes to the caller's list
     * don't show until the next call; every row is then redrawn.
     */
    fun setData(users: List<User>) {
        mData.clear()
        mData.addAll(users)
        notifyDataSetChanged()
    }

    fun setOnWorldItemEvent(l: OnWorldUserItemEvent?) {
        mListener = l
    }

    interface OnWorldUserItemEvent {
        fun onWorldUserDetailsClick(user: User)

        fun onWorldUserLikeClick(user: User)
    }

    inner class WorldUserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Reassigned on every bind; the click handlers read it when clicked, so a recycled holder
         * reports the user it was bound to last.
         */
        lateinit var mUser: User

        /**
         * Listeners are attached once per holder; while the adapter's listener is null, clicks do
         * nothing.
         */
        init {
            itemView.findViewById<MaterialButton>(R.id.worldUserItemDetails).setOnClickListener {
                mListener?.onWorldUserDetailsClick(mUser)
            }
            itemView.findViewById<MaterialButton>(R.id.worldUserItemLike).setOnClickListener {
                mListener?.onWorldUserLikeClick(mUser)
            }
        }

        fun bind(user: User) {
            mUser = user

            itemView.findViewById<ImageView>(R.id.worldUserItemPicture).also { picture ->
                val profileUri = user.profilePicturesUris.getOrNull(0)
                // The model is the first picture URI, or null when the user has none. The
                // placeholder shows while loading and for a null model, and loading into the same
                // ImageView replaces the earlier row's request.
                Glide.with(itemView)
                    .load(profileUri)
                    .placeholder(R.drawable.ph_profile_portrait)
                    .into(picture)
            }
            itemView.findViewById<TextView>(R.id.worldUserItemNameAge).also { nameAge ->
                nameAge.text = itemView.context.getString(R.string.format_profile_name_and_age, user.userFullName, user.birthday.toAge())
            }
            // Setting isVisible to false uses GONE, so a hidden badge takes no space in the row.
            itemView.findViewById<ImageView>(R.id.worldUserItemPremium).also { premium ->
                premium.isVisible = user.isPremium
            }
            itemView.findViewById<MaterialButton>(R.id.worldUserItemVerified).also { verified ->
                verified.isVisible = user.isVerified
            }
            itemView.findViewById<TextView>(R.id.worldUserItemLocation).also { location ->
                location.text = user.locationAddress
            }
        }
    }
}
