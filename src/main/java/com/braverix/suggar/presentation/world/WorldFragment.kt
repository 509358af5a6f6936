/*
 * Shows a pager with a nearby tab and a premium tab, each linked to one page in both directions,
 * and opens user details when a page asks. Tab clicks scroll the pager with animation. Every page
 * change, from a click or a swipe, updates which tab is marked selected.
 */
package com.braverix.suggar.presentation.world

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.braverix.suggar.R
import com.braverix.suggar.domain.model.User
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.world_fragment.view.*

@AndroidEntryPoint
class WorldFragment : Hilt_WorldFragment(R.layout.world_fragment), WorldPageActions {

    private val worldViewModel by viewModels<WorldViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pages are this fragment's children, and ask it, as WorldPageActions, to navigate.
        requireView().worldPager.adapter = WorldPagerAdapter(this)
        requireView().worldPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Both tabs are cleared first so exactly one is marked for positions 0 and 1; any
                // other position leaves neither selected.
                requireView().worldNearbyTab.isSelected = false
                requireView().worldPremiumTab.isSelected = false
                super.onPageSelected(position)
                when (position) {
                    0 -> requireView().worldNearbyTab.isSelected = true
                    1 -> requireView().worldPremiumTab.isSelected = true
                }
            }
        })
        requireView().worldNearbyTab.setOnClickListener {
            requireView().worldPager.setCurrentItem(0, true)
        }
        requireView().worldPremiumTab.setOnClickListener {
            requireView().worldPager.setCurrentItem(1, true)
        }
        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        requireView().worldPager.offscreenPageLimit = 2
    }

    override fun navUserDetails(user: User) {
        // The user reaches the details screen as a JSON string argument built by Gson.
        val userJson = Gson().toJson(user)
        navController.navigate(
            WorldFragmentDirections.actionGlobalUserDetailsFragment(userJson)
        )
    }

}
