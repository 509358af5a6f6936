/*
 * Builds LikedMeViewModel instances for the Hilt ViewModel factory map. Dagger injects Providers
 * for LikeUser and GetUsersWhoLikedMe. Each create call resolves both Providers and constructs the
 * ViewModel; the SavedStateHandle argument is not used.
 */
package com.braverix.suggar.presentation.chatlist.likedme;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.braverix.suggar.domain.usecase.GetUsersWhoLikedMe;
import com.braverix.suggar.domain.usecase.LikeUser;

import javax.inject.Inject;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LikedMeViewModel_AssistedFactory implements ViewModelAssistedFactory<LikedMeViewModel> {
  private final Provider<LikeUser> likeUser;

  private final Provider<GetUsersWhoLikedMe> getLikedMeUsers;

  @Inject
  LikedMeViewModel_AssistedFactory(Provider<LikeUser> likeUser,
      Provider<GetUsersWhoLikedMe> getLikedMeUsers) {
    this.likeUser = likeUser;
    this.getLikedMeUsers = getLikedMeUsers;
  }

  @Override
  public LikedMeViewModel create(SavedStateHandle handle) {
    // LikeUser goes first and GetUsersWhoLikedMe second, matching LikedMeViewModel's constructor;
    // neither is resolved before a ViewModel is requested.
    return new LikedMeViewModel(likeUser.get(), getLikedMeUsers.get());
  }
}
