/*
 * Builds UserSignUp objects for Dagger from four providers: a UserRepository, an ImagesRepository,
 * a FileHelper and an Authenticator. The constructor and create() only store them, and each get()
 * resolves all four and passes them through newInstance to the UserSignUp constructor.
 */
package com.braverix.suggar.domain.usecase;

import com.braverix.suggar.core.platform.FileHelper;
import com.braverix.suggar.domain.repository.ImagesRepository;
import com.braverix.suggar.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSignUp_Factory implements Factory<UserSignUp> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ImagesRepository> imagesRepositoryProvider;

  private final Provider<FileHelper> fileHelperProvider;

  /**
   * Unlike the factories for UserModify and SendVerification, the Authenticator comes last here.
   * Because all four parameters have distinct types, putting them in the wrong order fails to
   * compile rather than mixing them up.
   */
  private final Provider<Authenticator> authenticatorProvider;

  public UserSignUp_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ImagesRepository> imagesRepositoryProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.imagesRepositoryProvider = imagesRepositoryProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public UserSignUp get() {
    // The four dependencies are resolved left to right on every call, and each call returns a new
    // UserSignUp.
    return newInstance(userRepositoryProvider.get(), imagesRepositoryProvider.get(), fileHelperProvider.get(), authenticatorProvider.get());
  }

  public static UserSignUp_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<ImagesRepository> imagesRepositoryProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new UserSignUp_Factory(userRepositoryProvider, imagesRepositoryProvider, fileHelperProvider, authenticatorProvider);
  }

  /**
   * Builds a UserSignUp directly from dependencies the caller already holds, with no providers
   * involved.
   */
  public static UserSignUp newInstance(UserRepository userRepository,
      ImagesRepository imagesRepository, FileHelper fileHelper, Authenticator authenticator) {
    return new UserSignUp(userRepository, imagesRepository, fileHelper, authenticator);
  }
}
