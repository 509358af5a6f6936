/*
 * Supplies Authenticator objects to Dagger by resolving a Context from the held provider at each
 * get call and passing it to newInstance. Several use case factories take an Authenticator
 * provider, which this factory can fill.
 */
package com.braverix.suggar.domain.usecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Authenticator_Factory implements Factory<Authenticator> {
  private final Provider<Context> contextProvider;

  public Authenticator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Authenticator get() {
    return newInstance(contextProvider.get());
  }

  public static Authenticator_Factory create(Provider<Context> contextProvider) {
    return new Authenticator_Factory(contextProvider);
  }

  public static Authenticator newInstance(Context context) {
    return new Authenticator(context);
  }
}
