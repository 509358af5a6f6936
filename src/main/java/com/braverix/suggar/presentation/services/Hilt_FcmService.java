/*
 * Connects FcmService to Hilt by injecting it from a service component at creation.
 */
package com.braverix.suggar.presentation.services;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base class that Hilt's Gradle plugin would place under FcmService. It builds the service
 * component from the application's and injects FcmService before its onCreate runs.
 */
public abstract class Hilt_FcmService extends FirebaseMessagingService
    implements GeneratedComponentManager<Object> {
  /**
   * Bound to this service; the component it hands out derives from the application's component.
   */
  private final ServiceComponentManager componentManager = new ServiceComponentManager(this);

  /**
   * Injection comes before super.onCreate, so FcmService's fields are already set when
   * FirebaseMessagingService's own startup and later callbacks run.
   */
  @CallSuper
  @Override
  public void onCreate() {
    ((FcmService_GeneratedInjector) generatedComponent()).injectFcmService(UnsafeCasts.<FcmService>unsafeCast(this));
    super.onCreate();
  }

  /**
   * Final, so every caller gets the manager's component.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }
}
