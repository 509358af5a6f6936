/*
 * Creates VerifyViewModel instances, resolving the SendVerification Provider each time create
 * runs.
 */
package com.braverix.suggar.presentation.verify;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.braverix.suggar.domain.usecase.SendVerification;

import javax.inject.Inject;
import javax.inject.Provider;

public final class VerifyViewModel_AssistedFactory implements ViewModelAssistedFactory<VerifyViewModel> {
  private final Provider<SendVerification> sendVerification;

  @Inject
  VerifyViewModel_AssistedFactory(Provider<SendVerification> sendVerification) {
    this.sendVerification = sendVerification;
  }

  @Override
  public VerifyViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is ignored. Every new ViewModel takes whatever SendVerification the
    // Provider returns at that moment.
    return new VerifyViewModel(sendVerification.get());
  }
}
