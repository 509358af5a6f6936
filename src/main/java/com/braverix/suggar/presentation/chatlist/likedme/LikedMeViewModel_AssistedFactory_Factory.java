/*
 * Dagger Factory for LikedMeViewModel_AssistedFactory. It stores the LikeUser and
 * GetUsersWhoLikedMe Providers. Each get call forwards those Provider objects through newInstance
 * to the package-private constructor of the assisted factory. create is the static way to build
 * this Factory from the same two Providers.
 */
package com.braverix.suggar.presentation.chatlist.likedme;

import com.braverix.suggar.domain.usecase.GetUsersWhoLikedMe;
import com.braverix.suggar.domain.usecase.LikeUser;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LikedMeViewModel_AssistedFactory_Factory implements Factory<LikedMeViewModel_AssistedFactory> {
  private final Provider<LikeUser> likeUserProvider;

  private final Provider<GetUsersWhoLikedMe> getLikedMeUsersProvider;

  public LikedMeViewModel_AssistedFactory_Factory(Provider<LikeUser> likeUserProvider,
      Provider<GetUsersWhoLikedMe> getLikedMeUsersProvider) {
    this.likeUserProvider = likeUserProvider;
    this.getLikedMeUsersProvider = getLikedMeUsersProvider;
  }

  @Override
  public LikedMeViewModel_AssistedFactory get() {
    // Each call returns a new assisted factory that shares these two Providers, and no use case is
    // resolved at this point.
    return newInstance(likeUserProvider, getLikedMeUsersProvider);
  }

  public static LikedMeViewModel_AssistedFactory_Factory create(
      Provider<LikeUser> likeUserProvider,
      Provider<GetUsersWhoLikedMe> getLikedMeUsersProvider) {
    return new LikedMeViewModel_AssistedFactory_Factory(likeUserProvider, getLikedMeUsersProvider);
  }

  public static LikedMeViewModel_AssistedFactory newInstance(Provider<LikeUser> likeUserProvider,
      Provider<GetUsersWhoLikedMe> getLikedMeUsersProvider) {
    // Keeps the LikeUser-then-GetUsersWhoLikedMe order the assisted factory's constructor expects.
    return new LikedMeViewModel_AssistedFactory(likeUserProvider, getLikedMeUsersProvider);
  }
}
