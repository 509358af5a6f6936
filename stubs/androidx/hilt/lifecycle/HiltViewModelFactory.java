// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's view model factory, which no registry
// here serves: a ViewModel is made by the assisted factory registered under its class name, with
// its SavedStateHandle. A class that has none is made by SavedStateViewModelFactory.
package androidx.hilt.lifecycle;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

final class HiltViewModelFactory extends AbstractSavedStateViewModelFactory {
  private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories;

  private final SavedStateViewModelFactory delegate;

  HiltViewModelFactory(@NonNull SavedStateRegistryOwner owner, @Nullable Bundle defaultArgs,
      @NonNull Application application,
      @NonNull Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
    super(owner, defaultArgs);
    this.viewModelFactories = viewModelFactories;
    this.delegate = new SavedStateViewModelFactory(application, owner, defaultArgs);
  }

  @NonNull
  @Override
  protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
      @NonNull SavedStateHandle handle) {
    Provider<ViewModelAssistedFactory<? extends ViewModel>> factory =
        viewModelFactories.get(modelClass.getName());
    if (factory == null) {
      return delegate.create(key, modelClass);
    }
    return modelClass.cast(factory.get().create(handle));
  }
}
