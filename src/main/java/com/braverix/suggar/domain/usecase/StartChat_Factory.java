/*
 * Supplies StartChat objects to Dagger from two providers, one for GetGroupedChatMessages and one
 * for ChatRepository. Both are resolved only when get() runs and are then handed to the StartChat
 * constructor through newInstance.
 */
package com.braverix.suggar.domain.usecase;

import com.braverix.suggar.domain.repository.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartChat_Factory implements Factory<StartChat> {
  /**
   * StartChat needs another use case rather than only repositories, so building a StartChat here
   * first asks this provider for a GetGroupedChatMessages.
   */
  private final Provider<GetGroupedChatMessages> getGroupedChatMessagesProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  public StartChat_Factory(Provider<GetGroupedChatMessages> getGroupedChatMessagesProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.getGroupedChatMessagesProvider = getGroupedChatMessagesProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public StartChat get() {
    return newInstance(getGroupedChatMessagesProvider.get(), chatRepositoryProvider.get());
  }

  public static StartChat_Factory create(
      Provider<GetGroupedChatMessages> getGroupedChatMessagesProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new StartChat_Factory(getGroupedChatMessagesProvider, chatRepositoryProvider);
  }

  /**
   * Builds a StartChat from dependencies the caller already holds, bypassing both providers.
   */
  public static StartChat newInstance(GetGroupedChatMessages getGroupedChatMessages,
      ChatRepository chatRepository) {
    return new StartChat(getGroupedChatMessages, chatRepository);
  }
}
