/*
 * Adds LikedMeViewModel_AssistedFactory to a Dagger map of ViewModelAssistedFactory bindings,
 * keyed by the fully qualified LikedMeViewModel class name, so a lookup with that string returns
 * it.
 */
package com.braverix.suggar.presentation.chatlist.likedme;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface LikedMeViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.braverix.suggar.presentation.chatlist.likedme.LikedMeViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(LikedMeViewModel_AssistedFactory factory);
}
