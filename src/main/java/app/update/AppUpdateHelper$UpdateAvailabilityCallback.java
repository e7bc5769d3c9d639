/*
 * Decides what to do with the update info that checkForUpdate fetches. If an update is available,
 * it prefers the type-1 path, which loads remote config before starting a flow. Failing that, it
 * starts a type-0 flow directly; otherwise it only logs.
 */
package app.update;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import kotlin.Unit;

public final class AppUpdateHelper$UpdateAvailabilityCallback extends Lambda implements Function1 {
    public final Activity $activity;

    public AppUpdateHelper$UpdateAvailabilityCallback(Activity $receiver) {
        super(1);
        this.$activity = $receiver;
    }

    public final void onUpdateAvailability(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == 2) {
            AppUpdateHelper.INSTANCE.log("UPDATE_AVAILABLE");
            // Type 1 is checked before type 0, so when both are allowed the config-driven path
            // through startImmediateUpdate wins.
            if (appUpdateInfo.isUpdateTypeAllowed(1)) {
                AppUpdateHelper.INSTANCE.log("checkForImmediateUpdate: " + appUpdateInfo.availableVersionCode());
                Intrinsics.checkNotNullExpressionValue(appUpdateInfo, "appUpdateInfo");
                AppUpdateHelper.INSTANCE.startImmediateUpdate(appUpdateInfo, this.$activity);
            } else if (appUpdateInfo.isUpdateTypeAllowed(0)) {
                AppUpdateHelper.INSTANCE.log("FLEXIBLE_UPDATE_STARTED");
                Intrinsics.checkNotNullExpressionValue(appUpdateInfo, "appUpdateInfo");
                AppUpdateHelper.INSTANCE.startFlexibleUpdate(appUpdateInfo, this.$activity, 0);
            } else {
                AppUpdateHelper.INSTANCE.log("UNKNOWN_UPDATE");
            }
        } else {
            AppUpdateHelper.INSTANCE.log("UPDATE_NOT_AVAILABLE");
        }
    }

    @Override
    public Object invoke(Object obj) {
        onUpdateAvailability((AppUpdateInfo) obj);
        return Unit.INSTANCE;
    }
}
