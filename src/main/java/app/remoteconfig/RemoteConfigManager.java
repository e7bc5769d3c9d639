/*
 * Configures, fetches and reads Firebase Remote Config through a shared singleton. setupDefaults
 * should run first so its one-hour fetch interval and XML defaults are in place. fetchConfig then
 * starts fetch-and-activate. On success the callback stores the parsed booking-pending status
 * before invoking the caller's onComplete. getMergedVersionInfo overlays version-specific JSON on
 * common JSON; every step logs under one tag.
 */
package app.remoteconfig;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.bookingPending.models.BookingPendingStatusRemoteConfig;

import java.util.Iterator;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import org.json.JSONObject;

import kotlin.Unit;

public final class RemoteConfigManager {
   public static final RemoteConfigManager instance = new RemoteConfigManager();

   /**
    * The pending-status config is stored before onComplete runs, so the caller can read it at
    * once. On failure only "failed" is logged and onComplete is not invoked. The task result is
    * true when newly fetched values were activated.
    */
   public static final void fetchConfig$lambda$0(Function0 onComplete, FirebaseRemoteConfig remoteConfig, Task task) {
      if (task.isSuccessful()) {
         RemoteConfigManager manager = instance;
         manager.processBookingPendingStatus();
         onComplete.invoke();
         manager.logRemote("Config params updated: " + (Boolean)task.getResult());
         manager.logRemote("after home_page_train_search_text: " + remoteConfig.getString("home_page_train_search_text"));
         manager.logRemote("doo_filter_upfront_boolean: " + remoteConfig.getBoolean("doo_filter_upfront_boolean"));
         manager.logRemote("splash_mobile_Key: " + remoteConfig.getString("splash_mobile"));
      } else {
         instance.logRemote("failed");
      }
   }

   /**
    * Fetches within 3600 seconds (one hour) of the last one are served from cache. The XML
    * defaults answer every getString and getBoolean call until a fetch activates.
    */
   public final void setupDefaults() {
      FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
      remoteConfig.setConfigSettings(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build());
      remoteConfig.setDefaults(R.xml.remote_config_defaults);
   }

   public final void processBookingPendingStatus() {
      FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
      String json = remoteConfig.getString("booking_pending_status");
      // The JSON string is mapped onto BookingPendingStatusRemoteConfig with Gson, and the result
      // is stored as-is in RemoteConfigStore.
      BookingPendingStatusRemoteConfig config = (new Gson()).fromJson(json, BookingPendingStatusRemoteConfig.class);
      RemoteConfigStore.saveBookingPendingStatusConfig(config);
   }

   public final void fetchConfig(Activity activity, Function0<Unit> onComplete) {
      FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
      // These reads happen before the fetch, so they show defaults or earlier activated values for
      // comparison with the post-fetch logs.
      this.logRemote("before home_page_train_search_text: " + remoteConfig.getString("home_page_train_search_text"));
      this.logRemote("doo_filter_upfront_boolean" + remoteConfig.getBoolean("doo_filter_upfront_boolean"));
      this.logRemote("to_show_booking_detail_form_gst_field: " + remoteConfig.getBoolean("to_show_booking_detail_form_gst_field"));
      remoteConfig.getFetcher().fetchAndActivate(activity, task -> fetchConfig$lambda$0(onComplete, remoteConfig, task));
   }

   /**
    * For example, common {"a":1,"b":2} and specific {"b":3} give {"a":1,"b":3}. Invalid JSON in
    * either key makes the method return an empty object, not a partial merge.
    */
   public final JSONObject getMergedVersionInfo() {
      try {
         String commonJson = FirebaseRemoteConfig.getInstance().getString("android_version_info_common");
         JSONObject merged = new JSONObject(commonJson);
         String specificJson = FirebaseRemoteConfig.getInstance().getString("android_version_info");
         JSONObject versionSpecific = new JSONObject(specificJson);
         Iterator<String> keys = versionSpecific.keys();

         // Version-specific entries override the common ones.
         while(keys.hasNext()) {
            String key = keys.next();
            merged.put(key, versionSpecific.get(key));
         }

         return merged;
      } catch (Exception e) {
         return new JSONObject();
      }
   }

   public final void logRemote(String log) {
      Log.d("FB_REMOTES", log);
   }
}
