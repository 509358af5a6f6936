/*
 * A component implementing this interface supplies dependencies to a ProfileMusicFragment.
 */
package com.braverix.suggar.presentation.profile.edit;

public interface ProfileMusicFragment_GeneratedInjector {
  void injectProfileMusicFragment(ProfileMusicFragment profileMusicFragment);
}
