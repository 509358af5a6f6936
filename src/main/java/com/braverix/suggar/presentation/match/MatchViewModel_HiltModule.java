/*
 * Adds MatchViewModel_AssistedFactory to a string-keyed multibound map of view-model factories.
 * The key is MatchViewModel's fully qualified class name.
 */
package com.braverix.suggar.presentation.match;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MatchViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.braverix.suggar.presentation.match.MatchViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(MatchViewModel_AssistedFactory factory);
}
