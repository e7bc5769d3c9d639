/*
 * Checks the receiver behind the booking-opening alarm in two ways, each starting from one route
 * row inserted through storeRoute. A direct broadcast carrying the route's request code must post
 * exactly one notification and then leave no row for that code. A boot-completed broadcast must
 * set one alarm at 10:00 on the stored journey date. Both outcomes arrive asynchronously, so every
 * check polls with waitFor, and each database read or write goes to a single-thread executor and
 * is awaited with get.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import app.torvirix.data.TorvirixRouteDaoImpl;
import app.torvirix.data.TorvirixRouteDetails;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.gardaNix.TorvirixAlarmReceiver;
import in.braneren.trainmanandroidapp.sqlite.BranerenDatabase;

import java.util.Calendar;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Tatkal-opening alarm: a stored route's alarm fires, the user is notified and the route is dropped. */
@RunWith(RobolectricTestRunner.class)
public class TatkalAlarmJobTest extends AppTestSupport {

    @Test
    public void firedAlarmNotifiesAndDropsTheRoute() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Request code 7 ties the stored row, the broadcast's "reqCode" extra and the later lookup
        // together, so changing one without the others breaks the test.
        TorvirixRouteDaoImpl dao = storeRoute(context, 7, "20-12-2026");

        // The alarm TorvirixAlarmReceiver.scheduleAlarm sets: the receiver with the route's request code.
        context.sendBroadcast(new Intent(context, TorvirixAlarmReceiver.class).putExtra("reqCode", 7));

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(waitFor(() -> shadowOf(nm).getAllNotifications().size() == 1));
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Torvirix Booking opens in 15 min for Mumbai Central to New Delhi.Book now",
                n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The lookup runs off the main thread, and any exception counts as "not yet", so the poll
        // keeps retrying until no row is found for code 7.
        assertTrue(waitFor(() -> {
            try {
                return Executors.newSingleThreadExecutor().submit(() -> dao.findByRequestCode(7)).get() == null;
            } catch (Exception e) {
                return false;
            }
        }));
    }

    @Test
    public void bootSetsEachStoredRouteAlarmForTenOnItsDate() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A separate code, 9, and its own date. Only the day, the month and the hour are checked
        // below, not the year or the minutes.
        storeRoute(context, 9, "21-12-2026");

        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setClass(context, TorvirixAlarmReceiver.class));

        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        assertTrue(waitFor(() -> shadowOf(alarms).getScheduledAlarms().size() == 1));
        // The trigger time is read back in the default time zone, where the stored 21-12-2026 must
        // come out as day 21, December, hour 10.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(shadowOf(alarms).getScheduledAlarms().get(0).getTriggerAtMs());
        assertEquals(21, at.get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.DECEMBER, at.get(Calendar.MONTH));
        assertEquals(10, at.get(Calendar.HOUR_OF_DAY));
    }

    private static TorvirixRouteDaoImpl storeRoute(Context context, int requestCode, String journeyDate) throws Exception {
        TorvirixRouteDaoImpl dao = (TorvirixRouteDaoImpl) BranerenDatabase.instance(context).torvirixRouteDao();
        // Inserts straight through the DAO's insertion adapter on a worker thread. Because get
        // blocks until the insert finishes, the row exists before any broadcast is sent.
        Executors.newSingleThreadExecutor().submit(() -> dao.__insertionAdapterOfTorvirixRouteDetails.insert(
                new TorvirixRouteDetails("Mumbai Central", "New Delhi", "MMCT", "NDLS", requestCode, journeyDate))).get();
        return dao;
    }
}
