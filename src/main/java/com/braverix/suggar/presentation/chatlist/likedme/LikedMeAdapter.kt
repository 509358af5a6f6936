/*
 * Shows one row per User with a picture, name and age, premium and verified marks, location, and
 * two buttons that pass that row's user to a listener. setData replaces the whole list and redraws
 * every row. Every row uses the same holder type, and onBindViewHolder gives each holder the user
 * at its position. Each holder sets its click handlers once. The handlers read the holder's latest
 * bound user and the adapter's current listener at click time, so rebinding a row or swapping the
 * listener needs no new handlers.
 */
package com.braverix.suggar.presentation.chatlist.likedme

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.braverix.suggar.R
import com.braverix.suggar.core.extension.toAge
import com.braverix.suggar.domain.model.User
import com.google.android.material.button.MaterialButton

class LikedMeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  interface OnLikedMeItemEvent {

    fun onLikedMeUserDetailsClick(user: User)

    fun onLikedMeUserLikeClick(user: User)
  }

  private val mData = mutableListOf<User>()
  /**
   * Stays null until setOnLikedMeItemEvent supplies one, and while it is null button clicks do
   * nothing.
   */
  private var mListener: OnLikedMeItemEvent? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val view = inflater.inflate(R.layout.likedme_item_user, parent, false)
    return LikedMeUserViewHolder(view)
  }

  override fun getItemCount(): Int = mData.size
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Only LikedMeUserViewHolder is bound, since onCreateViewHolder makes no other type.
    if (holder is LikedMeUserViewHolder) holder.bind(mData[position])
  }

  fun setData(users: List<User>) {
    mData.clear()
    mData.addAll(users)
    // The users are copied into mData, so later changes to the caller's list show only after the
    // next setData.
    notifyDataSetChanged()
  }

  fun setOnLikedMeItemEvent(l: OnLikedMeItemEvent?) {
    mListener = l
  }

  inner class LikedMeUserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * bind must set this before either button's click handler reads it.
     */
    lateinit var mUser: User

    init {
      itemView.findViewById<MaterialButton>(R.id.likedmeItemDetails).setOnClickListener {
        mListener?.onLikedMeUserDetailsClick(mUser)
      }
      itemView.findViewById<MaterialButton>(R.id.likedmeItemLike).setOnClickListener {
        mListener?.onLikedMeUserLikeClick(mUser)
      }
    }

    fun bind(user: User) {
      with(itemView) {
        mUser = user
        // getOrNull gives null for a user with no pictures instead of throwing, and the
        // placeholder stays in view while loading.
        Glide.with(this)
          .load(user.profilePicturesUris.getOrNull(0))
          .placeholder(R.drawable.ph_profile_portrait)
          .into(itemView.findViewById<ImageView>(R.id.likedmeItemPicture))
        itemView.findViewById<TextView>(R.id.likedmeItemNameAge).text =
          context.getString(
            R.string.format_profile_name_and_age,
            user.userFullName,
            user.birthday.toAge()
          )
        itemView.findViewById<ImageView>(R.id.likedmeItemPremium).visibility =
          if (user.isPremium) View.VISIBLE else View.GONE
        itemView.findViewById<MaterialButton>(R.id.likedmeItemVerified).visibility =
          if (!user.isVerified) View.GONE else View.VISIBLE
        itemView.findViewById<TextView>(R.id.likedmeItemLocation).text = user.locationAddress
      }
    }
  }
}
