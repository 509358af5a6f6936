/*
 * Declares the one method through which a ChatListFragment receives its injected dependencies.
 */
package com.braverix.suggar.presentation.chatlist;

public interface ChatListFragment_GeneratedInjector {
  void injectChatListFragment(ChatListFragment unsafeCasted);
}
