/*
 * Dagger Factory that produces ChatViewModel_AssistedFactory objects. It keeps the four use-case
 * Providers it was built with and, on each get, hands those same Provider objects, not their
 * values, to newInstance. newInstance calls the package-private constructor of the assisted
 * factory. create builds the Factory itself from the same four Providers in the same order, so a
 * component can hold one Factory and call get whenever it needs an assisted factory.
 */
package com.braverix.suggar.presentation.chat;

import com.braverix.suggar.domain.usecase.Authenticator;
import com.braverix.suggar.domain.usecase.GetChatUser;
import com.braverix.suggar.domain.usecase.SendChatMessage;
import com.braverix.suggar.domain.usecase.StartChat;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatViewModel_AssistedFactory_Factory implements Factory<ChatViewModel_AssistedFactory> {
  private final Provider<GetChatUser> getChatUserProvider;

  private final Provider<StartChat> startChatProvider;

  private final Provider<SendChatMessage> sendChatMessageProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public ChatViewModel_AssistedFactory_Factory(Provider<GetChatUser> getChatUserProvider,
      Provider<StartChat> startChatProvider, Provider<SendChatMessage> sendChatMessageProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.getChatUserProvider = getChatUserProvider;
    this.startChatProvider = startChatProvider;
    this.sendChatMessageProvider = sendChatMessageProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public ChatViewModel_AssistedFactory get() {
    // Every call builds a new ChatViewModel_AssistedFactory, but all of them share the same four
    // Provider objects; nothing is resolved until that assisted factory's create runs.
    return newInstance(getChatUserProvider, startChatProvider, sendChatMessageProvider, authenticatorProvider);
  }

  // A static wrapper around the public constructor that takes the arguments in the same order.
  public static ChatViewModel_AssistedFactory_Factory create(
      Provider<GetChatUser> getChatUserProvider, Provider<StartChat> startChatProvider,
      Provider<SendChatMessage> sendChatMessageProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new ChatViewModel_AssistedFactory_Factory(getChatUserProvider, startChatProvider, sendChatMessageProvider, authenticatorProvider);
  }

  public static ChatViewModel_AssistedFactory newInstance(Provider<GetChatUser> getChatUserProvider,
      Provider<StartChat> startChatProvider, Provider<SendChatMessage> sendChatMessageProvider,
      Provider<Authenticator> authenticatorProvider) {
    // Passes the Providers through unchanged, in the order GetChatUser, StartChat,
    // SendChatMessage, Authenticator, to match the assisted factory's constructor.
    return new ChatViewModel_AssistedFactory(getChatUserProvider, startChatProvider, sendChatMessageProvider, authenticatorProvider);
  }
}
