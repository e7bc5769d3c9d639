/*
 * Drives the booking-reminder flow through its screens under Robolectric. Each activity is built
 * from the Intent the previous screen started, so extras pass between screens exactly as the taps
 * produce them. The first test runs from train search through stations, dialog, calendar and
 * reminder list, then checks the saved row's text and the daily alarm aimed at AlarmReceiver. The
 * second test inserts a reminder due today through the DAO, broadcasts to AlarmReceiver, and waits
 * for the notification and the row's removal. Every Room call is submitted to a worker executor
 * and awaited with get(), and waitFor polls for results that arrive asynchronously.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cyb.dao.SavedItemDao;
import app.reminder.model.Reminder;
import app.reminder.model.TrainInfo;

import com.squareup.timessquare.CalendarCellView;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.gardaNix.AlarmReceiver;
import in.braneren.trainmanandroidapp.gardaNix.BookingRemindersActivity;
import in.braneren.trainmanandroidapp.gardaNix.CalendarActivity;
import in.braneren.trainmanandroidapp.gardaNix.EnterStationNameActivity;
import in.braneren.trainmanandroidapp.gardaNix.EnterTrainNoActivity;
import in.braneren.trainmanandroidapp.sqlite.BranerenDatabase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * The booking-opening reminder: the user picks a suggested train, then the boarding station (from the server's route),
 * asks for a reminder, picks a journey date beyond the booking window, and sees the reminder in the list; the daily
 * check is armed, and on the reminder's day it notifies.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingReminderJobTest extends AppTestSupport {

    @Test
    public void pickTrainStationAndDateSavesReminderAndSchedulesTheDailyCheck() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Grants exact-alarm capability on the shadow AlarmManager before any screen runs, so
        // whatever the flow schedules is recorded as on a device holding that permission.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Home, more services -> Booking Alarm: with no reminder yet, the train number form opens.
        Intent trainForm = tapHomeEntry(homeFromSplash(), "more_services", "Booking Alarm");
        assertEquals(EnterTrainNoActivity.class.getName(), trainForm.getComponent().getClassName());
        EnterTrainNoActivity trains = Robolectric.buildActivity(EnterTrainNoActivity.class, trainForm).setup().get();
        AutoCompleteTextView search = trains.findViewById(R.id.searchView);
        search.requestFocus();
        // Typed; Robolectric would filter on the calling (main) thread, where Room may not read, so the suggestions
        // are filtered on a worker thread, as on a device.
        search.setText("12951", false);
        Filter suggestions = ((Filterable) search.getAdapter()).getFilter();
        // get() blocks only until the filter call returns; publishing results can still lag, which
        // is why the popup check below polls.
        Executors.newSingleThreadExecutor().submit(() -> suggestions.filter("12951")).get();
        search.showDropDown();
        // Requires both a visible popup and at least one suggestion, so a false result fails here
        // instead of at the item read on the next line.
        assertTrue(waitFor(() -> search.isPopupShowing() && search.getAdapter().getCount() > 0));
        // The first suggestion must be the typed train, with its display name joining number and
        // name by " - ".
        assertEquals("12951 - Mumbai Rajdhani Express", ((TrainInfo) search.getAdapter().getItem(0)).getDisplayName());
        // performCompletion acts on the current list selection, so row 0 is selected and awaited
        // first; completing it is what starts the station screen.
        search.setListSelection(0);
        waitFor(() -> search.getListSelection() == 0);
        search.performCompletion();

        // getNextStartedActivity consumes the recorded Intent, and the next screen is built from
        // it so its extras arrive as on a device.
        Intent pick = shadowOf(trains).getNextStartedActivity();
        assertEquals(EnterStationNameActivity.class.getName(), pick.getComponent().getClassName());
        EnterStationNameActivity stations = Robolectric.buildActivity(EnterStationNameActivity.class, pick).setup().get();
        RecyclerView list = stations.findViewById(R.id.recentRecyclerView);
        // Rows appear only after the route loads, so this polls until the RecyclerView lays out a
        // child.
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        // The route's last stop (NDLS) is not offered.
        assertEquals(5, list.getAdapter().getItemCount());

        // Tapping the first boarding station opens a dialog; getLatestDialog returns the most
        // recently shown one, and null means none opened.
        list.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The message must quote the 120-day booking window, which is why the calendar's first
        // selectable day lies beyond it.
        assertTrue(((TextView) dialog.findViewById(R.id.book_ticket_message)).getText().toString().contains("(120 days from today)"));
        dialog.findViewById(R.id.set_reminder_button).performClick();

        Intent toCalendar = shadowOf(stations).getNextStartedActivity();
        assertEquals(CalendarActivity.class.getName(), toCalendar.getComponent().getClassName());
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, toCalendar).setup().get();
        waitFor(() -> true);
        // firstSelectableDay searches the calendar's view tree depth-first; null means no
        // selectable cell in the current month and fails the next assert.
        CalendarCellView day = firstSelectableDay(calendar.findViewById(R.id.calendar_view));
        assertNotNull(day);
        day.performClick();

        Intent toList = shadowOf(calendar).getNextStartedActivity();
        assertEquals(BookingRemindersActivity.class.getName(), toList.getComponent().getClassName());
        BookingRemindersActivity reminders = Robolectric.buildActivity(BookingRemindersActivity.class, toList).setup().get();
        RecyclerView rows = reminders.findViewById(R.id.bookingReminderRecyclerView);
        // Exactly one row, since this test saved a single reminder.
        assertTrue(waitFor(() -> rows.getChildCount() == 1));
        assertEquals("12951", ((TextView) rows.getChildAt(0).findViewById(R.id.train_number_text_view)).getText().toString());
        assertEquals("Mumbai Rajdhani Express", ((TextView) rows.getChildAt(0).findViewById(R.id.train_name_text_view)).getText().toString());
        assertEquals("Mumbai Central - MMCT",
                ((TextView) rows.getChildAt(0).findViewById(R.id.station_name_text_view)).getText().toString());

        // The first bookable day's reminder falls tomorrow, when the daily check first runs (07:30); it is armed now.
        Calendar tomorrow = Calendar.getInstance();
        // The due date is tomorrow in dd-MM-yyyy, the format the list line and the alarm check
        // below both use.
        tomorrow.add(Calendar.DATE, 1);
        String due = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(tomorrow.getTime());
        assertEquals("Reminder set for " + due,
                ((TextView) rows.getChildAt(0).findViewById(R.id.set_remainder_text_view)).getText().toString());
        // peekNextScheduledAlarm returns the next scheduled alarm without removing it from the
        // shadow's list.
        ShadowAlarmManager.ScheduledAlarm check = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        assertNotNull(check);
        // The trigger time, formatted in the default time zone, must read tomorrow at 07:30.
        assertEquals(due + " 07:30", new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US).format(new Date(check.getTriggerAtMs())));
        // getSavedIntent unwraps the alarm's PendingIntent; its component must be AlarmReceiver,
        // the receiver the second test broadcasts to.
        assertEquals(AlarmReceiver.class.getName(), shadowOf(check.operation).getSavedIntent().getComponent().getClassName());
        // Scheduling also leaves AlarmReceiver in the enabled state, read back through
        // PackageManager.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, context.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(context, AlarmReceiver.class)));
    }

    @Test
    public void alarmOnReminderDayNotifiesAndDropsReminder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Today's date in the reminder-date format makes the inserted reminder due now, and lets
        // the last check match it by string.
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
        SavedItemDao dao = BranerenDatabase.instance(context).savedItemDao();
        // The insert is awaited on a worker thread so the row exists before the broadcast is sent.
        Executors.newSingleThreadExecutor().submit(() -> dao.insert(
                new Reminder("12951", "Mumbai Rajdhani Express", "Mumbai Central - MMCT", "14-04-2027", today, false))).get();

        // The daily check AlarmReceiver.scheduleNextCheck sets.
        context.sendBroadcast(new Intent(context, AlarmReceiver.class));

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be posted for the single due reminder.
        assertTrue(waitFor(() -> shadowOf(nm).getAllNotifications().size() == 1));
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Booking alert", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Only the ending is fixed: the text must close with the train number.
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().endsWith(" in train 12951"));
        // Each poll reads all reminders on a fresh executor and passes once none carries today's
        // date; any exception counts as not yet, so polling continues.
        assertTrue(waitFor(() -> {
            try {
                return Executors.newSingleThreadExecutor().submit(() -> dao.getAll().stream().noneMatch(r -> today.equals(r.getReminderDate()))).get();
            } catch (Exception e) {
                return false;
            }
        }));
    }

    /**
     * Returns the first cell in pre-order that is both selectable and in the current month; a cell
     * failing either test yields null, so the search moves on to its siblings.
     */
    private static CalendarCellView firstSelectableDay(View view) {
        if (view instanceof CalendarCellView) {
            CalendarCellView cell = (CalendarCellView) view;
            return cell.isSelectable() && cell.isCurrentMonth() ? cell : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CalendarCellView found = firstSelectableDay(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
