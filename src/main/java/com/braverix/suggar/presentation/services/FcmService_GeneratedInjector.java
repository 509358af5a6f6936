/*
 * A component implementing this interface supplies dependencies to an FcmService instance.
 */
package com.braverix.suggar.presentation.services;

public interface FcmService_GeneratedInjector {
  void injectFcmService(FcmService fcmService);
}
