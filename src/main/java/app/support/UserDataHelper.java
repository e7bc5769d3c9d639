/*
 * Reads the merged version info from RemoteConfigManager, applies it to RemoteConfigStore, and
 * reports the outcome through callbacks.
 */
package app.support;

import app.net.ThreadScheduler;
import app.remoteconfig.RemoteConfigManager;

import in.braneren.trainmanandroidapp.BranerenUtils;

import org.json.JSONObject;

public class UserDataHelper {

    /**
     * The timeout is not used. The callback runs on the calling thread with the merged info, or
     * with null if reading it throws.
     */
    public static void loadUserData(int timeout, JsonCallback callback) {
        try {
            JSONObject mergedVersionInfo = RemoteConfigManager.instance.getMergedVersionInfo();
            callback.onResult(mergedVersionInfo);
        } catch (Exception e) {
            callback.onResult(null);
        }
    }

    public interface JsonCallback {
        void onResult(JSONObject result);
    }

    public interface BooleanCallback {
        void onResult(boolean result);
    }

    public static void saveUserData(JSONObject cloudData) {
        RemoteConfigStore.applyRemoteConfig(cloudData);
        try {
            // Sync failures are swallowed, so the applied config stays in place even if sync
            // throws.
            ThreadScheduler.instance.sync();
        } catch (Exception ignore) {
        }
    }

    public static void syncUserData(BooleanCallback callback) {
        try {
            final JSONObject mergedVersionInfo = RemoteConfigManager.instance.getMergedVersionInfo();
            BranerenUtils.runInBackground(() -> saveUserData(mergedVersionInfo));
            // true is reported right after the save is handed to runInBackground. false comes only
            // when reading the info or the handoff throws, or when the true callback itself
            // throws.
            if (callback != null) callback.onResult(true);
        } catch (Exception ignore) {
            if (callback != null) callback.onResult(false);
        }
    }

}
