/*
 * Resumes an in-app update when Play Core returns update info for the main activity. It reads the
 * install status: on status 5 with availability 3 it restarts the flow with the type stored by the
 * last start call, and it hands status 11 to the activity. checkForPendingUpdate creates this
 * callback and attaches it as a task success listener.
 */
package app.update;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

import kotlin.Unit;

public final class AppUpdateHelper$PendingUpdateCallback extends Lambda implements Function1 {
    /**
     * Captured at construction; it hosts a restarted flow and receives the status-11 notification.
     */
    public final TeldeZaMainActivityV2 $activity;

    public AppUpdateHelper$PendingUpdateCallback(TeldeZaMainActivityV2 $receiver) {
        super(1);
        this.$activity = $receiver;
    }

    public final void onInstallState(AppUpdateInfo appUpdateInfo) {
        int installState = appUpdateInfo.installStatus();
        AppUpdateHelper.INSTANCE.log("installState: " + installState);
        if (installState == 5) {
            if (appUpdateInfo.updateAvailability() == 3) {
                AppUpdateHelper.INSTANCE.log("IMMEDIATE_UPDATE_STARTED");
                Intrinsics.checkNotNullExpressionValue(appUpdateInfo, "appUpdateInfo");
                AppUpdateHelper.INSTANCE.startFlexibleUpdate(appUpdateInfo, this.$activity, AppUpdateHelper.currentUpdateType);
            }
        } else if (installState == 11) {
            // Any status other than 5 and 11 only reaches the log line above.
            this.$activity.onInstallStatusUpdate(installState);
        }
    }

    @Override
    public Object invoke(Object obj) {
        onInstallState((AppUpdateInfo) obj);
        return Unit.INSTANCE;
    }
}
