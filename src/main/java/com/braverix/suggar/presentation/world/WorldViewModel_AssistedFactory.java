/*
 * Builds WorldViewModel instances from three Providers held since construction, resolving each one
 * only when create runs.
 */
package com.braverix.suggar.presentation.world;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.braverix.suggar.domain.usecase.Authenticator;
import com.braverix.suggar.domain.usecase.GetUsersForMatch;
import com.braverix.suggar.domain.usecase.LikeUser;

import javax.inject.Inject;
import javax.inject.Provider;

public final class WorldViewModel_AssistedFactory implements ViewModelAssistedFactory<WorldViewModel> {
  private final Provider<GetUsersForMatch> getUsersForMatch;

  private final Provider<Authenticator> authenticator;

  private final Provider<LikeUser> likeUser;

  @Inject
  WorldViewModel_AssistedFactory(Provider<GetUsersForMatch> getUsersForMatch,
      Provider<Authenticator> authenticator, Provider<LikeUser> likeUser) {
    this.getUsersForMatch = getUsersForMatch;
    this.authenticator = authenticator;
    this.likeUser = likeUser;
  }

  @Override
  public WorldViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not used. Arguments follow the WorldViewModel constructor order:
    // users for match, authenticator, then like user. All three Providers are asked again for
    // every ViewModel.
    return new WorldViewModel(getUsersForMatch.get(), authenticator.get(), likeUser.get());
  }
}
