// Stand-in for the Dagger factory of androidx.hilt's ViewModelFactoryModules.ActivityModule,
// which no registry here serves: only the static provideFactory that the committed component
// calls.
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory {
  private ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory() {
  }

  /**
   * The activity's factory: the saved state is the activity's, the default arguments the extras
   * of the intent that started it.
   */
  public static ViewModelProvider.Factory provideFactory(Activity activity, Application application,
      Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
    Intent intent = activity.getIntent();
    return new HiltViewModelFactory((ComponentActivity) activity,
        intent != null ? intent.getExtras() : null, application, viewModelFactories);
  }
}
