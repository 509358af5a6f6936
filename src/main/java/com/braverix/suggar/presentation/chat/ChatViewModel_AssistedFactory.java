/*
 * Builds ChatViewModel instances for the Hilt ViewModel factory map. Dagger supplies one Provider
 * per use case when it constructs this object. Each create call asks every Provider for an
 * instance and passes all four to the ChatViewModel constructor. The SavedStateHandle is required
 * by ViewModelAssistedFactory but is not passed on.
 */
package com.braverix.suggar.presentation.chat;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.braverix.suggar.domain.usecase.Authenticator;
import com.braverix.suggar.domain.usecase.GetChatUser;
import com.braverix.suggar.domain.usecase.SendChatMessage;
import com.braverix.suggar.domain.usecase.StartChat;

import javax.inject.Inject;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatViewModel_AssistedFactory implements ViewModelAssistedFactory<ChatViewModel> {
  private final Provider<GetChatUser> getChatUser;

  private final Provider<StartChat> startChat;

  private final Provider<SendChatMessage> sendChatMessage;

  private final Provider<Authenticator> authenticator;

  // The constructor is package-private, so code outside this package reaches it only through
  // Dagger or the Factory class in the same package.
  @Inject
  ChatViewModel_AssistedFactory(Provider<GetChatUser> getChatUser,
      Provider<StartChat> startChat, Provider<SendChatMessage> sendChatMessage,
      Provider<Authenticator> authenticator) {
    this.getChatUser = getChatUser;
    this.startChat = startChat;
    this.sendChatMessage = sendChatMessage;
    this.authenticator = authenticator;
  }

  @Override
  public ChatViewModel create(SavedStateHandle handle) {
    // Providers are resolved here and not in the constructor, so no use case is obtained until a
    // ViewModel is actually requested; arguments follow ChatViewModel's constructor order:
    // GetChatUser, StartChat, SendChatMessage, Authenticator.
    return new ChatViewModel(getChatUser.get(), startChat.get(), sendChatMessage.get(), authenticator.get());
  }
}
