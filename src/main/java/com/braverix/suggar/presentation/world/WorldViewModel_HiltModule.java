/*
 * Adds WorldViewModel_AssistedFactory to a Dagger map of ViewModel assisted factories, keyed by
 * the WorldViewModel class name.
 */
package com.braverix.suggar.presentation.world;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface WorldViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.braverix.suggar.presentation.world.WorldViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(WorldViewModel_AssistedFactory factory);
}
