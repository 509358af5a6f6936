/*
 * Adds ChatViewModel_AssistedFactory to a Dagger map of ViewModelAssistedFactory bindings, keyed
 * by the fully qualified ChatViewModel class name, so a lookup with that string returns this
 * factory.
 */
package com.braverix.suggar.presentation.chat;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ChatViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.braverix.suggar.presentation.chat.ChatViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ChatViewModel_AssistedFactory factory);
}
