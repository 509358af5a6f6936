/*
 * Supplies WorldViewModel_AssistedFactory objects to Dagger from three Providers. get delegates to
 * newInstance, which forwards the Providers unresolved, so the use cases and the Authenticator are
 * obtained only when the assisted factory creates a WorldViewModel. The static create builds this
 * Factory from the same arguments.
 */
package com.braverix.suggar.presentation.world;

import com.braverix.suggar.domain.usecase.Authenticator;
import com.braverix.suggar.domain.usecase.GetUsersForMatch;
import com.braverix.suggar.domain.usecase.LikeUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorldViewModel_AssistedFactory_Factory implements Factory<WorldViewModel_AssistedFactory> {
  private final Provider<GetUsersForMatch> getUsersForMatchProvider;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<LikeUser> likeUserProvider;

  public WorldViewModel_AssistedFactory_Factory(
      Provider<GetUsersForMatch> getUsersForMatchProvider,
      Provider<Authenticator> authenticatorProvider, Provider<LikeUser> likeUserProvider) {
    this.getUsersForMatchProvider = getUsersForMatchProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.likeUserProvider = likeUserProvider;
  }

  @Override
  public WorldViewModel_AssistedFactory get() {
    // A new assisted factory is made on each call, and none is cached.
    return newInstance(getUsersForMatchProvider, authenticatorProvider, likeUserProvider);
  }

  public static WorldViewModel_AssistedFactory_Factory create(
      Provider<GetUsersForMatch> getUsersForMatchProvider,
      Provider<Authenticator> authenticatorProvider, Provider<LikeUser> likeUserProvider) {
    return new WorldViewModel_AssistedFactory_Factory(getUsersForMatchProvider, authenticatorProvider, likeUserProvider);
  }

  /**
   * Parameter order, users for match, authenticator, then like user, matches the assisted factory
   * constructor it calls.
   */
  public static WorldViewModel_AssistedFactory newInstance(
      Provider<GetUsersForMatch> getUsersForMatchProvider,
      Provider<Authenticator> authenticatorProvider, Provider<LikeUser> likeUserProvider) {
    return new WorldViewModel_AssistedFactory(getUsersForMatchProvider, authenticatorProvider, likeUserProvider);
  }
}
