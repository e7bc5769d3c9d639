/*
 * Receives push messages and sends each one down one of three routes: a chat path, the WebEngage
 * SDK, or a system notification built from fixed payload keys. onMessageReceived chooses the route
 * from the data map. handleChatMessage unwraps two levels of nested JSON through parseJsonToMap,
 * then ends in showNotification, as the generic route does. showNotification picks the activity to
 * open with getActivityClassForScreen and, when an image URL is given, fetches the picture on the
 * spot with downloadBitmap, falling back to a text layout. onNewToken clears stored registration
 * flags and passes the new token to each push consumer.
 */
package in.braneren.trainmanandroidapp.notificationGCM;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.webengage.sdk.android.WebEngage;

import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.appOpen.AppOpenManager;
import in.braneren.trainmanandroidapp.blogs.BlogsMainActivity;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;
import in.braneren.trainmanandroidapp.zalteBexV2.ZalteBexActivity;
import in.braneren.trainmanandroidapp.stationStatus.QuaroVexStatusForm;
import in.braneren.trainmanandroidapp.trainRoute.TrainRouteFormActivity;
import in.braneren.trainmanandroidapp.trainRunningStatus.RunningStatusForm;
import in.braneren.trainmanandroidapp.trainSearchFunctionality.trainSearchForm.TrainSearchForm;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.app.NotificationCompat;

import th.AnalyticsClient;

import app.push.PushTokenRegistrar;

public class BranerenGcmListenerService extends FirebaseMessagingService {

    /**
     * Payload key whose presence alone, whatever its value, sends a message to handleChatMessage.
     */
    public static String isODKey = "isOD";
    /**
     * Reassigned at the start of each showNotification call and used later in that same call.
     */
    public NotificationManager notificationManager;

    /**
     * Flattens one level of a JSON object into string pairs, and a malformed string throws
     * JSONException. Null, empty or the literal text null give an empty map. getString turns
     * non-string values into text, so a nested object comes back as JSON text that can be parsed
     * again, as handleChatMessage does.
     */
    public static HashMap<String, String> parseJsonToMap(String jsonString) throws JSONException {
        HashMap<String, String> map = new HashMap<>();

        if (isValidString(jsonString)) {
            JSONObject jObject = new JSONObject(jsonString);
            Iterator<?> keys = jObject.keys();

            while (keys.hasNext()) {
                String key = (String) keys.next();
                String value = jObject.getString(key);
                map.put(key, value);
            }
        }
        return map;
    }

    /**
     * Routes by precedence: the isOD key wins over the webengage source marker, and only messages
     * with neither reach the generic path. A message whose data map is empty is dropped.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // checking whether the push message is from web engage or not
        if (remoteMessage.getData().size() > 0) {
            Map<String, String> data = remoteMessage.getData();

            if (data.containsKey(isODKey)) {
                AppOpenManager unused = null;
                handleChatMessage(data);
                return;
            }

            if (data.containsKey("source") && "webengage".equals(data.get("source"))) {
                WebEngage.get().receive(data);
                return;
            }

            // Absent keys become empty strings, so a payload with only a title still posts a
            // notification, with an empty body.
            String message = data.containsKey("text") ? data.get("text") : "";
            String title = data.containsKey("title") ? data.get("title") : "";
            String deepLink = data.containsKey("url") ? data.get("url") : "";
            String nativeScreen = data.containsKey("nativeUrl") ? data.get("nativeUrl") : "";
            String imageUrl = data.containsKey("imageBanner") ? data.get("imageBanner") : "";

            // Returns without posting when all five values are empty, for example a data payload
            // carrying only unrelated keys.
            if (message != null && message.isEmpty() &&
                    title != null && title.isEmpty() &&
                    deepLink != null && deepLink.isEmpty() &&
                    nativeScreen != null && nativeScreen.isEmpty() &&
                    imageUrl != null && imageUrl.isEmpty()) {
                return;
            }
            showNotification(message, title, nativeScreen, deepLink, imageUrl);
        }
    }

    /**
     * Resets the stored sent and subscribed flags before re-registering, so stored state no longer
     * reports the old token as sent or subscribed. Any exception ends the sequence quietly, so the
     * steps after a failing one, such as the WebEngage and analytics registrations, do not run.
     */
    @Override
    public void onNewToken(String s) {
        try {
            RemoteConfigStore.setNotificationTokenSentToServer(Boolean.FALSE);
            RemoteConfigStore.setSubscribedToFcmTopic(false);

            PushTokenRegistrar registrar = new PushTokenRegistrar();
            registrar.refreshToken();
            registrar.subscribeToUsersTopic();

            WebEngage.get().setRegistrationID(s);

            AnalyticsClient.registerToken(s);
        } catch (Exception e) {

        }
    }

    /**
     * Downloads and decodes an image on the calling thread, blocking until the transfer ends. An
     * IOException yields null, and decodeStream also yields null for data it cannot decode.
     * showNotification handles both cases as having no image.
     */
    public final Bitmap downloadBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            URL url1 = new URL(url);
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url1.openConnection());
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Maps a screen name to an activity, ignoring case. Null, empty, homePage and any unknown name
     * all open TeldeZaMainActivityV2. For example, TRAINSEARCHFORM opens TrainSearchForm, while
     * trainSearch falls through to the default.
     */
    public final Class<?> getActivityClassForScreen(String nativeScreen) {
        if (nativeScreen == null || nativeScreen.isEmpty() || nativeScreen.equalsIgnoreCase("homePage")) {
            return TeldeZaMainActivityV2.class;
        }

        if (nativeScreen.equalsIgnoreCase("zalteBex")) {
            return ZalteBexActivity.class;
        } else if (nativeScreen.equalsIgnoreCase("trainSearchForm")) {
            return TrainSearchForm.class;
        } else if (nativeScreen.equalsIgnoreCase("trainRouteSearchForm")) {
            return TrainRouteFormActivity.class;
        } else if (nativeScreen.equalsIgnoreCase("trainRunningStatusForm")) {
            return RunningStatusForm.class;
        } else if (nativeScreen.equalsIgnoreCase("quaroVexScreen")) {
            return QuaroVexStatusForm.class;
        } else if (nativeScreen.equalsIgnoreCase("blogScreen")) {
            return BlogsMainActivity.class;
        }

        return TeldeZaMainActivityV2.class;
    }

    /**
     * A missing summary or data entry parses to an empty map, so finalMsg ends up null and
     * showNotification returns without posting. A malformed JSON string is caught here and also
     * posts nothing.
     */
    public final void handleChatMessage(Map<String, String> msgData) {
        try {
            AppOpenManager appOpenManager = Braneren.appOpenManager;
            Activity currentActivity = appOpenManager != null
                    ? appOpenManager.getCurrentActivity()
                    : null;

            // skip the notification while the chat screen is in front
            if (currentActivity != null &&
                    currentActivity.getComponentName().getClassName().contains("in.eldavo.chatsdk.activity")) {
                return;
            }

            // The summary field is a JSON object whose data entry is itself JSON holding the
            // message. For example, summary {"data":{"message":"Ticket closed"}} yields Ticket
            // closed, which contains closed and is swapped for the fixed thank-you text. Closed
            // with a capital would not match, because contains is case-sensitive.
            String summary = msgData.get("summary");
            HashMap<String, String> summaryMap = parseJsonToMap(summary);
            HashMap<String, String> dataMap = parseJsonToMap(summaryMap.get("data"));

            String finalMsg = dataMap.get("message");
            boolean showCustomMessage =
                    isValidString(finalMsg) && (finalMsg.contains("closed") || finalMsg.contains("resolved"));

            if (showCustomMessage) {
                finalMsg = "Thank you for contacting us. We hope your query has been resolved";
            }

            // Passes an empty screen name, so the home activity opens with the fixed chat link as
            // its intent data, and no image is shown.
            showNotification(finalMsg, "You have a new message", "", "www.railbuddy.example/chatBot", "");
        } catch (JSONException e) {
        }
    }

    /**
     * A null message or title posts nothing, while empty strings are still posted.
     */
    public final void showNotification(String message, String title, String nativeScreen, String deepLink,
            String imageUrl) {
        if (message == null || title == null) {
            return;
        }

        // One value from 0 to 9999 serves as the PendingIntent request code, the notification tag
        // and the notification ID. Equal draws therefore map to the same tap intent and the same
        // notification entry.
        int notificationRandomId = new Random().nextInt(10000);

        String CHANNEL_ID = "TM_NOTIFICATION_CHANNEL_ID";

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Class<?> activityClass = getActivityClassForScreen(nativeScreen);
        Intent notificationIntent = new Intent(this, activityClass);
        // The deep link travels as the intent's data URI, and an empty link parses to an empty URI
        // rather than null.
        notificationIntent.setData(Uri.parse(deepLink));

        // From Android 12 a PendingIntent must declare its mutability, so FLAG_MUTABLE is passed
        // there and no flag on older versions.
        PendingIntent contentIntent = PendingIntent.getActivity(this, notificationRandomId,
                notificationIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);

        NotificationCompat.Builder mBuilder;
        if (imageUrl == null || imageUrl.isEmpty()) {
            {
                mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.drawable.icon_launcher_notification)
                        .setContentTitle(title)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setContentText(message)
                        .setAutoCancel(true);
            }
        } else {

            // Blocks here until the image download finishes or fails.
            Bitmap image = downloadBitmap(imageUrl);
            if (image != null) {

                mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.drawable.icon_launcher_notification)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setStyle(new NotificationCompat.BigPictureStyle()
                                .bigPicture(image))
                        .setContentText(message)
                        .setAutoCancel(true);
            } else {

                // Uses the same big-text layout as the no-image case when the image could not be
                // fetched or decoded.
                mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.drawable.icon_launcher_notification)
                        .setContentTitle(title)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setContentText(message)
                        .setAutoCancel(true);
            }
        }
        mBuilder.setColor(0xffd95c09);

        mBuilder.setPriority(3);
        mBuilder.setContentIntent(contentIntent);

        // If build version is >= Oreo, we need a notification chanel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an ID that already exists does not add a second channel, so
            // running this on every post keeps the one channel.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "RailBuddy",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        }
        try {
            // Any exception while posting is caught and logged, so it never leaves the service.
            notificationManager.notify(
                    String.valueOf(notificationRandomId),
                    notificationRandomId,
                    mBuilder.build());
        } catch (Exception e) {
            Log.d("HERE", "HERRE");
        }
    }

    /**
     * Ignores case when comparing with the literal text null, so NULL or Null also count as
     * missing.
     */
    public static boolean isValidString(String s) {
        return s != null && !s.isEmpty() && !s.equalsIgnoreCase("null");
    }
}
