/*
 * Reports a session as failed to the bound asset pack service, sending the package name, a bundle
 * holding the session id and the shared extras over the binder. The service's answer goes to a
 * SessionStateCallback holding the caller's completion source.
 */
package app.oblanex;

import android.os.RemoteException;

import app.core.AssetPackServiceStub;
import app.core.ServiceCallTask;
import app.tasks.TaskCompletionSource;

public final class NotifySessionFailedTask extends ServiceCallTask {
  public final AssetPackService manager;
  public final int sessionId;
  public final TaskCompletionSource callback;

  @Override
  public final void run() {
    try {
      ((AssetPackServiceStub) AssetPackService.getConnectionHolder(manager).getBinder())
          .notifySessionFailed(
              AssetPackService.getPackageName(manager),
              AssetPackService.createSessionBundle(sessionId),
              AssetPackService.getExtras(),
              new SessionStateCallback(manager, callback));
    } catch (RemoteException e) {
      // A RemoteException is only logged; the caller's completion source is not set on this path.
      AssetPackService.getLogger().error(e, "notifySessionFailed");
    }
  }

  public NotifySessionFailedTask(
      AssetPackService manager,
      TaskCompletionSource taskSource,
      int sessionId,
      TaskCompletionSource callback) {
    super(taskSource);
    this.manager = manager;
    this.sessionId = sessionId;
    this.callback = callback;
  }
}
