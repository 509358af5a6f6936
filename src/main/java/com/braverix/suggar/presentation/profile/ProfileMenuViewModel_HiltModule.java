/*
 * Adds ProfileMenuViewModel_AssistedFactory to a string-keyed multibound map of view-model
 * factories. The key is ProfileMenuViewModel's fully qualified class name.
 */
package com.braverix.suggar.presentation.profile;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ProfileMenuViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.braverix.suggar.presentation.profile.ProfileMenuViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ProfileMenuViewModel_AssistedFactory factory);
}
