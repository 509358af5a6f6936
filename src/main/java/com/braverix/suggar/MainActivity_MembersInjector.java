/*
 * Fills a MainActivity's checkUserSubscription and getUser fields from two providers captured by
 * the constructor or by create. injectMembers asks each provider once per call and passes the
 * results to the static setters, which write the fields directly, so those fields must be visible
 * from this package.
 */
package com.braverix.suggar;

import com.braverix.suggar.domain.usecase.CheckUserSubscription;
import com.braverix.suggar.domain.usecase.GetUser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<CheckUserSubscription> checkUserSubscriptionProvider;

  private final Provider<GetUser> getUserProvider;

  public MainActivity_MembersInjector(Provider<CheckUserSubscription> checkUserSubscriptionProvider,
      Provider<GetUser> getUserProvider) {
    this.checkUserSubscriptionProvider = checkUserSubscriptionProvider;
    this.getUserProvider = getUserProvider;
  }

  /**
   * Static factory that returns the same injector the constructor builds, typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<MainActivity> create(
      Provider<CheckUserSubscription> checkUserSubscriptionProvider,
      Provider<GetUser> getUserProvider) {
    return new MainActivity_MembersInjector(checkUserSubscriptionProvider, getUserProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectCheckUserSubscription(instance, checkUserSubscriptionProvider.get());
    injectGetUser(instance, getUserProvider.get());
  }

  public static void injectCheckUserSubscription(MainActivity instance,
      CheckUserSubscription checkUserSubscription) {
    instance.checkUserSubscription = checkUserSubscription;
  }

  public static void injectGetUser(MainActivity instance, GetUser getUser) {
    instance.getUser = getUser;
  }
}
