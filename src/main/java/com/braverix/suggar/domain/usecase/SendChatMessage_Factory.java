/*
 * Supplies SendChatMessage objects to Dagger from an Authenticator provider and a ChatRepository
 * provider. get resolves both on each call and hands them to newInstance, which runs the
 * constructor.
 */
package com.braverix.suggar.domain.usecase;

import com.braverix.suggar.domain.repository.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendChatMessage_Factory implements Factory<SendChatMessage> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  public SendChatMessage_Factory(Provider<Authenticator> authenticatorProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public SendChatMessage get() {
    // A new SendChatMessage is built per call; the Authenticator is resolved before the
    // ChatRepository because Java evaluates arguments left to right.
    return newInstance(authenticatorProvider.get(), chatRepositoryProvider.get());
  }

  public static SendChatMessage_Factory create(Provider<Authenticator> authenticatorProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new SendChatMessage_Factory(authenticatorProvider, chatRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold both values.
   */
  public static SendChatMessage newInstance(Authenticator authenticator,
      ChatRepository chatRepository) {
    return new SendChatMessage(authenticator, chatRepository);
  }
}
