/*
 * Supplies MatchViewModel_AssistedFactory instances to the dependency graph. It keeps the four
 * use-case Providers given at creation and forwards them unchanged to every factory it builds. No
 * use case is obtained here; each is resolved later, when the built factory's create method makes
 * a view model.
 */
package com.braverix.suggar.presentation.match;

import com.braverix.suggar.domain.usecase.DislikeUser;
import com.braverix.suggar.domain.usecase.EarnReward;
import com.braverix.suggar.domain.usecase.GetUsersForMatch;
import com.braverix.suggar.domain.usecase.LikeUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchViewModel_AssistedFactory_Factory implements Factory<MatchViewModel_AssistedFactory> {
  private final Provider<GetUsersForMatch> getUsersForMatchProvider;

  private final Provider<LikeUser> likeUserProvider;

  private final Provider<DislikeUser> dislikeUserProvider;

  private final Provider<EarnReward> earnRewardProvider;

  public MatchViewModel_AssistedFactory_Factory(
      Provider<GetUsersForMatch> getUsersForMatchProvider, Provider<LikeUser> likeUserProvider,
      Provider<DislikeUser> dislikeUserProvider, Provider<EarnReward> earnRewardProvider) {
    this.getUsersForMatchProvider = getUsersForMatchProvider;
    this.likeUserProvider = likeUserProvider;
    this.dislikeUserProvider = dislikeUserProvider;
    this.earnRewardProvider = earnRewardProvider;
  }

  /**
   * Every call goes through newInstance and yields a new factory, so construction has a single
   * path and nothing is cached.
   */
  @Override
  public MatchViewModel_AssistedFactory get() {
    return newInstance(getUsersForMatchProvider, likeUserProvider, dislikeUserProvider, earnRewardProvider);
  }

  /**
   * Static equivalent of the constructor, taking the Providers in the same order: users for match,
   * like, dislike, reward.
   */
  public static MatchViewModel_AssistedFactory_Factory create(
      Provider<GetUsersForMatch> getUsersForMatchProvider, Provider<LikeUser> likeUserProvider,
      Provider<DislikeUser> dislikeUserProvider, Provider<EarnReward> earnRewardProvider) {
    return new MatchViewModel_AssistedFactory_Factory(getUsersForMatchProvider, likeUserProvider, dislikeUserProvider, earnRewardProvider);
  }

  /**
   * Creates the factory directly from the four Providers, without an instance of this class.
   */
  public static MatchViewModel_AssistedFactory newInstance(
      Provider<GetUsersForMatch> getUsersForMatchProvider, Provider<LikeUser> likeUserProvider,
      Provider<DislikeUser> dislikeUserProvider, Provider<EarnReward> earnRewardProvider) {
    return new MatchViewModel_AssistedFactory(getUsersForMatchProvider, likeUserProvider, dislikeUserProvider, earnRewardProvider);
  }
}
