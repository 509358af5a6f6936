// Stand-in for the Dagger factory of androidx.hilt's ViewModelFactoryModules.FragmentModule,
// which no registry here serves: only the static provideFactory that the committed component
// calls.
package androidx.hilt.lifecycle;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory {
  private ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory() {
  }

  /**
   * The fragment's factory: the saved state is the fragment's, the default arguments its
   * arguments.
   */
  public static ViewModelProvider.Factory provideFactory(Fragment fragment, Application application,
      Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
    return new HiltViewModelFactory(fragment, fragment.getArguments(), application,
        viewModelFactories);
  }
}
