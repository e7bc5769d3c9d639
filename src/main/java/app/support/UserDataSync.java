/*
 * Builds and sends two reports about the current user and device. The first is a JSON object of
 * profile fields read from UserProfilePrefs plus app, OS and device identifiers, posted through
 * the Volley queue. The second gathers the installed version name, the IMEI when phone-state
 * permission is granted, the Android ID and the email. It encrypts that object's JSON text with
 * LocationStore.encrypt and sends it as a single payload through a Retrofit call. Neither call's
 * response or error is handled.
 */
package app.support;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import app.location.LocationStore;
import app.network.ApiClients;
import app.network2.ExpiringJsonObjectRequest;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.api.ServerDataSyncApiInterface;
import in.braneren.trainmanandroidapp.branerenUserLogin.models.BranerenUserSavedSearchesObject;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.android.volley.VolleyError;

public class UserDataSync {
    public static void logUserData(final String previousScreen, final String hotOfferName, final String origin, final String destination) {
    }

    public static void sendUserData(final String searchId) {

        String finalUrl = "https://" + BranerenUtils.baseUrl + "/services/user/create?key=YOUR_API_KEY";

        JSONObject postData = new JSONObject();
        // All fields start as empty strings so the later checks on email, device_id and imei still
        // work when a put fails and the try block is left early.
        String name = "";
        String fb_id = "";
        String user_id = "";
        String dob = "";
        String email = ""; String email_secondary = "";
        String phone = ""; String phone_secondary = "";
        String gender = ""; String imei = "";String device_id = "";
        try {
            name = UserProfilePrefs.getName();
            if (!name.isEmpty()) {
                postData.put("name", name);
            }

            fb_id = UserProfilePrefs.getId();
            if (!fb_id.isEmpty()) {
                postData.put("fb_id", fb_id);
            }

            // user_id is sent only when the stored profile, its data and its user are all non-null
            // and the id passes hasValue.
            BranerenUserSavedSearchesObject userProfileLocal = UserProfilePrefs.getUserProfile();
            if (userProfileLocal != null) {
                if (userProfileLocal.getData() != null && userProfileLocal.getData().getUser() != null) {
                    user_id = userProfileLocal.getData().getUser().getId();
                    if (BranerenUtils.hasValue(user_id)) {
                        postData.put("user_id", user_id);
                    }
                }
            }

            dob = UserProfilePrefs.getBirthdate();
            if (!dob.isEmpty()) {
                // The regex matches each slash, so a birthdate such as 12/05/1990 is sent as
                // 12-05-1990.
                postData.put("dob", dob.replaceAll("\\/", "-"));
            }

            email = UserProfilePrefs.getEmail();

            if (!email.isEmpty()) {
                postData.put("email", email);
            }

            email_secondary = UserProfilePrefs.getSecondaryEmail();
            if (!email_secondary.isEmpty()) {
                postData.put("email_secondary", email_secondary);
            }

            phone = UserProfilePrefs.getPhoneNumber();
            if (!phone.isEmpty()) {
                postData.put("phone", phone);
            }

            phone_secondary = UserProfilePrefs.getSecondaryPhone();
            if (!phone_secondary.isEmpty()) {
                postData.put("phone_secondary", phone_secondary);
            }

            gender = UserProfilePrefs.getGender();
            // Gender is compared without case: male gives M, female gives F, and any other value
            // leaves the field out.
            if (gender != null && !gender.equalsIgnoreCase("")) {
                if (gender.equalsIgnoreCase("male")) {
                    postData.put("gender", "M");
                } else if (gender.equalsIgnoreCase("female")) {
                    postData.put("gender", "F");
                }
            }
        } catch (JSONException e) {
        }

        try {
            if (BranerenUtils.hasValue(searchId)) {
                postData.put("url", searchId);
            }
            // This version is a fixed string, unlike the second report, which reads versionName
            // from the package manager.
            postData.put("app_version", "10.1.5.6");
            postData.put("os_version", Build.VERSION.SDK_INT);
            postData.put("platform", "android");
            // The Android ID kept here is reused for the second report; if this lookup throws,
            // device_id stays empty.
            device_id = Settings.Secure.getString(Braneren.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            try {
                postData.put("device_id", device_id);
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }

        // Both listeners are empty, so the server's reply and any error are dropped.
        ExpiringJsonObjectRequest jsonObjReq = new ExpiringJsonObjectRequest(finalUrl,
                postData, new com.android.volley.Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
            }

        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, 0);
        Braneren.getInstance().addToRequestQueue(jsonObjReq, "saveUserData_req");

        boolean hasPermission = (ContextCompat.checkSelfPermission(Braneren.getAppContext(),
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED);
        // The IMEI is read only with READ_PHONE_STATE granted; any exception from getDeviceId
        // leaves it empty, which keeps it out of the second report.
        if (hasPermission) {
            TelephonyManager tm = (TelephonyManager) Braneren.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                try {
                    imei = tm.getDeviceId();
                } catch (Exception e) {
                }
            }
        }

        // send the device identifiers through the data sync API
        JsonObject postLegacy = new JsonObject();
        try {
            // If the package is not found, appVersion is left out.
            PackageInfo pInfo = Braneren.getAppContext().getPackageManager().getPackageInfo(Braneren.getAppContext().getPackageName(), 0);
            postLegacy.addProperty("appVersion", pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
        }

        if (imei != null && !imei.isEmpty()) {
            postLegacy.addProperty("imei", imei);
        }

        if (device_id != null && !device_id.isEmpty()) {
            postLegacy.addProperty("device_id", device_id);
        }

        if (!email.isEmpty()) {
            postLegacy.addProperty("email", email);
        }

        // Nothing is sent only when all four fields were skipped, e.g. the package lookup failed,
        // permission was denied, and both the Android ID and email are empty.
        if (postLegacy.size() == 0)
            return;

        JsonObject postObject = new JsonObject();

        // The object is serialized to JSON text and encrypted, and only the encrypted string is
        // placed under payload.
        postObject.addProperty("payload", LocationStore.encrypt(postLegacy.toString()));

        // The call is enqueued and runs asynchronously; both callbacks are empty, so its outcome
        // is not observed.
        ApiClients.getBranerenRetrofit().create(ServerDataSyncApiInterface.class)
                .sendUserPersonalDataToServer("YOUR_API_KEY",
                        postObject)
                .enqueue(new Callback<ResponseBody>() {
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    }

                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }
}
