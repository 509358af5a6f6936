/*
 * Adds LoginViewModel_AssistedFactory to a string-keyed multibound map of view-model factories.
 * The key is LoginViewModel's fully qualified class name.
 */
package com.braverix.suggar.presentation.login;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface LoginViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.braverix.suggar.presentation.login.LoginViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(LoginViewModel_AssistedFactory factory);
}
