/*
 * Fetches the Firebase Messaging token and posts it, with the previously saved token and the
 * Android device ID, to the backend's /services/gcm endpoint, recording in RemoteConfigStore
 * whether the server accepted it. refreshToken starts the chain: a completed token task goes to
 * onTokenReceived, which saves the token and calls sendTokenToServer, whose Volley reply lands in
 * handleGcmResponse or onGcmError. The sent-to-server flag is shared by these steps and becomes
 * true only on a reply with success true. subscribeToUsersTopic separately joins the getUsersTopic
 * topic and sets a subscribed flag.
 */
package app.push;

import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import app.network2.ExpiringJsonObjectRequest;

import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;

import org.json.JSONObject;

import com.android.volley.VolleyError;

/**
 * Handles FCM token registration and topic subscriptions.
 */
public class PushTokenRegistrar {

    public static final String[] TOPICS = {"global"};

    /** Subscribe this device to the default topic for "users" notifications. */
    public void subscribeToUsersTopic() {
        try {
            FirebaseMessaging
                    .getInstance()
                    .subscribeToTopic(getUsersTopic())
                    .addOnCompleteListener(task -> onTopicSubscribed(task));
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs on both success and failure of the subscription, so the flag is only set when the task
     * reports success.
     */
    private void onTopicSubscribed(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            Log.d("TOPIC", getUsersTopic());
            RemoteConfigStore.setSubscribedToFcmTopic(true);
        }
    }

    /** Fetch the latest FCM token and send it to the backend. */
    public void refreshToken() {
        try {
            FirebaseMessaging.getInstance()
                    .getToken()
                    .addOnCompleteListener(PushTokenRegistrar::onTokenReceived)
                    .addOnFailureListener(PushTokenRegistrar::onTokenFailure);
        } catch (Exception e) {
            RemoteConfigStore.setNotificationTokenSentToServer(false);
        }
    }

    /**
     * Also runs after a failed task, since it is a completion listener; the success check makes it
     * do nothing then, while onTokenFailure clears the flag.
     */
    public static void onTokenReceived(@NonNull Task<String> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            String token = task.getResult();
            // Read before saving so the old value can go out as expiredToken; swapping these two
            // lines would send the new token twice.
            String oldToken = RemoteConfigStore.getSavedNotificationToken();
            RemoteConfigStore.saveNotificationToken(token);
            sendTokenToServer(token, oldToken);
        }
    }

    public static void onTokenFailure(@NonNull Exception e) {
        RemoteConfigStore.setNotificationTokenSentToServer(false);
    }

    public static void sendTokenToServer(String token, String oldToken) {
        // A first-time registration has no saved token, so expiredToken is sent as an empty string
        // instead of being left out.
        if (oldToken == null) {
            oldToken = "";
        }
        // Stays empty if the ANDROID_ID lookup throws, and the request is still sent.
        String deviceId = "";
        try {
            deviceId = Settings.Secure.getString(
                    Braneren.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("platform", "android");
            jsonObject.put("token", token);
            jsonObject.put("expiredToken", oldToken);
            jsonObject.put("deviceId", deviceId);
        } catch (Exception ignored) {
        }

        String url = "https://" + BranerenUtils.baseUrl + "/services/gcm";

        String urlWithKey = url + "?key=YOUR_API_KEY";

        ExpiringJsonObjectRequest request = new
                ExpiringJsonObjectRequest(urlWithKey, jsonObject,
                response -> PushTokenRegistrar.handleGcmResponse(response),
                error -> PushTokenRegistrar.onGcmError(error),
                0
        );

        Braneren.getInstance().addToRequestQueue(request, "sendGCMToken_req");
    }

    public static void handleGcmResponse(@NonNull JSONObject response) {
        try {
            // A reply with success false leaves the flag as it was; a missing or non-boolean
            // success key throws and clears it.
            if (response.getBoolean("success")) {
                RemoteConfigStore.setNotificationTokenSentToServer(true);
            }
        } catch (Exception e) {
            RemoteConfigStore.setNotificationTokenSentToServer(false);
        }
    }

    public static void onGcmError(@NonNull VolleyError error) {
        RemoteConfigStore.setNotificationTokenSentToServer(false);
    }

    public final String getUsersTopic() {
        return "TM_USERS";
    }
}
