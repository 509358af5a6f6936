/*
 * Builds SendVerification objects for a Dagger object graph from four providers: an Authenticator,
 * a UserRepository, an ImagesRepository and a FileHelper. The constructor and create() only store
 * these providers. Each get() then resolves all four and passes them through newInstance to the
 * SendVerification constructor, in that fixed order.
 */
package com.braverix.suggar.domain.usecase;

import com.braverix.suggar.core.platform.FileHelper;
import com.braverix.suggar.domain.repository.ImagesRepository;
import com.braverix.suggar.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendVerification_Factory implements Factory<SendVerification> {
  /**
   * The providers are kept unresolved, so no dependency is built until a SendVerification is
   * requested. A null provider is not caught here; it fails only at get(), with a
   * NullPointerException.
   */
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ImagesRepository> imagesRepositoryProvider;

  private final Provider<FileHelper> fileHelperProvider;

  public SendVerification_Factory(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ImagesRepository> imagesRepositoryProvider,
      Provider<FileHelper> fileHelperProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.imagesRepositoryProvider = imagesRepositoryProvider;
    this.fileHelperProvider = fileHelperProvider;
  }

  @Override
  public SendVerification get() {
    // Each call asks every provider again and returns a new SendVerification, because the factory
    // itself caches nothing. The four values are resolved left to right before the constructor
    // runs.
    return newInstance(authenticatorProvider.get(), userRepositoryProvider.get(), imagesRepositoryProvider.get(), fileHelperProvider.get());
  }

  public static SendVerification_Factory create(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ImagesRepository> imagesRepositoryProvider,
      Provider<FileHelper> fileHelperProvider) {
    return new SendVerification_Factory(authenticatorProvider, userRepositoryProvider, imagesRepositoryProvider, fileHelperProvider);
  }

  /**
   * Lets code that already holds the four dependencies build a SendVerification directly, without
   * providers.
   */
  public static SendVerification newInstance(Authenticator authenticator,
      UserRepository userRepository, ImagesRepository imagesRepository, FileHelper fileHelper) {
    return new SendVerification(authenticator, userRepository, imagesRepository, fileHelper);
  }
}
