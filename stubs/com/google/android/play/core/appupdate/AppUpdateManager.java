// Stand-in for Play Core app update (com.google.android.play.core.appupdate.AppUpdateManager): there is no store here, so no update is ever available.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.play.core.install.InstallState;

import java.util.LinkedHashSet;
import java.util.Set;

import com.google.android.play.core.listener.StateUpdatedListener;
import com.google.android.play.core.tasks.PendingResult;
import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {
    private final Context context;
    /**
     * Registered listeners are stored but never called, since no download ever runs.
     */
    private final Set<StateUpdatedListener<InstallState>> listeners = new LinkedHashSet<>();

    AppUpdateManager(Context context) {
        this.context = context;
    }

    /** Answers "update not available", with the installed version as the available one. */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        int versionCode = 0;
        try {
            // Reads the installed version from the package manager instead of asking the store.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        PendingResult<AppUpdateInfo> result = new PendingResult<>();
        result.complete(new AppUpdateInfo(context.getPackageName(), versionCode, AppUpdateInfo.UPDATE_NOT_AVAILABLE, 0));
        return result.getTask();
    }

    /** Starts nothing: the flow cannot run for an update that is not available. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode) {
        return false;
    }

    public synchronized void registerListener(StateUpdatedListener<InstallState> listener) {
        listeners.add(listener);
    }

    public synchronized void unregisterListener(StateUpdatedListener<InstallState> listener) {
        listeners.remove(listener);
    }

    /** Fails: no update was downloaded. */
    public Task<Void> completeUpdate() {
        PendingResult<Void> result = new PendingResult<>();
        result.fail(new tasks.TaskException("No update has been downloaded."));
        return result.getTask();
    }
}
