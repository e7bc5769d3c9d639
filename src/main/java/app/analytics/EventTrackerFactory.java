/*
 * Dagger factory that builds an EventTracker from a database, a Retrofit events API and the sync
 * state, each taken from its own provider. get resolves all three providers on every call and
 * passes them to newInstance, which calls the EventTracker constructor directly.
 */
package app.analytics;

import in.braneren.trainmanandroidapp.analytics.api.TMEventRetofitInterface;
import in.braneren.trainmanandroidapp.sqlite.BranerenDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EventTrackerFactory implements Factory<EventTracker> {
  public final Provider<BranerenDatabase> databaseProvider;

  public final Provider<TMEventRetofitInterface> apiProvider;

  public final Provider<EventSyncState> syncStateProvider;

  public EventTrackerFactory(Provider<BranerenDatabase> databaseProvider,
      Provider<TMEventRetofitInterface> apiProvider, Provider<EventSyncState> syncStateProvider) {
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
    this.syncStateProvider = syncStateProvider;
  }

  @Override
  public EventTracker get() {
    // The arguments must stay in the constructor's order: database, API, then sync state. Whether
    // each get returns a shared object depends on how the provider is bound, not on this factory.
    return newInstance(databaseProvider.get(), apiProvider.get(), syncStateProvider.get());
  }

  public static EventTrackerFactory create(Provider<BranerenDatabase> databaseProvider,
      Provider<TMEventRetofitInterface> apiProvider, Provider<EventSyncState> syncStateProvider) {
    return new EventTrackerFactory(databaseProvider, apiProvider, syncStateProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold all three dependencies.
   */
  public static EventTracker newInstance(BranerenDatabase database,
      TMEventRetofitInterface tmRetrofitInterface, EventSyncState syncState) {
    return new EventTracker(database, tmRetrofitInterface, syncState);
  }
}
