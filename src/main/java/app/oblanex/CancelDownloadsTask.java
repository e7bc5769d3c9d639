/*
 * Cancels downloads of the named packs through the remote pack service. run() takes the binder
 * from the owner's service holder and calls cancelDownloads with the owner's package name, a copy
 * of the pack names, the session id and a DownloadStatusCallback built from the owner and
 * callback.
 */
package app.oblanex;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link internal.BaseTask} for cancelling pack downloads.
 */
public final class CancelDownloadsTask extends internal.BaseTask {

    public final AssetPackService owner;

    public final List packNames;

    public final com.google.android.play.core.tasks.PendingResult callback;

    public CancelDownloadsTask(AssetPackService owner, com.google.android.play.core.tasks.PendingResult loggingCallback,
                               List packNames, com.google.android.play.core.tasks.PendingResult callback) {
        super(loggingCallback);
        this.owner = owner;
        this.packNames = packNames;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The names are copied into an ArrayList here because cancelDownloads takes an ArrayList,
        // while the field is a plain List.
        ArrayList arrayList = AssetPackService.copyToArrayList(packNames);
        try {
            ((internal.PackService) AssetPackService.getServiceHolder(owner).getBinder())
                    .cancelDownloads(AssetPackService.getPackageName(owner), arrayList, AssetPackService.getSessionId(),
                            new DownloadStatusCallback(owner, callback));
        } catch (RemoteException e) {
            // A RemoteException is only logged. The callback is not completed from here.
            AssetPackService.getLogger()
                    .error(e, "cancelDownloads(%s)", packNames);
        }
    }
}
