// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's ViewModelFactoryModules, which no
// registry here serves. The committed component lists these two modules; what they provide is
// made by ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory and
// ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.
package androidx.hilt.lifecycle;

public final class ViewModelFactoryModules {
  private ViewModelFactoryModules() {
  }

  /**
   * Empty here; androidx.hilt's module provides the activity's view model factory.
   */
  @dagger.Module
  public static final class ActivityModule {
    private ActivityModule() {
    }
  }

  @dagger.Module
  public static final class FragmentModule {
    private FragmentModule() {
    }
  }
}
