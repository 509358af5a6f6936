/*
 * Supplies the twelve profile edit pages to a ViewPager2 and creates a new fragment for each
 * position; the pages share state through the activity-scoped view model, not through this
 * adapter.
 */
package com.braverix.suggar.presentation.profile.edit

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ProfilePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Must match the branches in createFragment, which cover positions 0 to 11; any other position
     * falls back to the ideal date page.
     */
    val totalPages = 12

    override fun getItemCount(): Int {
        return totalPages
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ProfileInterestsFragment()
            1 -> ProfileRelationshipFragment()
            2 -> ProfileEducationFragment()
            3 -> ProfileOccupationFragment()
            4 -> ProfileSalaryFragment()
            5 -> ProfileLanguagesFragment()
            6 -> ProfileBodytypeFragment()
            7 -> ProfileEyesFragment()
            8 -> ProfileHairFragment()
            9 -> ProfileMusicFragment()
            10 -> ProfileAboutmeFragment()
            11 -> ProfileIdealdateFragment()
            else -> ProfileIdealdateFragment()
        }
    }
}
