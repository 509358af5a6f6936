/*
 * Builds MatchedViewModel instances for the Hilt ViewModel factory map. Dagger supplies Providers
 * for five use cases: GetListChats, GetUsersWhoLikedMeCount, Authenticator, EarnReward and
 * UnlockChat. Each create call resolves all five and passes them to the MatchedViewModel
 * constructor in that order. The SavedStateHandle is not used.
 */
package com.braverix.suggar.presentation.chatlist.matched;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.braverix.suggar.domain.usecase.Authenticator;
import com.braverix.suggar.domain.usecase.EarnReward;
import com.braverix.suggar.domain.usecase.GetListChats;
import com.braverix.suggar.domain.usecase.GetUsersWhoLikedMeCount;
import com.braverix.suggar.domain.usecase.UnlockChat;

import javax.inject.Inject;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MatchedViewModel_AssistedFactory implements ViewModelAssistedFactory<MatchedViewModel> {
  // Named getMatchedUsers but typed as a GetListChats provider; it feeds the first constructor
  // argument.
  private final Provider<GetListChats> getMatchedUsers;

  private final Provider<GetUsersWhoLikedMeCount> getUsersWhoLikedMeCount;

  private final Provider<Authenticator> authenticator;

  private final Provider<EarnReward> earnReward;

  private final Provider<UnlockChat> unlockChat;

  @Inject
  MatchedViewModel_AssistedFactory(Provider<GetListChats> getMatchedUsers,
      Provider<GetUsersWhoLikedMeCount> getUsersWhoLikedMeCount,
      Provider<Authenticator> authenticator, Provider<EarnReward> earnReward,
      Provider<UnlockChat> unlockChat) {
    this.getMatchedUsers = getMatchedUsers;
    this.getUsersWhoLikedMeCount = getUsersWhoLikedMeCount;
    this.authenticator = authenticator;
    this.earnReward = earnReward;
    this.unlockChat = unlockChat;
  }

  @Override
  public MatchedViewModel create(SavedStateHandle handle) {
    // The order must stay GetListChats, GetUsersWhoLikedMeCount, Authenticator, EarnReward,
    // UnlockChat to line up with MatchedViewModel's parameters; none is resolved before this call.
    return new MatchedViewModel(getMatchedUsers.get(), getUsersWhoLikedMeCount.get(), authenticator.get(), earnReward.get(), unlockChat.get());
  }
}
