/*
 * Supplies SuggarApp's fields from the singleton component. A supplier builds that component with
 * this application as its context, and the manager calls the supplier when the component is first
 * requested. Injection happens at the start of onCreate.
 */
package com.braverix.suggar;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base class that Hilt's Gradle plugin would place under SuggarApp. It builds the singleton
 * component on first use and injects SuggarApp before its own onCreate runs.
 */
public abstract class Hilt_SuggarApp extends Application
    implements GeneratedComponentManager<Object> {
  /**
   * Handing this application to ApplicationContextModule makes it the Context that the component's
   * bindings receive.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerSuggarApp_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_SuggarApp.this))
              .build();
        }
      });

  @CallSuper
  @Override
  public void onCreate() {
    ((SuggarApp_GeneratedInjector) generatedComponent()).injectSuggarApp(UnsafeCasts.<SuggarApp>unsafeCast(this));
    // The superclass call comes after injection, so the framework's onCreate and any code after it
    // see fields that are already set.
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }
}
