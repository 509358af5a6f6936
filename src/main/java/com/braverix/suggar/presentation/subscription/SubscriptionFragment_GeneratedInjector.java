/*
 * Declares the one method through which a SubscriptionFragment receives its injected members.
 */
package com.braverix.suggar.presentation.subscription;

public interface SubscriptionFragment_GeneratedInjector {
  void injectSubscriptionFragment(SubscriptionFragment subscriptionFragment);
}
