/*
 * Tells the bound asset pack service that one module of a session has completed. The binder call
 * sends the package name, a bundle holding the session id and module name, and the shared extras.
 * The reply is delivered to a ModuleCompletedCallback that receives the caller's completion source
 * together with the session id, module name and status.
 */
package app.oblanex;

import android.os.RemoteException;

import app.core.AssetPackServiceStub;
import app.core.ServiceCallTask;
import app.tasks.TaskCompletionSource;

public final class NotifyModuleCompletedTask extends ServiceCallTask {
  public final AssetPackService manager;
  public final int sessionId;
  public final String moduleName;
  public final TaskCompletionSource callback;
  public final int status;

  @Override
  public final void run() {
    try {
      ((AssetPackServiceStub) AssetPackService.getConnectionHolder(manager).getBinder())
          .notifyModuleCompleted(
              AssetPackService.getPackageName(manager),
              AssetPackService.createModuleBundle(sessionId, moduleName),
              AssetPackService.getExtras(),
              new ModuleCompletedCallback(
                  manager, callback, sessionId, moduleName, status));
    } catch (RemoteException e) {
      // A RemoteException is logged under the call's name and not rethrown; the caller's
      // completion source is not set here.
      AssetPackService.getLogger().error(e, "notifyModuleCompleted");
    }
  }

  public NotifyModuleCompletedTask(
      AssetPackService manager,
      TaskCompletionSource taskSource,
      int sessionId,
      String moduleName,
      TaskCompletionSource callback,
      int status) {
    super(taskSource);
    this.manager = manager;
    this.sessionId = sessionId;
    this.moduleName = moduleName;
    this.callback = callback;
    this.status = status;
  }
}
