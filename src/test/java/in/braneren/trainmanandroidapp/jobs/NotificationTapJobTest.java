/*
 * Each test feeds a push into the app's handlers and follows the chain of intents it produces. A
 * message arrives by starting BranerenGcmListenerService with a messaging-event intent whose
 * extras become the shown notification. The test then uses the notification's content intent to
 * build the next activity. Marketing clicks go through PushNotificationClickHandler, which starts
 * activities from the application context. Home, when opened from a link, forwards to the screen
 * the link names, so the tests poll home's shadow for its next started activity.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.webengage.PushNotificationClickHandler;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.webengage.sdk.android.actions.render.CallToAction;
import com.webengage.sdk.android.actions.render.PushNotificationData;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.BookingDetailFormActivity;
import in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.AddEditBookingTravellerFormActivity;
import in.braneren.trainmanandroidapp.notificationGCM.BranerenGcmListenerService;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;
import in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.TrainPnrDetailActivityV2;
import in.braneren.trainmanandroidapp.trainSearchFunctionality.trainSearchForm.TrainSearchForm;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push notifications: a pushed message is shown, and tapping it opens the screen its link names. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTapJobTest extends AppTestSupport {

    @Test
    public void tapOnPnrPushOpensPnrPage() {
        Context context = RuntimeEnvironment.getApplication();
        // The action and the explicit class are how Firebase messages reach the service, and the
        // extras carry the message's data fields.
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .setClass(context, BranerenGcmListenerService.class)
                .putExtra("title", "PNR 2341567890")
                .putExtra("text", "Your ticket is confirmed")
                .putExtra("url", "https://www.railapp.example/pnr/2341567890");
        // create followed by startCommand runs the service's handling of the message; 0 is the
        // flags and 1 the start id.
        Robolectric.buildService(BranerenGcmListenerService.class, push).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("PNR 2341567890", shadowOf(shown.get(0)).getContentTitle().toString());

        // getSavedIntent gives the intent wrapped in the PendingIntent, which is what a tap would
        // launch.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        TeldeZaMainActivityV2 home = Robolectric.buildActivity(TeldeZaMainActivityV2.class, tap).setup().get();
        // Home forwards asynchronously, so its shadow is polled with peek, which leaves the intent
        // queued for the next line.
        assertTrue(waitFor(() -> shadowOf(home).peekNextStartedActivity() != null));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next.getComponent());
        assertEquals(TrainPnrDetailActivityV2.class.getName(), next.getComponent().getClassName());
        // The PNR is the last path segment of the url extra.
        assertEquals("2341567890", next.getStringExtra("in.braneren.key.pnrnum"));
    }

    @Test
    public void tapOnPushNamingAScreenOpensThatScreen() {
        Context context = RuntimeEnvironment.getApplication();
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .setClass(context, BranerenGcmListenerService.class)
                .putExtra("title", "Plan your trip")
                .putExtra("text", "Search trains for the weekend")
                .putExtra("nativeUrl", "trainSearchForm");
        Robolectric.buildService(BranerenGcmListenerService.class, push).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tap = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        // A nativeUrl that names a screen makes the content intent point straight at that screen,
        // with no hop through home.
        assertEquals(TrainSearchForm.class.getName(), tap.getComponent().getClassName());
        // Building the form from the tap intent checks that it can start with whatever extras the
        // notification set.
        assertNotNull(Robolectric.buildActivity(TrainSearchForm.class, tap).setup().get());
    }

    @Test
    public void tapOnMarketingPushActionOpensItsLink() {
        Context context = RuntimeEnvironment.getApplication();
        PushNotificationData push = new PushNotificationData(
                Collections.singletonList(new CallToAction("https://www.railapp.example/pnr/4512983076")), new JSONObject());
        // The handler must report the click as handled.
        assertTrue(new PushNotificationClickHandler().onPushNotificationClicked(context, push));

        // The handler starts home from the application context, so the intent is read from the
        // application's shadow.
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TeldeZaMainActivityV2.class.getName(), tap.getComponent().getClassName());
        TeldeZaMainActivityV2 home = Robolectric.buildActivity(TeldeZaMainActivityV2.class, tap).setup().get();
        assertTrue(waitFor(() -> shadowOf(home).peekNextStartedActivity() != null));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(TrainPnrDetailActivityV2.class.getName(), next.getComponent().getClassName());
        assertEquals("4512983076", next.getStringExtra("in.braneren.key.pnrnum"));
    }

    @Test
    public void tapOnBookingPushForABookableClassOpensTheBookingForm() throws Exception {
        signIn();
        JSONArray custom = new JSONArray();
        // Each pair becomes a key/value object in the custom array. The travel date is five days
        // ahead, so the request is always for a future date.
        String[][] payload = {{"key_fill_form_screen", "1"}, {"key_train_number", "12951"},
                {"key_travel_date", LocalDate.now().plusDays(5).toString()}, {"key_from_station_code", "MMCT"},
                {"key_to_station_code", "NDLS"}, {"key_class_code", "3A"}, {"key_quota_code", "GN"}};
        for (String[] entry : payload) custom.put(new JSONObject().put("key", entry[0]).put("value", entry[1]));
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(new PushNotificationClickHandler().onPushNotificationClicked(context,
                new PushNotificationData(Collections.emptyList(), new JSONObject().put("custom", custom))));

        // The screen the payload routes to: a booking form, or home with the reason it could not book.
        List<String> forms = Arrays.asList(BookingDetailFormActivity.class.getName(), AddEditBookingTravellerFormActivity.class.getName());
        // A one-slot array, because the lambda can capture only effectively final locals.
        Intent[] routed = new Intent[1];
        assertTrue(waitFor(() -> {
            // Drains every activity started so far and keeps the last one that is a booking form
            // or carries a toast message; other starts are dropped.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (forms.contains(i.getComponent().getClassName()) || i.hasExtra("INTENT_KEY_TOAST_MESSAGE")) routed[0] = i;
            }
            return routed[0] != null;
        }));
        // The toast text is the failure message, so if the push routes back to home the failure
        // shows why it could not book.
        assertTrue(routed[0].getStringExtra("INTENT_KEY_TOAST_MESSAGE"), forms.contains(routed[0].getComponent().getClassName()));
    }
}
