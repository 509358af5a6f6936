/*
 * A component implementing this interface supplies dependencies to a ProfileEditFragment.
 */
package com.braverix.suggar.presentation.profile.edit;

public interface ProfileEditFragment_GeneratedInjector {
  void injectProfileEditFragment(ProfileEditFragment profileEditFragment);
}
