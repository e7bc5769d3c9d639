/*
 * Supplies the app's dagger bindings. There is one database instance per component, and the IO and
 * main coroutine dispatchers are told apart by the names "io" and "main". Two methods only
 * re-expose objects the graph already builds under an interface, so a class that asks for
 * EventSyncer or IxlaBexEventSource receives the EventTracker or IxlaBexAnalyticsManager instead.
 */
package app.di;

import android.app.Application;

import analytics.ixlabex.IxlaBexEventSource;

import app.analytics.EventSyncer;
import app.analytics.EventTracker;

import dagger.Module;
import dagger.Provides;

import in.braneren.trainmanandroidapp.sqlite.BranerenDatabase;

import javax.inject.Named;
import javax.inject.Singleton;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Application-wide bindings that no other module holds: the database, the two dispatchers the
 * analytics manager runs on, and the interfaces the analytics classes are injected as.
 */
@Module
public final class AppModule {

  @Provides
  @Singleton
  public final BranerenDatabase provideDatabase(Application application) {
    return BranerenDatabase.instance(application);
  }

  @Provides
  @Named("io")
  public final CoroutineDispatcher provideIoDispatcher() {
    return Dispatchers.getIO();
  }

  @Provides
  @Named("main")
  public final CoroutineDispatcher provideMainDispatcher() {
    return Dispatchers.getMain();
  }

  /**
   * EventTracker is handed out wherever an EventSyncer is injected, so it must implement that
   * interface.
   */
  @Provides
  public final EventSyncer provideEventSyncer(EventTracker tracker) {
    return tracker;
  }

  @Provides
  public final IxlaBexEventSource provideIxlaBexEventSource(analytics.ixlabex.IxlaBexAnalyticsManager manager) {
    return manager;
  }

  /**
   * Unscoped, so dagger calls this for every injection and each user gets its own Gson.
   */
  @Provides
  public final com.google.gson.Gson provideJsonHelper() {
    return new com.google.gson.Gson();
  }
}
