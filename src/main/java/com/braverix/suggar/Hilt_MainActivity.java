/*
 * Injects MainActivity from the Hilt activity component, which generatedComponent exposes. The
 * component manager is created on first request under double-checked locking, so every caller gets
 * the same component. Injection has to finish before the superclass onCreate runs.
 */
package com.braverix.suggar;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.braverix.suggar.core.presentation.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base class that Hilt's Gradle plugin would place under MainActivity. It builds the activity
 * component from the retained one, injects MainActivity before its layout is set and hands out
 * that component's ViewModel factory.
 */
public abstract class Hilt_MainActivity extends BaseActivity
    implements GeneratedComponentManager<Object> {
  /**
   * Made on first use: its constructor reads the activity's ViewModelStore, which exists only
   * once the activity is attached.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Guards the one-time creation of componentManager, so two threads asking at once never build
   * two managers.
   */
  private final Object componentManagerLock = new Object();

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so injected fields are already set for anything the
    // superclass onCreate triggers.
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    // The outer check skips the lock once the manager exists. The inner check stops a second
    // thread that waited on the lock from replacing it. The field is volatile, so other threads
    // see the finished reference.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * The component is cast to MainActivity's generated injector, and this is cast to MainActivity
   * without a check, which holds only when the concrete class is MainActivity.
   */
  protected void inject() {
    ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
