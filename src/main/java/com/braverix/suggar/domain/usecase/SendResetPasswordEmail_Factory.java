/*
 * Supplies SendResetPasswordEmail objects to Dagger. Its only dependency is a UserRepository, with
 * no Authenticator; it is resolved from the held provider at each get call and passed to
 * newInstance.
 */
package com.braverix.suggar.domain.usecase;

import com.braverix.suggar.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendResetPasswordEmail_Factory implements Factory<SendResetPasswordEmail> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SendResetPasswordEmail_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SendResetPasswordEmail get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static SendResetPasswordEmail_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    // Wraps the provider without resolving it, so the repository is not obtained until get runs.
    return new SendResetPasswordEmail_Factory(userRepositoryProvider);
  }

  public static SendResetPasswordEmail newInstance(UserRepository userRepository) {
    return new SendResetPasswordEmail(userRepository);
  }
}
