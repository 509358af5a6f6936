/*
 * Shows a stack of user cards, each with a photo gallery, name, location, description and premium
 * and verified badges, and passes card events to a single OnUserCardEvent listener. Lists arrive
 * through updateList and are bound per card by MatchCardStackViewHolder. The adapter is also the
 * stack's CardStackListener: onCardAppeared stores the top position, and onCardSwiped reads it to
 * find the swiped user, so an appear must come before its swipe.
 */
package com.braverix.suggar.presentation.match

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.braverix.suggar.R
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.presentation.ui.SuggarGalleryAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import kotlinx.android.synthetic.main.match_item_card.view.*

class MatchCardStackAdapter : ListAdapter<User, RecyclerView.ViewHolder>(MatchDiff()), CardStackListener {

    // Last position reported by onCardAppeared; it starts at 0, so a swipe before any appear event
    // is reported for the first item.
    private var currentCard = 0

    // Declared inner so its click handlers can reach the adapter's mListener; each holder builds
    // its gallery adapter once and refills it on every bind.
    inner class MatchCardStackViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var mUser: User
        private val mGalleryAdapter = SuggarGalleryAdapter()

        init {
            with(itemView) {
                matchCardGallery.adapter = mGalleryAdapter
                matchCardGallery.offscreenPageLimit = 1
                // The tab callback is empty, so the indicator tracks page count and the current
                // page without tab labels.
                TabLayoutMediator(matchGalleryIndicator, matchCardGallery) { tab, position -> }.attach()

                matchGalleryPrev.setOnClickListener {
                    matchCardGallery.setCurrentItem(matchCardGallery.currentItem - 1, true)
                }

                matchGalleryDetails.setOnClickListener {
                    // mUser is lateinit, so this relies on bind having run before the tap;
                    // afterwards it is whichever user the holder currently shows.
                    mListener?.onUserClick(mUser)
                }

                matchGalleryNext.setOnClickListener {
                    matchCardGallery.setCurrentItem(matchCardGallery.currentItem + 1, true)
                }
            }
        }

        fun bind(user: User) = with(itemView) {
            mUser = user
            // Returns to the first photo, since a recycled holder would otherwise keep the page
            // index left by the previous user.
            matchCardGallery.setCurrentItem(0)
            mGalleryAdapter.setImages(user.profilePicturesUris)
            matchCardName.text = user.userFullName
            matchCardLocation.text = context.getString(R.string.format_profile_location_state_country,
                user.state, user.country)
            matchCardDescription.text = user.aboutMe
            matchCardPremium.visibility = if (user.isPremium) View.VISIBLE else View.GONE
            matchVerifiedStatus.visibility = if (user.isVerified) View.VISIBLE else View.GONE
        }
    }

    private var mListener: OnUserCardEvent? = null
    interface OnUserCardEvent {
        fun onUserSwipe(user: User, direction: Direction)
        fun onUserClick(user: User)
        fun onNextPage()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(
            R.layout.match_item_card,
            parent,
            false
        )
        return MatchCardStackViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // MatchCardStackViewHolder is the only type onCreateViewHolder builds, so any other holder
        // would simply not be bound.
        when (holder) {
            is MatchCardStackViewHolder -> holder.bind(getItem(position))
        }
    }

    fun updateList(users: List<User>) {
        // ListAdapter diffs the new list against the current one with MatchDiff off the main
        // thread, then updates the changed cards.
        submitList(users)
    }

    override fun onCardSwiped(direction: Direction?) {
        // Only horizontal swipes reach the listener; Top, Bottom and null fall to the empty
        // branch, and within the first branch direction is smart-cast to non-null.
        when(direction) {
            Direction.Left,
            Direction.Right -> {
                getItem(currentCard)?.let { user ->
                    mListener?.onUserSwipe(user, direction)
                }
            }
            else -> {}
        }
    }

    override fun onCardDragging(direction: Direction?, ratio: Float) {}

    override fun onCardRewound() {}

    override fun onCardCanceled() {}

    override fun onCardAppeared(view: View?, position: Int) {
        currentCard = position
    }

    // With 10 cards, positions 9 and above trigger the request; with no items itemCount-1 is -1,
    // so any disappearing position triggers it.
    override fun onCardDisappeared(view: View?, position: Int) {
        // The last card has left the stack: ask for more users
        if(position >= itemCount-1){
            mListener?.onNextPage()
        }
    }

    fun setOnUserEventListener(l : OnUserCardEvent){
        // Only one listener is held; a later call replaces the earlier one, and until the first
        // call every card event is dropped.
        mListener = l
    }

    private class MatchUserDiff(
        private val oldList: List<User>,
        private val newList: List<User>
    ): DiffUtil.Callback(){
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Identity is the uid while content uses User equality, so a changed user with the same
         * uid counts as an update, not a removal and insertion.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldUser = oldList[oldItemPosition]
            val newUser = newList[newItemPosition]
            return oldUser.uid == newUser.uid
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
