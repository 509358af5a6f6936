/*
 * Supplies ImagesFirebaseImpl objects to Dagger by resolving a FileHelper from the held provider
 * on each get call and passing it to newInstance, which runs the constructor.
 */
package com.braverix.suggar.data.source;

import com.braverix.suggar.core.platform.FileHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImagesFirebaseImpl_Factory implements Factory<ImagesFirebaseImpl> {
  private final Provider<FileHelper> fileHelperProvider;

  public ImagesFirebaseImpl_Factory(Provider<FileHelper> fileHelperProvider) {
    this.fileHelperProvider = fileHelperProvider;
  }

  @Override
  public ImagesFirebaseImpl get() {
    // Each call builds a new ImagesFirebaseImpl; whether the FileHelper is shared depends on how
    // its provider is bound.
    return newInstance(fileHelperProvider.get());
  }

  public static ImagesFirebaseImpl_Factory create(Provider<FileHelper> fileHelperProvider) {
    return new ImagesFirebaseImpl_Factory(fileHelperProvider);
  }

  public static ImagesFirebaseImpl newInstance(FileHelper fileHelper) {
    return new ImagesFirebaseImpl(fileHelper);
  }
}
