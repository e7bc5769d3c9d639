/*
 * Pings the remote pack service. run() casts the owner's service stub binder to
 * internal.PackService and calls keepAlive with the package name, the session id and a
 * DownloadCallback that wraps the owner and callback.
 */
package app.oblanex;

import android.os.RemoteException;

/**
 * A {@link internal.BaseTask} for pinging the remote service.
 */
public final class KeepAliveTask extends internal.BaseTask {

    public final AssetPackService owner;

    public final com.google.android.play.core.tasks.PendingResult callback;

    public KeepAliveTask(AssetPackService owner, com.google.android.play.core.tasks.PendingResult loggingCallback,
                         com.google.android.play.core.tasks.PendingResult callback) {
        super(loggingCallback);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ((internal.PackService) AssetPackService.getServiceStub(owner).getBinder())
                    .keepAlive(AssetPackService.getPackageName(owner), AssetPackService.getSessionId(),
                            new DownloadCallback(owner, callback));
        } catch (RemoteException e) {
            // A failed remote call is logged and swallowed, so run() never throws a
            // RemoteException.
            AssetPackService.getLogger().error(e, "keepAlive");
        }
    }
}
