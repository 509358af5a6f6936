/*
 * Adds VerifyViewModel_AssistedFactory to a Dagger map of ViewModel assisted factories, keyed by
 * the VerifyViewModel class name.
 */
package com.braverix.suggar.presentation.verify;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface VerifyViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.braverix.suggar.presentation.verify.VerifyViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(VerifyViewModel_AssistedFactory factory);
}
