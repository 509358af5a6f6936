/*
 * Connects ProfileGalleryFragment to Hilt: onAttach fetches the fragment component and injects the
 * subclass, and ViewModels are built from that same component.
 */
package com.braverix.suggar.presentation.profile.edit;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base class that Hilt's Gradle plugin would place under the @AndroidEntryPoint fragment.
 * It reaches the fragment component through the host activity's, injects the fragment when it
 * attaches and hands out that component's ViewModel factory.
 */
public abstract class Hilt_ProfileGalleryFragment extends Fragment
    implements GeneratedComponentManager<Object> {
  /**
   * Bound to this fragment; it reaches the host activity's component, so it can only produce a
   * component once the fragment is attached.
   */
  private final FragmentComponentManager componentManager = new FragmentComponentManager(this);

  Hilt_ProfileGalleryFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * super.onAttach runs first so the host exists before the component is requested; injection then
   * finishes before onCreate.
   */
  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  /**
   * The cast assumes this object is a ProfileGalleryFragment, the only type the injector method
   * accepts.
   */
  protected void inject() {
    ((ProfileGalleryFragment_GeneratedInjector) generatedComponent()).injectProfileGalleryFragment(UnsafeCasts.<ProfileGalleryFragment>unsafeCast(this));
  }

  /**
   * Hilt's factory, so ViewModels requested by this fragment get their dependencies from the
   * fragment component.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }
}
