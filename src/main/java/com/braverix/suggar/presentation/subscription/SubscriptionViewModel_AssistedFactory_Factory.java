/*
 * Supplies SubscriptionViewModel_AssistedFactory objects to Dagger from three Providers held since
 * construction. get delegates to newInstance, which passes the Providers themselves rather than
 * their values, so nothing is resolved until the assisted factory's create runs. The static create
 * builds this Factory from the same three Providers, and newInstance builds the assisted factory
 * without needing an instance of this class.
 */
package com.braverix.suggar.presentation.subscription;

import com.braverix.suggar.domain.usecase.GetStoreSubscriptions;
import com.braverix.suggar.domain.usecase.GetUserPurchases;
import com.braverix.suggar.domain.usecase.PurchaseSubscription;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionViewModel_AssistedFactory_Factory implements Factory<SubscriptionViewModel_AssistedFactory> {
  private final Provider<GetStoreSubscriptions> getStoreSubscriptionsProvider;

  private final Provider<GetUserPurchases> getUserPurchasesProvider;

  private final Provider<PurchaseSubscription> purchaseSubscriptionProvider;

  public SubscriptionViewModel_AssistedFactory_Factory(
      Provider<GetStoreSubscriptions> getStoreSubscriptionsProvider,
      Provider<GetUserPurchases> getUserPurchasesProvider,
      Provider<PurchaseSubscription> purchaseSubscriptionProvider) {
    this.getStoreSubscriptionsProvider = getStoreSubscriptionsProvider;
    this.getUserPurchasesProvider = getUserPurchasesProvider;
    this.purchaseSubscriptionProvider = purchaseSubscriptionProvider;
  }

  @Override
  public SubscriptionViewModel_AssistedFactory get() {
    // Returns a new assisted factory on every call, because this class caches nothing.
    return newInstance(getStoreSubscriptionsProvider, getUserPurchasesProvider, purchaseSubscriptionProvider);
  }

  public static SubscriptionViewModel_AssistedFactory_Factory create(
      Provider<GetStoreSubscriptions> getStoreSubscriptionsProvider,
      Provider<GetUserPurchases> getUserPurchasesProvider,
      Provider<PurchaseSubscription> purchaseSubscriptionProvider) {
    return new SubscriptionViewModel_AssistedFactory_Factory(getStoreSubscriptionsProvider, getUserPurchasesProvider, purchaseSubscriptionProvider);
  }

  /**
   * Provider order here and in the constructor must stay the same: store subscriptions, user
   * purchases, then purchase subscription. Swapping two Providers of different types would fail to
   * compile, but the order is still fixed by the parameter lists.
   */
  public static SubscriptionViewModel_AssistedFactory newInstance(
      Provider<GetStoreSubscriptions> getStoreSubscriptionsProvider,
      Provider<GetUserPurchases> getUserPurchasesProvider,
      Provider<PurchaseSubscription> purchaseSubscriptionProvider) {
    return new SubscriptionViewModel_AssistedFactory(getStoreSubscriptionsProvider, getUserPurchasesProvider, purchaseSubscriptionProvider);
  }
}
