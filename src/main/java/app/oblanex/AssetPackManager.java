/*
 * Holds the collaborators for asset pack management and keeps the store's active packs in step
 * with a session client. Turning sync on from an off state schedules a job on the I/O executor.
 * That job asks the client to fetch the packs currently in the store, passes a successful result
 * back to the store and logs a failure. The session client is resolved inside the job, so it is
 * first obtained on the I/O thread and not when the manager is built.
 */
package app.oblanex;

import android.os.Handler;
import android.os.Looper;

import app.core.DoubleCheckProvider;
import app.core.Logger;
import app.extraction.ServiceStarter;
import app.notifications.SessionNotifier;
import app.tasks.Task;

import java.util.concurrent.Executor;

public final class AssetPackManager {

  public final AssetPackStore packStore;
  public final DoubleCheckProvider sessionClientProvider;
  public final SyncStateStore syncState;
  public final PackServiceClient serviceClient;
  public final PackStateManager stateManager;
  public final SettingsStore settings;
  public final DoubleCheckProvider ioExecutorProvider;
  public final ServiceStarter extractionServiceStarter;
  public final PackFileStore packFileStore;
  public static final Logger logger = new Logger("AssetPackManager");
  public final SessionNotifier notifier;
  public final Handler mainHandler;

  public final void syncActivePacks() {
    ((Executor) ioExecutorProvider.get()).execute(() -> {
      PackDownloadCallback downloadCallback = (PackDownloadCallback) sessionClientProvider.get();
      Task task = downloadCallback.fetchPacks(packStore.getPacks());
      // Both listeners run on the I/O executor, so the store update and the error logging stay off
      // the calling thread.
      task.addOnSuccessListener(
          (Executor) ioExecutorProvider.get(),
          packStore::updateActivePacks);
      task.addOnFailureListener(
          (Executor) ioExecutorProvider.get(),
          error -> logger.logError(String.format("Could not sync active asset packs. %s", error)));
    });
  }

  public final void setSyncActive(boolean active) {
    // The old flag is read before the write so that only an off-to-on change starts a sync; a
    // repeated true, or false, just stores the flag.
    boolean previousState = syncState.isSyncActive();
    syncState.setActive(active);
    if (active && !previousState) {
      syncActivePacks();
    }
  }

  public AssetPackManager(
      AssetPackStore packStore,
      DoubleCheckProvider sessionClientProvider,
      SyncStateStore syncState,
      SessionNotifier notifier,
      PackServiceClient serviceClient,
      PackStateManager stateManager,
      SettingsStore settings,
      DoubleCheckProvider ioExecutorProvider,
      ServiceStarter extractionServiceStarter,
      PackFileStore packFileStore) {
    // Bound to the main looper, so this handler posts to the UI thread whichever thread builds the
    // manager.
    this.mainHandler = new Handler(Looper.getMainLooper());
    this.packStore = packStore;
    this.sessionClientProvider = sessionClientProvider;
    this.syncState = syncState;
    this.notifier = notifier;
    this.serviceClient = serviceClient;
    this.stateManager = stateManager;
    this.settings = settings;
    this.ioExecutorProvider = ioExecutorProvider;
    this.extractionServiceStarter = extractionServiceStarter;
    this.packFileStore = packFileStore;
  }
}
