/*
 * Drives the train-information flows that start from the home screen's services tiles: the route
 * list, the seat-availability grid, booking from that grid, coach composition, and a detail page
 * brought forward by a notification intent. pickTrain is the shared path for forms reached by
 * typing a train number. It waits until the train sync has stored its timestamp, types the number,
 * taps the first suggestion and returns the intent that tap starts. texts flattens a view tree
 * into pipe-separated strings, so assertions match contiguous runs of on-screen text in layout
 * order. Each started activity is then built by hand from the captured intent.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.TrainCoachCompositionFormACtivity;
import in.braneren.trainmanandroidapp.alroBex.alroBexList.AlroBexListActivity;
import in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.BookingDetailFormActivity;
import in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.IrctcJourneyPrefs;
import in.braneren.trainmanandroidapp.seatMapFunctionality.CoachCompositionMainActivity;
import in.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity;
import in.braneren.trainmanandroidapp.trainRoute.TrainRouteFormActivity;
import in.braneren.trainmanandroidapp.trainRoute.TrainSearchWithTabsActivity;
import in.braneren.trainmanandroidapp.trainRunningStatus.RunningStatusForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Home services -> a train form (route, seat availability, coach position): the user types a train, picks it, sees its detail tab. */
@RunWith(RobolectricTestRunner.class)
public class TrainDetailJobsTest extends AppTestSupport {

    /** Opens the form from the home's services tile, types the number once the app's train list is synced, picks the suggestion. */
    private static Intent pickTrain(Class<? extends RunningStatusForm> form, String tile, String number) {
        Intent start = tapHomeEntry(homeFromSplash(), "train_information_services", tile);
        // Confirms that the tile leads to the expected form before the form is built from that
        // intent.
        assertEquals(form.getName(), start.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(form, start).setup().get();
        // The number is typed only once "key_lastFetchedDateTrains" is in the shared preferences,
        // which is the test's sign that the train list has been fetched.
        assertTrue(waitFor(() -> activity.getSharedPreferences("com.braneren.sharedprefs", 0).contains("key_lastFetchedDateTrains")));
        ((EditText) activity.findViewById(R.id.searchEditText)).setText(number);
        RecyclerView results = activity.findViewById(R.id.searchedTrainsRecyclerView);
        assertTrue(waitFor(() -> results.getChildCount() > 0));
        results.getChildAt(0).performClick();
        // getNextStartedActivity removes the recorded intent, so a second call would not return it
        // again.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String texts(View v) {
        // A TextView adds its text and a "|" and its children are not visited. For example, a row
        // with "Surat" and "( ST )" yields "Surat|( ST )|".
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        // Views that are neither TextView nor ViewGroup, such as images, add nothing to the
        // string.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    @Test
    public void trainRouteShowsStops() {
        Intent next = pickTrain(TrainRouteFormActivity.class, "Train Route", "12951");
        assertEquals(TrainDetailMainActivity.class.getName(), next.getComponent().getClassName());
        TrainDetailMainActivity detail = Robolectric.buildActivity(TrainDetailMainActivity.class, next).setup().get();
        assertTrue(waitFor(() -> {
            RecyclerView route = detail.findViewById(R.id.trainRouteListViewId);
            return route != null && route.getChildCount() > 1;
        }));
        RecyclerView route = detail.findViewById(R.id.trainRouteListViewId);
        // The first row starts with the origin's name and code. For Surat, the second row's run
        // checks the day, arrival, departure, halt and distance in that order.
        assertTrue(texts(route.getChildAt(0)).startsWith("Mumbai Central|( MMCT )|"));
        assertTrue(texts(route.getChildAt(1)).contains("Surat|( ST )|(day 1)|Arr   19:43|Dep 19:48|5 min|263 km"));
    }

    @Test
    public void seatAvailabilityByTrain() {
        Intent start = tapHomeEntry(homeFromSplash(), "train_information_services", "Seat Availability");
        Activity form = Robolectric.buildActivity(TrainSearchWithTabsActivity.class, start).setup().get();
        assertTrue(waitFor(() -> form.getSharedPreferences("com.braneren.sharedprefs", 0).contains("key_lastFetchedDateTrains")));
        ((EditText) form.findViewById(R.id.etRunningStatusTrain)).setText("12951");
        form.findViewById(R.id.bExecuteTrainRunningStatusSearch).performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        // Tab 3 is the tab the availability search asks the detail page to open; the default 0 is
        // returned only if the extra is absent.
        assertEquals(3, next.getIntExtra("TRAINDETAIL_TAB_SELECTED_INTENT_KEY", 0));
        TrainDetailMainActivity detail = Robolectric.buildActivity(TrainDetailMainActivity.class, next).setup().get();
        // "Book now" appears once the grid is filled, so it marks the page as ready to read.
        assertTrue(waitFor(() -> texts(detail.findViewById(R.id.viewPagerTrainDetail)).contains("Book now")));
        String grid = texts(detail.findViewById(R.id.viewPagerTrainDetail));
        // The grid's text must start with the two stations, "General", class 1A and a rupee sign.
        // The fare's digits after the sign are not fixed.
        assertTrue(grid, grid.startsWith("Mumbai Central|New Delhi|General|1A|₹"));
        // The (?s) flag lets the dots cross line breaks. The pattern needs a run such as "|12
        // Dec|(Fri)|AVL-20|[ 100% ]|": a number and a word, a bracketed word, then a status of
        // AVL-n, a waitlist such as WL5 or GNWL12, or RACn, and finally a bracketed percentage.
        assertTrue(grid, grid.matches("(?s).*\\|\\d+ \\w+\\|\\(\\w+\\)\\|(AVL-\\d+|[A-Z]*WL\\d+|RAC\\d+)\\|\\[ \\d+% \\]\\|.*"));
    }

    /** Booking from the availability grid stores each of the user's saved travellers on the device as the form opens. */
    @Test
    public void bookingFromAvailabilityKeepsEverySavedTraveller() throws Exception {
        // The three travellers are saved on the server while signed in, so exactly three must
        // later be read back from the device.
        signIn();
        for (String name : new String[] {"Asha Verma", "Ravi Verma", "Meera Verma"}) {
            BookTicketJobTest.send("POST", "/services/irctc/passengers", "{\"name\":\"" + name + "\",\"age\":30,\"gender\":\"F\",\"nationality\":\"IN\"}");
        }
        Intent start = tapHomeEntry(homeFromSplash(), "train_information_services", "Seat Availability");
        Activity form = Robolectric.buildActivity(TrainSearchWithTabsActivity.class, start).setup().get();
        assertTrue(waitFor(() -> form.getSharedPreferences("com.braneren.sharedprefs", 0).contains("key_lastFetchedDateTrains")));
        ((EditText) form.findViewById(R.id.etRunningStatusTrain)).setText("12951");
        form.findViewById(R.id.bExecuteTrainRunningStatusSearch).performClick();
        TrainDetailMainActivity detail = Robolectric.buildActivity(TrainDetailMainActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> texts(detail.findViewById(R.id.viewPagerTrainDetail)).contains("Book now")));
        RecyclerView grid = detail.availabilityFragment.recyclerView;
        View cell = null;
        // Picks the first grid row whose book button is visible. The test relies on at least one
        // such row; otherwise cell stays null.
        for (int i = 0; i < grid.getChildCount() && cell == null; i++) {
            View book = grid.getChildAt(i).findViewById(R.id.bookNowButtonTV);
            if (book != null && book.getVisibility() == View.VISIBLE) cell = grid.getChildAt(i);
        }
        cell.performClick();
        assertTrue(waitFor(() -> detail.availabilityFragment.getChildFragmentManager().findFragmentByTag("btm_sheet_cnf") != null));
        DialogFragment sheet = (DialogFragment) detail.availabilityFragment.getChildFragmentManager().findFragmentByTag("btm_sheet_cnf");
        // The sheet's dialog is created after the fragment itself, so the apply button is looked
        // up only once both exist.
        assertTrue(waitFor(() -> sheet.getDialog() != null && sheet.getDialog().findViewById(R.id.applyButton) != null));
        sheet.getDialog().findViewById(R.id.applyButton).performClick();
        // peekNextStartedActivity leaves the intent in place, unlike getNextStartedActivity. The
        // poll waits until the next started activity is the booking form.
        assertTrue(waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null
                && BookingDetailFormActivity.class.getName().equals(shadowOf(detail).peekNextStartedActivity().getComponent().getClassName())));
        // A one-element array lets the callback write the count. readPassengers reports through
        // that callback, so each poll asks again until it reports 3.
        int[] stored = {0};
        assertTrue(waitFor(() -> {
            IrctcJourneyPrefs.readPassengers(detail, list -> stored[0] = list.size());
            return stored[0] == 3;
        }));
    }

    @Test
    public void coachPositionShowsRake() {
        Intent next = pickTrain(TrainCoachCompositionFormACtivity.class, "Coach Layout", "12951");
        assertEquals(CoachCompositionMainActivity.class.getName(), next.getComponent().getClassName());
        Activity coaches = Robolectric.buildActivity(CoachCompositionMainActivity.class, next).setup().get();
        // Waits for coach B2 at position 5, then checks the whole run of positions and labels from
        // 0 ENG to 5 B2, adjacent in layout order.
        assertTrue(waitFor(() -> texts(coaches.findViewById(android.R.id.content)).contains("|5|B2|")));
        assertTrue(texts(coaches.findViewById(android.R.id.content)).contains("|0|ENG||1|EOG||2|H1||3|A1||4|B1||5|B2|"));
    }

    @Test
    public void runningStatusNotificationOverALocalTrainShowsTheTrainsTabs() {
        // A local train's page, opened from the local train list.
        Intent search = new Intent(RuntimeEnvironment.getApplication(), AlroBexListActivity.class)
                .putExtra("from_station", "Churchgate - CCG").putExtra("to_station", "Andheri - ADH")
                .putExtra("selected_time", "07:00").putExtra("whichCityLocal", "Mumbai").putExtra("city", "mumbai");
        // The list is opened for a Mumbai local search from Churchgate to Andheri at 07:00.
        // Tapping its first row gives the detail page's first intent.
        AlroBexListActivity list = Robolectric.buildActivity(AlroBexListActivity.class, search).setup().get();
        RecyclerView rows = list.findViewById(R.id.localTrainListRecyclerView);
        assertTrue(waitFor(() -> rows.getChildCount() > 0));
        rows.getChildAt(0).performClick();
        ActivityController<TrainDetailMainActivity> page = Robolectric.buildActivity(TrainDetailMainActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        TrainDetailMainActivity detail = page.get();

        // The running-status notification of 12951 brings that page to the front with its own intent.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), TrainDetailMainActivity.class)
                .putExtra("TRAINDETAIL_TAB_SELECTED_INTENT_KEY", 1)
                .putExtra("in.braneren.intent.key.routescreen.train", "12951 - Train")
                .putExtra("TRAINDETAIL_LAUNCHED_FROM_NOTIFICATION", true)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // newIntent delivers the notification's intent to the page that already exists, flagged to
        // reorder to front, instead of building a new activity. The same detail instance is then
        // checked.
        page.newIntent(tap);
        assertTrue(waitFor(() -> detail.trainDetail != null && detail.tabLayout.getTabCount() > 0));
        // Once trainDetail is set and tabs exist, the tab strip's texts must include
        // "AVAILABILITY".
        assertTrue(texts(detail.tabLayout), texts(detail.tabLayout).contains("AVAILABILITY"));
    }
}
