package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.timessquare.CalendarCellView;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.gardaNix.BookingRemindersActivity;
import in.braneren.trainmanandroidapp.gardaNix.CalendarActivity;
import in.braneren.trainmanandroidapp.gardaNix.EnterStationNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The booking-opening reminder: for a picked train the user picks the boarding station (from the server's route),
 * asks for a reminder, picks a journey date beyond the booking window, and sees the reminder in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingReminderJobTest extends AppTestSupport {

    @Test
    public void pickStationAndDateSavesReminder() {
        // As EnterTrainNoActivity builds it when a suggested train is picked.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), EnterStationNameActivity.class)
                .putExtra("in.braneren.intent.key.routescreen.train", "12951 - Mumbai Rajdhani Express");
        EnterStationNameActivity stations = Robolectric.buildActivity(EnterStationNameActivity.class, pick).setup().get();
        RecyclerView list = stations.findViewById(R.id.recentRecyclerView);
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        // The route's last stop (NDLS) is not offered.
        assertEquals(5, list.getAdapter().getItemCount());

        list.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(((TextView) dialog.findViewById(R.id.book_ticket_message)).getText().toString().contains("(120 days from today)"));
        dialog.findViewById(R.id.set_reminder_button).performClick();

        Intent toCalendar = shadowOf(stations).getNextStartedActivity();
        assertEquals(CalendarActivity.class.getName(), toCalendar.getComponent().getClassName());
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, toCalendar).setup().get();
        waitFor(() -> true);
        CalendarCellView day = firstSelectableDay(calendar.findViewById(R.id.calendar_view));
        assertNotNull(day);
        day.performClick();

        Intent toList = shadowOf(calendar).getNextStartedActivity();
        assertEquals(BookingRemindersActivity.class.getName(), toList.getComponent().getClassName());
        BookingRemindersActivity reminders = Robolectric.buildActivity(BookingRemindersActivity.class, toList).setup().get();
        RecyclerView rows = reminders.findViewById(R.id.bookingReminderRecyclerView);
        assertTrue(waitFor(() -> rows.getChildCount() == 1));
        assertEquals("12951", ((TextView) rows.getChildAt(0).findViewById(R.id.train_number_text_view)).getText().toString());
        assertEquals("Mumbai Central - MMCT",
                ((TextView) rows.getChildAt(0).findViewById(R.id.station_name_text_view)).getText().toString());
    }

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
