/*
 * Supplies the two chat list pages to the ViewPager2, giving each new page the navigation callback
 * so its events reach the host.
 */
package com.braverix.suggar.presentation.chatlist

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.braverix.suggar.presentation.chatlist.likedme.LikedMeFragment
import com.braverix.suggar.presentation.chatlist.matched.MatchedFragment

class ChatListPagerAdapter(
    fragment: Fragment,
    private val navEvent: OnChatListNavigationEvent,
) : FragmentStateAdapter(fragment) {

    val totalPages = 2

    override fun getItemCount(): Int = totalPages

    /**
     * Positions past 1 never occur with two items; the fallback page gets no callback.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> MatchedFragment().apply { setOnNavChatEvent(navEvent) }
        1 -> LikedMeFragment().apply { setOnNavChatEvent(navEvent) }
        // Not possible
        else -> MatchedFragment()
    }
}
