/*
 * Declares one method that fills a given MainActivity; the activity component, ActivityC, extends
 * it.
 */
package com.braverix.suggar;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
