/*
 * Supplies IxlaBexAnalyticsManager objects to Dagger from four providers. Three of them feed the
 * constructor through newInstance, and the fourth goes to
 * IxlaBexEventInjector.injectIxlaBexEventSource once the object exists. create only wraps the
 * constructor. get() pulls a value from every provider on each call, so whether dependencies are
 * shared between managers depends on how those providers are scoped.
 */
package analytics.ixlabex;

import app.analytics.EventSyncer;

import kotlinx.coroutines.CoroutineDispatcher;

import in.braneren.trainmanandroidapp.sqlite.BranerenDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get() builds a new IxlaBexAnalyticsManager in two steps: construct it, then inject the
 * event source field.
 */
public final class IxlaBexEventFactory implements Factory<IxlaBexAnalyticsManager> {
  public final Provider<BranerenDatabase> sqliteDbHelperProvider;

  /**
   * This provider and the next one have the same type, CoroutineDispatcher, so only their position
   * tells them apart when they are passed on.
   */
  public final Provider<CoroutineDispatcher> branerenClientProvider;

  public final Provider<CoroutineDispatcher> branerenAdditionalClientProvider;

  public final Provider<EventSyncer> ixlaBexEventSourceProvider;

  public IxlaBexEventFactory(Provider<BranerenDatabase> sqliteDbHelperProvider,
      Provider<CoroutineDispatcher> branerenClientProvider,
      Provider<CoroutineDispatcher> branerenAdditionalClientProvider,
      Provider<EventSyncer> ixlaBexEventSourceProvider) {
    this.sqliteDbHelperProvider = sqliteDbHelperProvider;
    this.branerenClientProvider = branerenClientProvider;
    this.branerenAdditionalClientProvider = branerenAdditionalClientProvider;
    this.ixlaBexEventSourceProvider = ixlaBexEventSourceProvider;
  }

  @Override
  public IxlaBexAnalyticsManager get() {
    // Providers are read in constructor order: database, then branerenClient, then
    // branerenAdditionalClient. Swapping the two dispatchers would still compile.
    IxlaBexAnalyticsManager instance = newInstance(sqliteDbHelperProvider.get(), branerenClientProvider.get(), branerenAdditionalClientProvider.get());
    // Runs before the return, so a caller never gets a manager whose analyticsManager field is
    // still unset.
    IxlaBexEventInjector.injectIxlaBexEventSource(instance, ixlaBexEventSourceProvider.get());
    return instance;
  }

  /**
   * Only stores the four providers; none of them is queried until get() runs.
   */
  public static IxlaBexEventFactory create(Provider<BranerenDatabase> sqliteDbHelperProvider,
      Provider<CoroutineDispatcher> branerenClientProvider,
      Provider<CoroutineDispatcher> branerenAdditionalClientProvider,
      Provider<EventSyncer> ixlaBexEventSourceProvider) {
    return new IxlaBexEventFactory(sqliteDbHelperProvider, branerenClientProvider, branerenAdditionalClientProvider, ixlaBexEventSourceProvider);
  }

  /**
   * This skips field injection, so a caller must also run injectIxlaBexEventSource.
   */
  public static IxlaBexAnalyticsManager newInstance(BranerenDatabase sqliteDbHelper,
      CoroutineDispatcher branerenClient, CoroutineDispatcher branerenAdditionalClient) {
    return new IxlaBexAnalyticsManager(sqliteDbHelper, branerenClient, branerenAdditionalClient);
  }
}
