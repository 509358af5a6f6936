/*
 * Supplies the two pages of the world screen's ViewPager2. Built from a Fragment, the pages become
 * its child fragments, which is why they can call requireParentFragment.
 */
package com.braverix.suggar.presentation.world

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class WorldPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // Position 0 is the nearby page and 1 the premium page; any other position falls back to
        // nearby.
        return when (position) {
            0 -> WorldPageNearby()
            1 -> WorldPagePremium()
            else -> WorldPageNearby()
        }
    }
}
