/*
 * Supplies VerifyViewModel_AssistedFactory objects to Dagger. get goes through newInstance, which
 * wraps the held Provider itself, so SendVerification is resolved only inside the assisted
 * factory's create. The static create builds this Factory from that Provider.
 */
package com.braverix.suggar.presentation.verify;

import com.braverix.suggar.domain.usecase.SendVerification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyViewModel_AssistedFactory_Factory implements Factory<VerifyViewModel_AssistedFactory> {
  private final Provider<SendVerification> sendVerificationProvider;

  public VerifyViewModel_AssistedFactory_Factory(
      Provider<SendVerification> sendVerificationProvider) {
    this.sendVerificationProvider = sendVerificationProvider;
  }

  @Override
  public VerifyViewModel_AssistedFactory get() {
    // Each call builds a separate assisted factory around the same Provider.
    return newInstance(sendVerificationProvider);
  }

  public static VerifyViewModel_AssistedFactory_Factory create(
      Provider<SendVerification> sendVerificationProvider) {
    return new VerifyViewModel_AssistedFactory_Factory(sendVerificationProvider);
  }

  public static VerifyViewModel_AssistedFactory newInstance(
      Provider<SendVerification> sendVerificationProvider) {
    return new VerifyViewModel_AssistedFactory(sendVerificationProvider);
  }
}
