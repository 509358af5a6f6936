/*
 * Declares the one method through which a LikedMeFragment receives its injected dependencies.
 */
package com.braverix.suggar.presentation.chatlist.likedme;

public interface LikedMeFragment_GeneratedInjector {
  void injectLikedMeFragment(LikedMeFragment unsafeCasted);
}
