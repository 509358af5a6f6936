/*
 * A component implementing this interface supplies dependencies to a ProfileRelationshipFragment.
 */
package com.braverix.suggar.presentation.profile.edit;

public interface ProfileRelationshipFragment_GeneratedInjector {
  void injectProfileRelationshipFragment(
      ProfileRelationshipFragment profileRelationshipFragment);
}
