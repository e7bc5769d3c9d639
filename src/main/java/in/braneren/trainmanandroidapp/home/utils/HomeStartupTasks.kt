/*
 * Runs the home screen's start-up jobs using a lifecycle scope, a weak context reference and an
 * optional view model. The update check fetches available updates through the view model on an IO
 * coroutine and stores the returned feature flags and remote config. When the remote Android
 * version is ahead, it switches to the main thread to show a dialog that links to the store
 * listing. The per-version jobs compare the installed version name with values saved in
 * RemoteConfigStore, and the device-info job tracks its last send time in shared preferences.
 */
package `in`.braneren.trainmanandroidapp.home.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.viewModelScope
import app.support.RemoteConfigStore
import app.support.RemoteFlags
import app.support.UserDataHelper
import app.support.UserDataSync
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import teldeza.viewmodel.TeldeZaViewModel
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import java.lang.ref.WeakReference
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The home screen's start-up work: the update prompt, the per-version housekeeping, the user data
 * sync and the device details sent at most every two days.
 */
class HomeStartupTasks(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val contextRef: WeakReference<Context>?,
    val teldeZaViewModel: TeldeZaViewModel?,
) {
    /**
     * Shared-preferences key holding the epoch milliseconds of the last hand-off in
     * sendLocationIfDue; a missing value reads as 0, which counts as due.
     */
    private val lastSyncKey = "PACKAGES_LOC_SYNC_SERVER_LAST_SYNC_TIME"

    fun checkForUpdates() {
        promptUserForAvailableUpdatesIfNecessary()
    }

    fun runDailyTasks() {
        saveAppVersionIfChanged()
        clearCacheOnVersionMatch()
    }

    // Both ways: the user's details go to the server, and the merged remote config (PNR search key, welcome offer,
    // more-services entries, ...) comes into the app's store, as after a sign-in.
    fun syncUserData() {
        UserDataSync.sendUserData(null)
        UserDataHelper.syncUserData(null)
    }

    fun sendDeviceInfo(info: JsonObject) {
        // The info is serialised and parsed again, so the object passed on is a separate tree from
        // the caller's.
        sendLocationIfDue(JsonParser.parseString(info.toString()).asJsonObject)
    }

    fun showUpdateDialogForUpdatesAndVersion(version: String, array: JSONArray) {
        var msg = "What's new \n \n"
        for (i in 0 until array.length()) {
            try {
                // Each item becomes its own line starting with a dash; an item that cannot be read
                // is skipped.
                msg = msg + """
                - ${array.get(i)}
                
                """.trimIndent()
            } catch (ex: Exception) {
            }
        }
        // The dialog is built on the main thread because this method is reached from the update
        // callback started on an IO coroutine; nothing is shown once the context has been
        // released.
        lifecycleScope.launch(Dispatchers.Main) {
            contextRef?.get()?.let { ctx ->
                MaterialDialog.Builder(ctx)
                    .theme(Theme.LIGHT)
                    .title("New version available v$version")
                    .content(msg)
                    .positiveText("UPDATE")
                    .negativeText("HIDE")
                    .onPositive { dialog, _ ->
                        try {
                            val uri = Uri.parse("https://play.google.com/store/apps/details?id=in.braneren.trainmanandroidapp")
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            ctx.startActivity(intent)
                        } catch (e: Exception) {
                            // Covers cases such as no installed app handling the store link, so
                            // the user sees a message instead of a crash.
                            Toast.makeText(ctx, "Unable to Connect Try Again...", Toast.LENGTH_LONG).show()
                        }
                        dialog.dismiss()
                    }
                    .onNegative { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    fun saveAppVersionIfChanged() {
        val appVersion = getAppVersionName()
        if (appVersion.equals(RemoteConfigStore.getSavedAppVersion(), ignoreCase = true).not())
            RemoteConfigStore.saveAppVersion(appVersion)
    }

    fun getAppVersionName(): String {
        val versionName: String = try {
            val pInfo = Braneren.getAppContext().packageManager.getPackageInfo(Braneren.getAppContext().packageName, 0)
            pInfo.versionName
        } catch (e: Exception) {
            ""
        }
        // Strips leading and trailing whitespace and control characters; a failed package lookup
        // yields an empty string.
        return versionName.trim { it <= ' ' }
    }

    // Compares only the first two parts of the version names.
    fun isVersionNewer(remoteVersion: String): Boolean {
        // Example with local 5.2.1: remote 5.3 returns true at the second part, and remote 6
        // returns true at the first. Remote 5 matches at the first part, then has no second part,
        // so the index error is caught and the result is false; non-numeric parts also give false.
        return try {
            val localParts = getAppVersionName().split(".")
            val remoteParts = remoteVersion.split(".")
            for (i in 0..1) {
                val remotePart = remoteParts[i].toInt()
                val localPart = localParts[i].toInt()
                if (remotePart > localPart) {
                    return true
                } else if (localPart > remotePart) {
                    break
                }
            }
            false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Example: a saved caching version of 5.1 with current version 5.2 clears the cache and stores
     * 5.2, so the next launch on 5.2 leaves the cache alone.
     */
    fun clearCacheOnVersionMatch() {
        val currentVersion = getAppVersionName()
        val remoteConfigStore = RemoteConfigStore()
        val savedCachingVersion = remoteConfigStore.getApiCachingVersion()
        // The cache is cleared only when a non-empty saved caching version differs from the current
        // version; the current version is then saved either way.
        if (savedCachingVersion != null && savedCachingVersion.isNotEmpty() && !savedCachingVersion.equals(
                currentVersion,
                ignoreCase = true
            )
        ) {
            Braneren.getInstance().clearCache()
        }
        remoteConfigStore.saveApiCachingVersion(currentVersion)
    }

    fun sendLocationIfDue(jsonObject: JsonObject) {
        val context = contextRef?.get() ?: return
        val sharedPrefs = context.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE)
        // Sync at most once every two days.
        if (Calendar.getInstance().timeInMillis - sharedPrefs.getLong(lastSyncKey, 0) >= 172800000L) {
            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            // Local hours 9 through 13 are skipped without touching the timestamp, so a later call
            // outside that window still sends.
            val isWithinRestrictedHours = hour in 9..<14
            if (!isWithinRestrictedHours) {
                runCatching {
                    if (BranerenUtils.isNetworkConnected(context)) {
                        teldeZaViewModel?.sendUserLocationDataToServer(jsonObject)
                        // The timestamp is written only after the send call returns while a
                        // network is present; with no network, or if the call throws, nothing is
                        // stored and the next call tries again.
                        sharedPrefs.edit().putLong(lastSyncKey, Calendar.getInstance().timeInMillis).apply()
                    }
                }
            }
        }
    }

    fun promptUserForAvailableUpdatesIfNecessary() {
        runCatching {
            // Launch and fetch failures are swallowed, so start-up carries on without the update
            // check; nothing runs when the view model is null.
            teldeZaViewModel?.viewModelScope?.launch(Dispatchers.IO) {
                runCatching {
                    teldeZaViewModel?.fetchAvailableUpdates {
                        BranerenUtils.logEventWithContext("available_updates_success", Braneren.getAppContext())
                        if (it != null)
                            runCatching {
                                // A missing versions, android or features object throws here,
                                // which logs available_updates_throw and skips both storage and
                                // the dialog.
                                val versionResponse = it.getJSONObject("versions")
                                val version = versionResponse.getJSONObject("android")
                                val versionStr = version.get("version").toString().trim { it <= ' ' }
                                val featuresJson = it.getJSONObject("features")
                                // Flags and remote config are stored before the version check, so
                                // they update even when no dialog follows; a JSON error while
                                // storing them is ignored, and the check still runs.
                                try {
                                    saveRemoteFlags(JSONObject(featuresJson.toString()))
                                    RemoteConfigStore(JSONObject(it.toString()))
                                } catch (e: JSONException) {
                                }
                                if (isVersionNewer(versionStr)) {
                                    val listArray = version.getJSONArray("message")
                                    showUpdateDialogForUpdatesAndVersion(versionStr, listArray)
                                }
                            }.onFailure {
                                BranerenUtils.logEventWithContext("available_updates_throw", Braneren.getAppContext())
                            }
                    }
                }
            }
        }
    }

    private fun saveRemoteFlags(remoteFlagsJson: JSONObject) {
        RemoteFlags(remoteFlagsJson)
    }
}
