/*
 * Registers ProfileEditViewModel_AssistedFactory in a multibound map of view model factories,
 * keyed by the view model's fully qualified class name.
 */
package com.braverix.suggar.presentation.profile.edit;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ProfileEditViewModel_HiltModule {
  /**
   * The key is a plain string literal, so renaming or moving ProfileEditViewModel means updating
   * it by hand.
   */
  @Binds
  @IntoMap
  @StringKey("com.braverix.suggar.presentation.profile.edit.ProfileEditViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      ProfileEditViewModel_AssistedFactory factory);
}
