/*
 * Hosts the liked-me list. In onCreate it subscribes to the view model's failures and view state
 * and starts the first load. Once the view exists, it makes itself the adapter's listener and
 * attaches the adapter to the recycler. Details clicks go to a navigation listener set from
 * outside. Like clicks go to the view model, and the new state comes back through
 * onViewStateChanged.
 */
package com.braverix.suggar.presentation.chatlist.likedme

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.braverix.suggar.R
import com.braverix.suggar.core.extension.failure
import com.braverix.suggar.core.extension.isGone
import com.braverix.suggar.core.extension.observe
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.presentation.chatlist.OnChatListNavigationEvent

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LikedMeFragment : Hilt_LikedMeFragment(R.layout.chat_list_liked_me_page), LikedMeAdapter.OnLikedMeItemEvent {
  private val likedMeViewModel by viewModels<LikedMeViewModel>()

  /**
   * Until setOnNavChatEvent is called, details clicks are dropped.
   */
  private var navListener: OnChatListNavigationEvent? = null
  private val likedMeAdapter = LikedMeAdapter()

  fun setOnNavChatEvent(l: OnChatListNavigationEvent?) {
    navListener = l
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    failure(this, likedMeViewModel.failure, ::handleFailure)
    observe(this, likedMeViewModel.likedMeViewState, ::onViewStateChanged)
    // Requesting here rather than in onViewCreated loads once per fragment instance, not each time
    // its view is rebuilt.
    likedMeViewModel.requestLikedMeUsers()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The listener is attached before the adapter reaches the recycler, so rows are clickable from
    // their first bind.
    likedMeAdapter.setOnLikedMeItemEvent(this)
    val recycler = requireView().findViewById<RecyclerView>(R.id.likedmeRecycler)
    recycler.adapter = likedMeAdapter
  }

  override fun onLikedMeUserDetailsClick(user: User) {
    navListener?.navToUserDetails(user)
  }

  override fun onLikedMeUserLikeClick(user: User) {
    likedMeViewModel.requestLikeUser(user)
  }

  private fun onViewStateChanged(viewState: LikedMeViewState) {
    when (viewState) {
      // Loading changes nothing, so the rows already shown stay visible while a load or a like
      // runs.
      LikedMeViewState.Loading -> { }
      LikedMeViewState.Empty -> {
        likedMeAdapter.setData(listOf())
        requireView().findViewById<ImageView>(R.id.likedmeEmptyPh).visibility = isGone(false)
      }
      is LikedMeViewState.LikedMeUsers -> {
        // A non-empty list hides the placeholder first, then fills the adapter.
        requireView().findViewById<ImageView>(R.id.likedmeEmptyPh).visibility = isGone(true)
        likedMeAdapter.setData(viewState.users)
      }
    }
  }
}
