/*
 * Supplies an ImagesRepository that RepositoryModule builds from a FileHelper, the type that
 * HelperModule_ProvideFileHelperFactory produces. The FileHelper is resolved from the provider on
 * each get(), and the result must be non-null.
 */
package com.braverix.suggar.core.di;

import com.braverix.suggar.core.platform.FileHelper;
import com.braverix.suggar.domain.repository.ImagesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideImagesRepositoryFactory implements Factory<ImagesRepository> {
  private final Provider<FileHelper> fileHelperProvider;

  public RepositoryModule_ProvideImagesRepositoryFactory(Provider<FileHelper> fileHelperProvider) {
    this.fileHelperProvider = fileHelperProvider;
  }

  @Override
  public ImagesRepository get() {
    // Because the provider is resolved here and not in the constructor, the factory can be wired
    // before the FileHelper binding is ready to build.
    return provideImagesRepository(fileHelperProvider.get());
  }

  public static RepositoryModule_ProvideImagesRepositoryFactory create(
      Provider<FileHelper> fileHelperProvider) {
    return new RepositoryModule_ProvideImagesRepositoryFactory(fileHelperProvider);
  }

  public static ImagesRepository provideImagesRepository(FileHelper fileHelper) {
    return Preconditions.checkNotNull(RepositoryModule.INSTANCE.provideImagesRepository(fileHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
