/*
 * Dagger factory for EventSyncState, which needs no dependencies. create hands out the one factory
 * kept in InstanceHolder, while get and newInstance each construct a new EventSyncState.
 */
package app.analytics;

import dagger.internal.Factory;

public final class EventSyncStateFactory implements Factory<EventSyncState> {
  @Override
  public EventSyncState get() {
    return newInstance();
  }

  public static EventSyncStateFactory create() {
    return InstanceHolder.getInstance();
  }

  public static EventSyncState newInstance() {
    return new EventSyncState();
  }

  public static final class InstanceHolder {
    public static final EventSyncStateFactory INSTANCE = new EventSyncStateFactory();

    public static EventSyncStateFactory getInstance() {
      return INSTANCE;
    }
  }
}
