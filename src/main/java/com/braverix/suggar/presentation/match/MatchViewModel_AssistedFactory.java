/*
 * Builds MatchViewModel instances from Providers of four use cases: getting users for matching,
 * liking, disliking and earning a reward.
 */
package com.braverix.suggar.presentation.match;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.braverix.suggar.domain.usecase.DislikeUser;
import com.braverix.suggar.domain.usecase.EarnReward;
import com.braverix.suggar.domain.usecase.GetUsersForMatch;
import com.braverix.suggar.domain.usecase.LikeUser;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MatchViewModel_AssistedFactory implements ViewModelAssistedFactory<MatchViewModel> {
  private final Provider<GetUsersForMatch> getUsersForMatch;

  private final Provider<LikeUser> likeUser;

  private final Provider<DislikeUser> dislikeUser;

  private final Provider<EarnReward> earnReward;

  /**
   * Only the Providers are stored, so none of the four use cases is resolved until create runs.
   */
  @Inject
  MatchViewModel_AssistedFactory(Provider<GetUsersForMatch> getUsersForMatch,
      Provider<LikeUser> likeUser, Provider<DislikeUser> dislikeUser,
      Provider<EarnReward> earnReward) {
    this.getUsersForMatch = getUsersForMatch;
    this.likeUser = likeUser;
    this.dislikeUser = dislikeUser;
    this.earnReward = earnReward;
  }

  /**
   * The SavedStateHandle is ignored. On each call, one value is drawn from each Provider in
   * constructor order, and the four values go into a new MatchViewModel.
   */
  @Override
  public MatchViewModel create(SavedStateHandle handle) {
    return new MatchViewModel(getUsersForMatch.get(), likeUser.get(), dislikeUser.get(), earnReward.get());
  }
}
