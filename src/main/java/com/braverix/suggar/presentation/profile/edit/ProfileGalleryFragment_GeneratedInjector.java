/*
 * A component implementing this interface supplies dependencies to a ProfileGalleryFragment.
 */
package com.braverix.suggar.presentation.profile.edit;

public interface ProfileGalleryFragment_GeneratedInjector {
  void injectProfileGalleryFragment(ProfileGalleryFragment profileGalleryFragment);
}
