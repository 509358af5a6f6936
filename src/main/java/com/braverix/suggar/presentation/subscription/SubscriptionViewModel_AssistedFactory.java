/*
 * Builds SubscriptionViewModel instances, holding one Provider per use case and resolving all
 * three only when create runs, so no use case exists before a ViewModel is requested.
 */
package com.braverix.suggar.presentation.subscription;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.braverix.suggar.domain.usecase.GetStoreSubscriptions;
import com.braverix.suggar.domain.usecase.GetUserPurchases;
import com.braverix.suggar.domain.usecase.PurchaseSubscription;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SubscriptionViewModel_AssistedFactory implements ViewModelAssistedFactory<SubscriptionViewModel> {
  private final Provider<GetStoreSubscriptions> getStoreSubscriptions;

  private final Provider<GetUserPurchases> getUserPurchases;

  private final Provider<PurchaseSubscription> purchaseSubscription;

  /**
   * Package-private, so it is reached through injection or the Factory class in this package.
   */
  @Inject
  SubscriptionViewModel_AssistedFactory(Provider<GetStoreSubscriptions> getStoreSubscriptions,
      Provider<GetUserPurchases> getUserPurchases,
      Provider<PurchaseSubscription> purchaseSubscription) {
    this.getStoreSubscriptions = getStoreSubscriptions;
    this.getUserPurchases = getUserPurchases;
    this.purchaseSubscription = purchaseSubscription;
  }

  @Override
  public SubscriptionViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is accepted but not passed on. Arguments must follow the
    // SubscriptionViewModel constructor order: store subscriptions, user purchases, then purchase.
    // Each call asks all three Providers again.
    return new SubscriptionViewModel(getStoreSubscriptions.get(), getUserPurchases.get(), purchaseSubscription.get());
  }
}
