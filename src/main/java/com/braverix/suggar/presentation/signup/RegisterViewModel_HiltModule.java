/*
 * Binds RegisterViewModel_AssistedFactory into the map of view model factories under the
 * RegisterViewModel class name.
 */
package com.braverix.suggar.presentation.signup;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface RegisterViewModel_HiltModule {
  /**
   * The key is a plain string, so it does not follow renames of RegisterViewModel.
   */
  @Binds
  @IntoMap
  @StringKey("com.braverix.suggar.presentation.signup.RegisterViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      RegisterViewModel_AssistedFactory factory);
}
