/*
 * Splits the user's matches into locked and unlocked chats and publishes each change to an
 * observer through LiveData view states. The two private lists are the only chat state this class
 * keeps: a fresh match list rebuilds them, and each unlock callback moves one entry from locked to
 * unlocked. Every use case is run with a callback that sends failures to handleFailure and
 * successes to an internal handler. When no locked chats are left, the handlers request the count
 * of users who liked the current user.
 */
package com.braverix.suggar.presentation.chatlist.matched

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.braverix.suggar.core.presentation.BaseViewModel
import com.braverix.suggar.domain.model.LikedMeInfo
import com.braverix.suggar.domain.model.MatchInfo
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.domain.usecase.Authenticator
import com.braverix.suggar.domain.usecase.EarnReward
import com.braverix.suggar.domain.usecase.GetListChats
import com.braverix.suggar.domain.usecase.GetUsersWhoLikedMeCount
import com.braverix.suggar.domain.usecase.UnlockChat
import com.braverix.suggar.presentation.pemium.PremiumViewState

class MatchedViewModel(private val getMatchedUsers: GetListChats,
                       private val getUsersWhoLikedMeCount: GetUsersWhoLikedMeCount,
                       private val authenticator: Authenticator,
                       private val earnReward: EarnReward,
                       private val unlockChat: UnlockChat): BaseViewModel() {

    /**
     * Rebuilt from scratch on each match list and shrunk by one entry on each unlock.
     */
    private val lockedChats =  mutableListOf<MatchInfo>()
    private val unlockedChats = mutableListOf<MatchInfo>()

    val premiumViewState: LiveData<PremiumViewState> get() = _premiumViewState
    private val _premiumViewState = MutableLiveData<PremiumViewState>()

    val matchedChatsViewState: LiveData<MatchedChatsViewState> get() = _matchedChatsViewState
    private val _matchedChatsViewState = MutableLiveData<MatchedChatsViewState>()

    // -1 when there is no signed-in user
    val currentBalance get() = authenticator.getCurrentUser()?.coinBalance ?: -1

    fun requestPremiumStatus() {
        // A null current user falls to the else branch, so both branches need a signed-in user for
        // the !! to succeed.
        _premiumViewState.value = if (authenticator.getCurrentUser()?.isPremium == true) {
            PremiumViewState.Premium(authenticator.getCurrentUser()!!)
        } else {
            PremiumViewState.Freemium(authenticator.getCurrentUser()!!)
        }
    }

    fun requestMatchedUsers() {
        getMatchedUsers.invoke(Unit) {
            it.fold(::handleFailure, ::onMatchedInfoList)
        }
    }

    private fun requestLikedUsersCount() {
        getUsersWhoLikedMeCount.invoke(Unit) {
            it.fold(::handleFailure, ::onUsersLikedCountReceived)
        }
    }

    fun requestGiveReward(amount: Int) {
        earnReward.invoke(amount) {
            it.fold(::handleFailure, ::onRewardReceived)
        }
    }

    internal fun onRewardReceived(user: User) {
        _matchedChatsViewState.value = MatchedChatsViewState.RewardReceived(user.coinBalance)
    }

    internal fun onUsersLikedCountReceived(info: LikedMeInfo) {
        _matchedChatsViewState.value = if (authenticator.getCurrentUser()?.isPremium == true) {
            MatchedChatsViewState.LikedInfoPremium(info)
        } else {
            MatchedChatsViewState.LikedInfoFreemium(info)
        }
    }

    /**
     * Two unlocked and zero locked, for example, sets MatchedChats and then also asks for the
     * liked-me count.
     */
    internal fun onMatchedInfoList(matches: List<MatchInfo>) {

        // Clearing first keeps repeated loads from piling up duplicates.
        lockedChats.clear()
        unlockedChats.clear()

        lockedChats.addAll(matches.filterNot { it.isChatUnlocked })
        unlockedChats.addAll(matches.filter { it.isChatUnlocked })

        _matchedChatsViewState.value = MatchedChatsViewState.MatchedChats(lockedChats, unlockedChats)

        // Posted after MatchedChats, so EmptyChats becomes the latest value whenever nothing is
        // unlocked, even if locked chats exist.
        if (unlockedChats.isEmpty()) {
            _matchedChatsViewState.value = MatchedChatsViewState.EmptyChats
        }

        if (lockedChats.isEmpty()) {
            requestLikedUsersCount()
        }
    }

    fun requestUnlockChat(matchInfo: MatchInfo) {
        unlockChat.invoke(matchInfo) {
            it.fold(::handleFailure, ::onChatUnlocked)
        }
    }

    /**
     * Matches the locked entry by matchUid rather than by equality, so the unlock result may
     * differ in other fields from the listed copy.
     */
    internal fun onChatUnlocked(matchInfo: MatchInfo) {
        lockedChats.firstOrNull { it.matchUid == matchInfo.matchUid }?.let {
            lockedChats.remove(it)
        }

        // Appended without a duplicate check.
        unlockedChats.add(matchInfo)

        _matchedChatsViewState.value = MatchedChatsViewState.MatchedChats(lockedChats, unlockedChats)
        // Balance falls back to 0 here, not -1 as in currentBalance, when there is no signed-in
        // user.
        _matchedChatsViewState.value = MatchedChatsViewState.NewUserBalance(authenticator.getCurrentUser()?.coinBalance ?: 0)

        if (lockedChats.isEmpty()) {
            requestLikedUsersCount()
        }

    }

    private fun canUnlockChat(currentBalance: Int): Boolean {
        // Strictly greater, so a balance of exactly 5 returns false.
        return currentBalance > 5
    }
}
