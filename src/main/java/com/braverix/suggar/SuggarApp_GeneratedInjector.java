/*
 * Declares one method that fills a given SuggarApp; the root component, SingletonC, extends it.
 */
package com.braverix.suggar;

public interface SuggarApp_GeneratedInjector {
  void injectSuggarApp(SuggarApp suggarApp);
}
