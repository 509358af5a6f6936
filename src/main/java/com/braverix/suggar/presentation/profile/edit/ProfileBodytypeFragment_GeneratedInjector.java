/*
 * A component implementing this interface supplies dependencies to a ProfileBodytypeFragment.
 */
package com.braverix.suggar.presentation.profile.edit;

public interface ProfileBodytypeFragment_GeneratedInjector {
  void injectProfileBodytypeFragment(ProfileBodytypeFragment profileBodytypeFragment);
}
