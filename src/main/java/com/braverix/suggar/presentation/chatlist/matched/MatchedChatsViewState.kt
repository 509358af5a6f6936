/*
 * Closed set of states for the matched-chats screen: coin balance updates, liked-me info in
 * freemium or premium form, too few coins, no chats, or the chats themselves.
 */
package com.braverix.suggar.presentation.chatlist.matched

import com.braverix.suggar.domain.model.LikedMeInfo
import com.braverix.suggar.domain.model.MatchInfo

sealed class MatchedChatsViewState {
    data class NewUserBalance(val currentCoins: Int) : MatchedChatsViewState()
    data class LikedInfoFreemium(val info: LikedMeInfo) : MatchedChatsViewState()
    data class LikedInfoPremium(val info: LikedMeInfo) : MatchedChatsViewState()
    object NotEnoughCoins : MatchedChatsViewState()
    data class RewardReceived(val newCoinBalance: Int) : MatchedChatsViewState()
    object EmptyChats : MatchedChatsViewState()
    /**
     * Chats arrive already split into two lists, so the screen can render locked and unlocked
     * matches separately.
     */
    data class MatchedChats(val locked: List<MatchInfo>, val unlocked: List<MatchInfo>) : MatchedChatsViewState()
}
