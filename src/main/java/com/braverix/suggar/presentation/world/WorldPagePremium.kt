/*
 * Shows the premium-users page of the world screen, with the same flow as the nearby page. On
 * creation it registers the failure handler and a view-state observer on a fragment-scoped
 * WorldViewModel, then requests premium users. PremiumUsers and PremiumEmpty states fill or clear
 * the list and switch the empty placeholder. The adapter is kept across view rebuilds and is
 * reattached in onViewCreated. Detail clicks go to the parent screen through WorldPageActions, and
 * likes go to the view model.
 */
package com.braverix.suggar.presentation.world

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
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WorldPagePremium : Hilt_WorldPagePremium(R.layout.world_page_premium), WorldUserAdapter.OnWorldUserItemEvent {

    private val mWorldViewModel: WorldViewModel by viewModels()
    /** The world screen holding this page, also when the page is rebuilt after a recreation. */
    private val pageActions get() = requireParentFragment() as WorldPageActions
    private val mPremiumAdapter = WorldUserAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        failure(this, mWorldViewModel.failure, ::handleFailure)
        observe(this, mWorldViewModel.worldSharedViewState, ::onSharedViewStateChanged)
        // Called once per fragment instance, because it sits in onCreate and not in onViewCreated.
        mWorldViewModel.requestPremiumUsers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPremiumAdapter.setOnWorldItemEvent(this)
        requireView().findViewById<RecyclerView>(R.id.premiumUsersRecycler).adapter = mPremiumAdapter
    }

    override fun onWorldUserDetailsClick(user: User) {
        pageActions.navUserDetails(user)
    }

    override fun onWorldUserLikeClick(user: User) {
        mWorldViewModel.requestLikeUser(user)
    }

    /**
     * Only the two premium states change the screen; any other state falls to the empty else
     * branch. requireView means a state must arrive while the view exists.
     */
    private fun onSharedViewStateChanged(viewState: WorldViewState) {
        when (viewState) {
            is WorldViewState.PremiumUsers -> {
                // isGone gets true when there is data and false for the empty state.
                requireView().findViewById<ImageView>(R.id.premiumUsersEmptyPh).visibility = isGone(true)
                mPremiumAdapter.setData(viewState.users)
            }
            WorldViewState.PremiumEmpty -> {
                mPremiumAdapter.setData(emptyList())
                requireView().findViewById<ImageView>(R.id.premiumUsersEmptyPh).visibility = isGone(false)
            }
            else -> {
            }
        }
    }
}
