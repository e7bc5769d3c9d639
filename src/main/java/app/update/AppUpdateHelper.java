/*
 * Wraps one Play Core AppUpdateManager held in a static field and drives in-app update prompts
 * from it. initialize must run first: startFlexibleUpdate and getAppUpdateManager throw when the
 * field is unset, while the check and listener methods only log and skip. checkForUpdate and
 * checkForPendingUpdate fetch update info asynchronously and hand it to the two callback classes,
 * which call back into startImmediateUpdate or startFlexibleUpdate. startFlexibleUpdate is the
 * only method here that launches a flow. It throttles type-0 prompts through shared preferences
 * and records the type in currentUpdateType for later resumes.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

import java.util.concurrent.TimeUnit;

import app.install.StatusCallback;

import org.json.JSONObject;

import kotlin.text.StringsKt;

import com.google.android.play.core.tasks.Task;

import app.support.UserDataHelper;

public final class AppUpdateHelper {
    /**
     * Shared singleton that the callbacks and static helpers route through, though all state lives
     * in static fields.
     */
    public static final AppUpdateHelper INSTANCE = new AppUpdateHelper();
    public static AppUpdateManager appUpdateManager;
    public static final int UPDATE_REQUEST_CODE = 8;
    /**
     * Holds the type passed to the latest startFlexibleUpdate call. PendingUpdateCallback reuses
     * it to resume.
     */
    public static int currentUpdateType;

    public final void log(String str) {
    }

    /**
     * Maps the config's "update_type" to a flow type: "hard", compared ignoring case, gives 1,
     * while any other value, a missing key or a null object gives 0. If anything in the try
     * throws, including the type-1 start itself, it retries with type 0 outside the try, so a
     * second failure propagates.
     */
    public static final void onUpdateConfigReceived(AppUpdateInfo itemForm, Activity activity, JSONObject jSONObject) {
        try {
            if (jSONObject != null && jSONObject.has("update_type")) {
                if (StringsKt.equals(jSONObject.getString("update_type"), "hard", true)) {
                    AppUpdateHelper.INSTANCE.startFlexibleUpdate(itemForm, activity, 1);
                } else {
                    AppUpdateHelper.INSTANCE.startFlexibleUpdate(itemForm, activity, 0);
                }
            } else {
                AppUpdateHelper.INSTANCE.startFlexibleUpdate(itemForm, activity, 0);
            }
        } catch (Exception unused) {
            AppUpdateHelper.INSTANCE.startFlexibleUpdate(itemForm, activity, 0);
        }
    }

    // Loads the update config; its "update_type" decides between an immediate and a flexible update.
    public final void startImmediateUpdate(AppUpdateInfo itemForm, Activity activity) {
        // The available update's version code goes to loadUserData, and the lambda captures
        // itemForm and activity so the same info object is used once the config arrives.
        UserDataHelper.loadUserData(itemForm.availableVersionCode(), jSONObject -> onUpdateConfigReceived(itemForm, activity, jSONObject));
    }

    public final void checkForUpdate(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Without initialize this returns after logging rather than throwing, so calling it early
        // silently skips the check.
        if (appUpdateManager != null) {
            INSTANCE.log("checkForUpdate");
            AppUpdateManager appUpdateManager2 = appUpdateManager;
            if (appUpdateManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                appUpdateManager2 = null;
            }
            Task appUpdateInfo = appUpdateManager2.getAppUpdateInfo();
            Intrinsics.checkNotNullExpressionValue(appUpdateInfo, "appUpdateManager.appUpdateInfo");
            Function1 callback = new AppUpdateHelper$UpdateAvailabilityCallback(activity);
            // Only a success listener is attached, so a failed task leads to no callback at all.
            appUpdateInfo.addOnSuccessListener(result -> invokeUpdateInfoCallback(callback, result));
            return;
        }
        INSTANCE.log("can not checkForUpdate as appUpdateManager is not initialized");
    }

    /**
     * Bridges the Task success listener to the Kotlin Function1; the result passes through uncast
     * and the callback does the cast.
     */
    public static final void invokeUpdateInfoCallback(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    public final void checkForPendingUpdate(TeldeZaMainActivityV2 teldeZaMainActivityV2) {
        Intrinsics.checkNotNullParameter(teldeZaMainActivityV2, "activity");
        if (appUpdateManager != null) {
            INSTANCE.log("checkForPendingUpdate");
            AppUpdateManager appUpdateManager2 = appUpdateManager;
            if (appUpdateManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                appUpdateManager2 = null;
            }
            Task appUpdateInfo = appUpdateManager2.getAppUpdateInfo();
            Intrinsics.checkNotNullExpressionValue(appUpdateInfo, "appUpdateManager.appUpdateInfo");
            Function1 callback = new AppUpdateHelper$PendingUpdateCallback(teldeZaMainActivityV2);
            appUpdateInfo.addOnSuccessListener(result -> invokeStateCallback(callback, result));
            return;
        }
        INSTANCE.log("can not checkForPendingUpdate as appUpdateManager is not initialized");
    }

    public static final void invokeStateCallback(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Launches the Play Core update flow of type i on activity with request code 234, so the
     * activity's result handling has to look for 234.
     */
    public final void startFlexibleUpdate(AppUpdateInfo itemForm, Activity activity, int i) {
        // The throttle keys off the requested type i, so only flexible requests (type 0) are
        // checked and stamped.
        if (i == 0) {
            SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", 0);
            // -1 means no prompt has been stamped yet, which lets the first type-0 request
            // through.
            long last_flexible_update_promoted_at = sharedPreferences.getLong("key_last_flexible_update_promoted", -1);
            // Example: stamped at T and called at T plus one day, 86,400,000 ms is under the
            // 172,800,000 ms window, so it returns without a flow; at T plus three days it passes
            // and restamps.
            if (last_flexible_update_promoted_at != -1 && System.currentTimeMillis() - last_flexible_update_promoted_at < TimeUnit.DAYS.toMillis(2)) {
                INSTANCE.log("can not prompt for flexible update as 2 days has'nt passed");
                return;
            }
            // Stamped before the flow starts, so even a flow the user declines opens a new two-day
            // window; apply writes asynchronously.
            sharedPreferences.edit().putLong("key_last_flexible_update_promoted", System.currentTimeMillis()).apply();
        }
        // Set only after the throttle passes, so a throttled call leaves the previous type in
        // place for PendingUpdateCallback.
        currentUpdateType = i;
        AppUpdateManager appUpdateManager2 = appUpdateManager;
        if (appUpdateManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            appUpdateManager2 = null;
        }
        appUpdateManager2.startUpdateFlowForResult(itemForm, i, activity, 234);
    }

    /**
     * Static forwarders that let other classes reach the instance methods; they add no logic of
     * their own.
     */
    public static final void accessStartFlexibleUpdate(AppUpdateHelper helper, AppUpdateInfo itemForm, Activity activity, int i) {
        helper.startFlexibleUpdate(itemForm, activity, i);
    }

    public static final void accessStartImmediateUpdate(AppUpdateHelper helper, AppUpdateInfo itemForm, Activity activity) {
        helper.startImmediateUpdate(itemForm, activity);
    }

    // When bit 4 of the mask is set, the current update type is used instead of i.
    public static void startFlexibleUpdateDefault(AppUpdateHelper helper, AppUpdateInfo itemForm, Activity activity, int i, int mask, Object marker) {
        // Example: with i 0, mask 4 and currentUpdateType 1, a type-1 flow starts; with mask 0, i
        // is kept. marker is never read.
        helper.startFlexibleUpdate(itemForm, activity, (mask & 4) != 0 ? currentUpdateType : i);
    }

    public static final void accessLog(AppUpdateHelper helper, String str) {
        helper.log(str);
    }

    /**
     * Like registerListener, this only logs when initialize has not run, so a listener registered
     * before initialization was never attached.
     */
    public final void unregisterListener(StatusCallback installStateListener) {
        Intrinsics.checkNotNullParameter(installStateListener, "listner");
        if (appUpdateManager != null) {
            AppUpdateManager appUpdateManager2 = appUpdateManager;
            if (appUpdateManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                appUpdateManager2 = null;
            }
            appUpdateManager2.unregisterListener(installStateListener);
            return;
        }
        log("can not unregister listener as appUpdateManager is not initialized");
    }

    public final void registerListener(StatusCallback installStateListener) {
        Intrinsics.checkNotNullParameter(installStateListener, "listner");
        if (appUpdateManager != null) {
            AppUpdateManager appUpdateManager2 = appUpdateManager;
            if (appUpdateManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                appUpdateManager2 = null;
            }
            appUpdateManager2.registerListener(installStateListener);
            return;
        }
        log("can not register listener as appUpdateManager is not initialized");
    }

    /**
     * Throws UninitializedPropertyAccessException rather than returning null when initialize has
     * not run.
     */
    public final AppUpdateManager getAppUpdateManager() {
        AppUpdateManager appUpdateManager2 = appUpdateManager;
        if (appUpdateManager2 != null) {
            return appUpdateManager2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
        return null;
    }

    /**
     * Replaces any stored manager, so listeners registered before a second call stay on the old
     * instance.
     */
    public final void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        INSTANCE.log("initiate");
        AppUpdateManager create = AppUpdateManagerFactory.create(context);
        Intrinsics.checkNotNullExpressionValue(create, "create(context)");
        appUpdateManager = create;
    }
}
