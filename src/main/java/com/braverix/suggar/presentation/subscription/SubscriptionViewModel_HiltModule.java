/*
 * Adds SubscriptionViewModel_AssistedFactory to a Dagger map of ViewModel assisted factories,
 * keyed by the SubscriptionViewModel class name.
 */
package com.braverix.suggar.presentation.subscription;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SubscriptionViewModel_HiltModule {
  /**
   * The key must match the ViewModel class name exactly, or that class will not find this entry.
   */
  @Binds
  @IntoMap
  @StringKey("com.braverix.suggar.presentation.subscription.SubscriptionViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(SubscriptionViewModel_AssistedFactory factory);
}
