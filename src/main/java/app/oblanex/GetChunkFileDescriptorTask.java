/*
 * Requests, over the bound service's binder, the file descriptor for one chunk identified by
 * session, module, slice and chunk index. The call sends the package name, a bundle built from
 * those four identifiers and the shared extras. The answer arrives later through a
 * ChunkDescriptorCallback that holds the caller's completion source, so run() only starts the
 * request and returns.
 */
package app.oblanex;

import android.os.RemoteException;

import app.core.AssetPackServiceStub;
import app.core.ServiceCallTask;
import app.tasks.TaskCompletionSource;

public final class GetChunkFileDescriptorTask extends ServiceCallTask {
  public final AssetPackService manager;
  public final int sessionId;
  public final String moduleName;
  public final String sliceName;
  public final int chunkIndex;
  public final TaskCompletionSource callback;

  @Override
  public final void run() {
    try {
      ((AssetPackServiceStub) AssetPackService.getConnectionHolder(manager).getBinder())
          .getChunkFileDescriptor(
              AssetPackService.getPackageName(manager),
              AssetPackService.createChunkBundle(
                  sessionId, moduleName, sliceName, chunkIndex),
              AssetPackService.getExtras(),
              new ChunkDescriptorCallback(manager, callback));
    } catch (RemoteException e) {
      // A binder failure is logged with all four identifiers, and the caller's completion source
      // is then failed with a wrapped RuntimeException so anyone waiting on it gets a result.
      AssetPackService.getLogger().errorWithArgs("getChunkFileDescriptor(%s, %s, %d, session=%d)", moduleName, sliceName, chunkIndex, sessionId);
      callback.setException(new RuntimeException(e));
    }
  }

  public GetChunkFileDescriptorTask(
      AssetPackService manager,
      TaskCompletionSource taskSource,
      int sessionId,
      String moduleName,
      String sliceName,
      int chunkIndex,
      TaskCompletionSource callback) {
    super(taskSource);
    this.manager = manager;
    this.sessionId = sessionId;
    this.moduleName = moduleName;
    this.sliceName = sliceName;
    this.chunkIndex = chunkIndex;
    this.callback = callback;
  }
}
