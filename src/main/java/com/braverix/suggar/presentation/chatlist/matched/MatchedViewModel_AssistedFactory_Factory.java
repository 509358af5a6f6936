/*
 * Dagger Factory for MatchedViewModel_AssistedFactory. It holds five use-case Providers and, on
 * each get, forwards those Provider objects unchanged through newInstance to the package-private
 * constructor of the assisted factory. Because only Providers are passed, no use case is resolved
 * until that factory's create runs. create builds this Factory from the same five Providers. Every
 * method here keeps one argument order: GetListChats, GetUsersWhoLikedMeCount, Authenticator,
 * EarnReward, UnlockChat.
 */
package com.braverix.suggar.presentation.chatlist.matched;

import com.braverix.suggar.domain.usecase.Authenticator;
import com.braverix.suggar.domain.usecase.EarnReward;
import com.braverix.suggar.domain.usecase.GetListChats;
import com.braverix.suggar.domain.usecase.GetUsersWhoLikedMeCount;
import com.braverix.suggar.domain.usecase.UnlockChat;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MatchedViewModel_AssistedFactory_Factory implements Factory<MatchedViewModel_AssistedFactory> {
  // Named for matched users but holds a GetListChats provider; it ends up in the assisted
  // factory's getMatchedUsers field.
  private final Provider<GetListChats> getMatchedUsersProvider;

  private final Provider<GetUsersWhoLikedMeCount> getUsersWhoLikedMeCountProvider;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<EarnReward> earnRewardProvider;

  private final Provider<UnlockChat> unlockChatProvider;

  // Stores the Providers as given; they are shared by every assisted factory that get produces.
  public MatchedViewModel_AssistedFactory_Factory(
      Provider<GetListChats> getMatchedUsersProvider,
      Provider<GetUsersWhoLikedMeCount> getUsersWhoLikedMeCountProvider,
      Provider<Authenticator> authenticatorProvider, Provider<EarnReward> earnRewardProvider,
      Provider<UnlockChat> unlockChatProvider) {
    this.getMatchedUsersProvider = getMatchedUsersProvider;
    this.getUsersWhoLikedMeCountProvider = getUsersWhoLikedMeCountProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.earnRewardProvider = earnRewardProvider;
    this.unlockChatProvider = unlockChatProvider;
  }

  @Override
  public MatchedViewModel_AssistedFactory get() {
    // Returns a new assisted factory on every call, so callers that need one instance must keep
    // the result themselves.
    return newInstance(getMatchedUsersProvider, getUsersWhoLikedMeCountProvider, authenticatorProvider, earnRewardProvider, unlockChatProvider);
  }

  // A static wrapper around the public constructor with an identical parameter list.
  public static MatchedViewModel_AssistedFactory_Factory create(
      Provider<GetListChats> getMatchedUsersProvider,
      Provider<GetUsersWhoLikedMeCount> getUsersWhoLikedMeCountProvider,
      Provider<Authenticator> authenticatorProvider, Provider<EarnReward> earnRewardProvider,
      Provider<UnlockChat> unlockChatProvider) {
    return new MatchedViewModel_AssistedFactory_Factory(getMatchedUsersProvider, getUsersWhoLikedMeCountProvider, authenticatorProvider, earnRewardProvider, unlockChatProvider);
  }

  // Lets code in this package build an assisted factory directly from Providers, bypassing the
  // stored fields.
  public static MatchedViewModel_AssistedFactory newInstance(
      Provider<GetListChats> getMatchedUsersProvider,
      Provider<GetUsersWhoLikedMeCount> getUsersWhoLikedMeCountProvider,
      Provider<Authenticator> authenticatorProvider, Provider<EarnReward> earnRewardProvider,
      Provider<UnlockChat> unlockChatProvider) {
    return new MatchedViewModel_AssistedFactory(getMatchedUsersProvider, getUsersWhoLikedMeCountProvider, authenticatorProvider, earnRewardProvider, unlockChatProvider);
  }
}
