/*
 * Adds MatchedViewModel_AssistedFactory to a Dagger map of ViewModelAssistedFactory bindings,
 * keyed by the fully qualified MatchedViewModel class name, so a lookup with that string returns
 * it.
 */
package com.braverix.suggar.presentation.chatlist.matched;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MatchedViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.braverix.suggar.presentation.chatlist.matched.MatchedViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(MatchedViewModel_AssistedFactory factory);
}
