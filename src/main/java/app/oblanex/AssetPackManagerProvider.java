/*
 * Builds a new AssetPackManager on each get() call by pulling one value from each of its ten
 * providers. Eight dependencies are resolved right away and cast to their concrete types. The
 * session client and I/O executor providers are instead wrapped with DoubleCheck.provider and
 * passed as providers, so the manager resolves them itself later. A bad binding surfaces here as a
 * ClassCastException on the matching cast, not inside the manager.
 */
package app.oblanex;

import app.core.DoubleCheck;
import app.core.DoubleCheckProvider;
import app.core.Provider;
import app.extraction.ServiceStarter;
import app.notifications.SessionNotifier;

public final class AssetPackManagerProvider implements Provider {
  public final Provider storeProvider;
  public final Provider clientProvider;
  public final Provider syncStateProvider;
  public final Provider notifierProvider;
  public final Provider serviceClientProvider;
  public final Provider stateManagerProvider;
  public final Provider settingsProvider;
  public final Provider executorProvider;
  public final Provider extractionServiceStarterProvider;
  public final Provider packFileStoreProvider;

  @Override
  public final Object get() {
    AssetPackStore packStore = (AssetPackStore) this.storeProvider.get();
    // Left unresolved: the manager calls get() on this wrapper inside its background sync job, not
    // during construction.
    DoubleCheckProvider sessionClientProvider = DoubleCheck.provider(this.clientProvider);
    SyncStateStore syncState = (SyncStateStore) this.syncStateProvider.get();
    SessionNotifier notifier = (SessionNotifier) this.notifierProvider.get();
    PackServiceClient serviceClient = (PackServiceClient) this.serviceClientProvider.get();
    PackStateManager stateManager = (PackStateManager) this.stateManagerProvider.get();
    SettingsStore settings = (SettingsStore) this.settingsProvider.get();
    // The manager calls get() on this wrapper each time it schedules the sync job or attaches the
    // success and failure listeners.
    DoubleCheckProvider ioExecutor = DoubleCheck.provider(this.executorProvider);
    ServiceStarter extractionService = (ServiceStarter) this.extractionServiceStarterProvider.get();
    PackFileStore packFileStore = (PackFileStore) this.packFileStoreProvider.get();

    // Arguments follow the manager constructor's order, which matches this provider's field order
    // from the store through the pack file store.
    return new AssetPackManager(packStore, sessionClientProvider, syncState, notifier, serviceClient, stateManager, settings, ioExecutor, extractionService, packFileStore);
  }

  public AssetPackManagerProvider(
    Provider storeProvider,
    Provider clientProvider,
    Provider syncStateProvider,
    Provider notifierProvider,
    Provider serviceClientProvider,
    Provider stateManagerProvider,
    Provider settingsProvider,
    Provider executorProvider,
    Provider extractionService,
    Provider packFileStoreProvider
  ) {
    this.storeProvider = storeProvider;
    this.clientProvider = clientProvider;
    this.syncStateProvider = syncStateProvider;
    this.notifierProvider = notifierProvider;
    this.serviceClientProvider = serviceClientProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.settingsProvider = settingsProvider;
    this.executorProvider = executorProvider;
    // The parameter named extractionService is stored as the provider of the extraction service
    // starter.
    this.extractionServiceStarterProvider = extractionService;
    this.packFileStoreProvider = packFileStoreProvider;
  }
}
