/*
 * Declares the one method through which a ChatFragment receives its injected dependencies.
 */
package com.braverix.suggar.presentation.chat;

public interface ChatFragment_GeneratedInjector {
  void injectChatFragment(ChatFragment unsafeCasted);
}
