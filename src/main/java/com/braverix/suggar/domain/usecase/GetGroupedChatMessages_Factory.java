/*
 * Supplies GetGroupedChatMessages objects, whose constructor takes no arguments, so one stateless
 * factory is shared through a holder class.
 */
package com.braverix.suggar.domain.usecase;

import dagger.internal.Factory;

public final class GetGroupedChatMessages_Factory implements Factory<GetGroupedChatMessages> {
  @Override
  public GetGroupedChatMessages get() {
    return newInstance();
  }

  public static GetGroupedChatMessages_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetGroupedChatMessages newInstance() {
    return new GetGroupedChatMessages();
  }

  /**
   * The JVM initializes this class on first access to INSTANCE, giving lazy, thread-safe creation
   * of the single factory.
   */
  private static final class InstanceHolder {
    private static final GetGroupedChatMessages_Factory INSTANCE = new GetGroupedChatMessages_Factory();
  }
}
