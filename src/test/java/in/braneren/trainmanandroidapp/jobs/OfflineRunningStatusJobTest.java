/*
 * Drives the on-train flow of the running-status tab for train 12951 from start to finish.
 * runningStatusPage starts the app, grants location, loads the route's towers into the shared
 * towers field and opens the tab. showRun and showRunWithStopsDue choose which run the tab shows,
 * and beAt gives the shadow telephony and location services a cell and, optionally, a fix at a
 * station. The test runs the RSService the page asks for through a ServiceController. It reads
 * progress from the tab's adapter, rows bound on demand, the server's uploaded readings and the
 * notification manager.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.celltower2.TrainSessionStore;
import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;
import in.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity;
import in.braneren.trainmanandroidapp.trainRunningStatus.RunningStatusForm;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RunningStatusAdvancedStationObject;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.offline.service.RSService;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.ShadowDialog;

import runningstatus.StatusFragment;
import server.StubServer;

/**
 * On the train: from the running-status tab the user says they are on the train; the phone's location and the cell it
 * is on place the train on its route, the service keeps placing it (from the cell alone when GPS is off), uploads the
 * readings, and shows an ongoing notification once the page is left.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineRunningStatusJobTest extends AppTestSupport {

    /**
     * Every shadow in the instance methods is taken from this application; the static helpers
     * fetch it themselves.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by runningStatusPage and read by beAt, so a page must be opened before any station is
     * simulated; each test overwrites it.
     */
    private static JSONObject towers;

    @Test
    public void placesTheTrainFromLocationAndCell() throws Exception {
        // Running status of 12951, with the phone's location allowed and on and the server's towers of operator 404-20.
        ActivityController<TrainDetailMainActivity> page = runningStatusPage();
        StatusFragment tab = page.get().runningStatusFragment;

        // A run on which three stations after the first are due about now: the user is at the first of them now and
        // reaches the other two later.
        List<RunningStatusAdvancedStationObject> route = tab.routeStations.allStations;
        // The returned stops keep route order, so first, second and third are reached in that
        // order along the run.
        List<RunningStatusAdvancedStationObject> stops = showRunWithStopsDue(tab, 3);

        // At the first station: a fix and its cell. "On the train?" on, then Yes on the question.
        RunningStatusAdvancedStationObject first = stops.get(0), second = stops.get(1), third = stops.get(2);
        // The fix and the cell are set before the switch is tapped, because the question must name
        // the station they place the user at.
        beAt(first, true);
        tab.header.modeSwitch.performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) question.findViewById(android.R.id.message)).getText().toString().contains(first.stationDisplayName));
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The in-train service (the host starts it), then the offline rows and the route's towers.
        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedService() != null));
        ServiceController<RSService> service = Robolectric.buildService(RSService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        assertTrue(waitFor(() -> reached(tab).equals(first.stationCode)));
        // The origin already counts as passed and the last station as still ahead, judged by the
        // indicator colours that state() reads.
        assertEquals("passed", state(tab, route.get(0)));
        assertEquals("reached", state(tab, first));
        assertEquals("ahead", state(tab, route.get(route.size() - 1)));
        // The row of a station with no departure time shows --.
        assertEquals(second.depart != null ? second.depart : "--", departureShown(tab, second));
        assertTrue(tab.header.getSummaryText().contains(first.stationDisplayName));
        // isShown needs the container and all its ancestors to be visible, and the title must also
        // read the downloaded-successfully string.
        assertTrue(waitFor(() -> tab.header.offlineProgressContainer.isShown()
                && app.getString(R.string.downloaded_offline_route_successfully).contentEquals(tab.header.offlineProgressTitle.getText())));
        // Readings are uploaded on the configured interval, so the test waits for the first one
        // rather than expecting it at once.
        assertTrue(waitFor(() -> StubServer.get().readingsUploaded("12951").size() > 0));

        // Later, a fix at the second station: the service's next reading moves the train there.
        beAt(second, true);
        assertTrue(waitFor(() -> reached(tab).equals(second.stationCode)));
        assertEquals("passed", state(tab, first));

        // GPS off, the phone on the third station's cell: the cell alone places the train, and the reading is sent.
        int sent = StubServer.get().readingsUploaded("12951").size();
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(false);
        beAt(third, false);
        assertTrue(waitFor(() -> reached(tab).equals(third.stationCode)));
        assertTrue(waitFor(() -> StubServer.get().readingsUploaded("12951").size() > sent));

        // Leaving the page: the ongoing notification; its Remove clears it.
        page.pause().stop();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertTrue(waitFor(() -> ongoing(notifications) != null));
        Notification shown = ongoing(notifications);
        Notification.Action remove = null;
        // Picks the action titled Remove; if several share that title, the last one wins.
        for (Notification.Action action : shown.actions) if ("Remove".contentEquals(action.title)) remove = action;
        assertNotNull(remove);
        remove.actionIntent.send();
        // Sending the action's PendingIntent records a service start. Feeding that intent to the
        // same controller as start id 2 lets the service handle Remove.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        assertTrue(waitFor(() -> ongoing(notifications) == null));
    }

    @Test
    public void noToTheUnusualDelayQuestionLeavesTheUserOffTheTrain() throws Exception {
        ActivityController<TrainDetailMainActivity> page = runningStatusPage();
        StatusFragment tab = page.get().runningStatusFragment;
        // The user looks at another tab of the page, then back at running status.
        TabLayout tabs = page.get().tabLayout;
        int running = tabs.getSelectedTabPosition();
        // Any other tab will do: index 1 when running status is first, otherwise 0. Selecting back
        // then returns to the running-status tab, which must be resumed again.
        tabs.getTabAt(running == 0 ? 1 : 0).select();
        tabs.getTabAt(running).select();
        assertTrue(waitFor(() -> tab.isResumed()));

        // The run that left two days ago: its first stop after the origin was due there more than a day ago, and the
        // user is there now.
        showRun(tab, LocalDate.now().minusDays(2));
        RunningStatusAdvancedStationObject late = tab.routeStations.allStations.get(1);
        beAt(late, true);

        // "On the train?" on, Yes at that station, then No on the unusual-delay question.
        tab.header.modeSwitch.performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A second dialog, not the question already answered, must open.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != question && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog unusual = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message must equal the string resource filled in with this station's name.
        assertEquals(app.getString(R.string.rs_unusual_delay_message, late.stationDisplayName),
                ((TextView) unusual.findViewById(android.R.id.message)).getText().toString());
        unusual.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(waitFor(() -> !unusual.isShowing()));

        // The app keeps no in-train session, so nothing later takes the user as on this train. The user leaves.
        assertNull(TrainSessionStore.getActiveVerifiedInTrain());
        page.pause().stop().destroy();
    }

    /**
     * The app's start (it stores its remote config: the enquiry app API, the stand-in server's, and a reading every 2
     * seconds); location allowed and on, the server's towers of operator 404-20; then home's running-status option, the
     * form and the page of 12951 on its running-status tab.
     */
    static ActivityController<TrainDetailMainActivity> runningStatusPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TeldeZaMainActivityV2 home = homeFromSplash();
        String api = "https://" + System.getProperty("braneren.host") + "/crisns/AppServAnd";
        // Both the API base and a crowd-source interval of 2 must be stored before the page opens,
        // so readings come often and go to the server that the config names.
        assertTrue(waitFor(() -> api.equals(RemoteConfigStore.getNtesAppApiBaseUrl()) && RemoteConfigStore.getCrowdSourceInterval() == 2));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        // The towers response maps cell keys to station codes under towers, and beAt reads it to
        // find each station's cell.
        try (InputStream in = new URL("https://" + System.getProperty("braneren.host")
                + "/services/towers-for-train?tcode=12951&mcc=404&mnc=20&send_confidence=true").openStream()) {
            towers = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // tapOpens returns the intent that the running-status option started; that intent is then
        // built into an activity here.
        Intent start = tapOpens(home, homeRow(home, "primary_options").itemView.findViewById(R.id.layout_running_status));
        RunningStatusForm form = Robolectric.buildActivity(RunningStatusForm.class, start).setup().get();
        // The form searches the synced train list, so the test waits for its sync marker in shared
        // preferences before typing.
        assertTrue(waitFor(() -> form.getSharedPreferences("com.braneren.sharedprefs", 0).contains("key_lastFetchedDateTrains")));
        ((TextView) form.findViewById(R.id.searchEditText)).setText("12951");
        RecyclerView results = form.findViewById(R.id.searchedTrainsRecyclerView);
        assertTrue(waitFor(() -> results.getChildCount() > 0));
        results.getChildAt(0).performClick();
        // Clicking the first result starts the detail page; its intent is read from the form's
        // shadow and set up here.
        ActivityController<TrainDetailMainActivity> page = Robolectric.buildActivity(TrainDetailMainActivity.class, shadowOf(form).getNextStartedActivity()).setup();
        // The helpers read runningStatusFragment and its routeStations, so both must exist before
        // the page is returned.
        assertTrue(waitFor(() -> page.get().runningStatusFragment != null && page.get().runningStatusFragment.routeStations != null));
        return page;
    }

    /** Shows on the tab the run that left on the given day. */
    static void showRun(StatusFragment tab, LocalDate run) {
        // The date is formatted with the tab's own formatter so it can be compared with the tab
        // labels, and any tab with a matching label is selected.
        String runTab = tab.dateSelector.formatDate(Date.from(run.atStartOfDay(ZoneId.systemDefault()).toInstant()));
        for (int i = 0; i < tab.dateTabs.getTabCount(); i++) {
            if (runTab.contentEquals(tab.dateTabs.getTabAt(i).getText())) tab.dateTabs.getTabAt(i).select();
        }
        // Fails if no label matched, because the selected date would then differ.
        assertTrue(waitFor(() -> tab.dateSelector.getSelectedDate() != null && runTab.equals(tab.dateSelector.formatDate(tab.dateSelector.getSelectedDate()))));
    }

    /**
     * Shows the run (yesterday's or today's) on which at least count stations after the first fall between 23.5 hours
     * ago and 45 minutes ahead; returns those stations.
     */
    static List<RunningStatusAdvancedStationObject> showRunWithStopsDue(StatusFragment tab, int count) {
        List<RunningStatusAdvancedStationObject> route = tab.routeStations.allStations;
        LocalDate run = null;
        List<RunningStatusAdvancedStationObject> stops = new ArrayList<>();
        // back 1 tries yesterday's run and back 0 today's. The loop stops at the first run with
        // enough stops, so run ends as the day that is shown.
        for (int back = 1; back >= 0 && stops.size() < count; back--) {
            run = LocalDate.now().minusDays(back);
            stops.clear();
            // Starting the sublist at 1 skips the origin.
            for (RunningStatusAdvancedStationObject s : route.subList(1, route.size())) {
                // A station with no HH:MM arrival falls back to its departure time.
                String time = s.arriveTime != null && s.arriveTime.contains(":") ? s.arriveTime : s.depart;
                // dayArrive counts days of the run from 1, so for yesterday's run a station on day
                // 2 at 10:00 is due today at 10:00.
                LocalDateTime at = run.plusDays(Integer.parseInt(s.dayArrive) - 1).atTime(LocalTime.parse(time));
                // 23*60+30 is 1410 minutes, and the window closes 45 minutes after now.
                if (at.isAfter(LocalDateTime.now().minusMinutes(23 * 60 + 30)) && at.isBefore(LocalDateTime.now().plusMinutes(45))) stops.add(s);
            }
        }
        // Fails the test when even today's run has too few stops in the window.
        assertTrue(stops.size() >= count);
        showRun(tab, run);
        return stops;
    }

    /** The phone at a station: a fix there (unless GPS is off) and the cell of its tower. */
    static void beAt(RunningStatusAdvancedStationObject station, boolean gps) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String cell = null;
        // Finds the cell key whose value is this station's code; if one station has several
        // towers, the last key wins.
        for (String key : iterable(towers.getJSONObject("towers").keys())) {
            if (station.stationCode.equals(towers.getJSONObject("towers").getString(key))) cell = key;
        }
        // A key is mcc|mnc|tac|ci, so 404|20|1234|5678 gives MCC 404, MNC 20, TAC 1234 and CI
        // 5678.
        String[] parts = cell.split("\\|");
        CellInfo info = CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc(parts[0]).setMnc(parts[1])
                        .setTac(Integer.parseInt(parts[2])).setCi(Integer.parseInt(parts[3])).build())
                .build();
        // This registered LTE cell replaces any earlier one, so the phone is on one cell at a
        // time.
        shadowOf(app.getSystemService(TelephonyManager.class)).setAllCellInfo(Collections.singletonList(info));
        if (gps) {
            // A fix 0.001 degrees north and east of the station, accurate to 10 m and moving at 20
            // m/s, timed at now on both the wall clock and the elapsed-realtime clock.
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(station.latitude + 0.001);
            fix.setLongitude(station.longitude + 0.001);
            fix.setAccuracy(10);
            fix.setSpeed(20);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        }
    }

    /**
     * Single use: the returned Iterable always hands out the same iterator, so it can be looped
     * over only once.
     */
    private static <T> Iterable<T> iterable(java.util.Iterator<T> it) {
        return () -> it;
    }

    /** The station the tab's summary has the train at, or "". */
    static String reached(StatusFragment tab) {
        // An empty string rather than null lets callers compare with equals while the summary is
        // still missing.
        return tab.adapter.summaryData != null && tab.adapter.summaryData.stationReached != null ? tab.adapter.summaryData.stationReached.stationCode : "";
    }

    /** What a station's row shows: passed, reached or ahead (its indicator's colour). */
    private String state(StatusFragment tab, RunningStatusAdvancedStationObject station) {
        View row = row(tab, station);
        // The cast assumes the indicator's background is a plain ColorDrawable; a colour other
        // than the three resources gives ?.
        int colour = ((ColorDrawable) row.findViewById(R.id.rsRowIndicator).getBackground()).getColor();
        if (colour == ContextCompat.getColor(app, R.color.rs_station_passed)) return "passed";
        if (colour == ContextCompat.getColor(app, R.color.rs_station_current)) return "reached";
        if (colour == ContextCompat.getColor(app, R.color.rs_station_upcoming)) return "ahead";
        return "?";
    }

    /**
     * The departure text of the station's freshly bound row.
     */
    private String departureShown(StatusFragment tab, RunningStatusAdvancedStationObject station) {
        return ((TextView) row(tab, station).findViewById(R.id.rsRowDeparture)).getText().toString();
    }

    /** The station's row as the list draws it (the screen has room for the tab's header alone). */
    private static View row(StatusFragment tab, RunningStatusAdvancedStationObject station) {
        // A new holder is created and bound at the station's adapter position, so the row reflects
        // the adapter's current data even when no child is laid out for it.
        int position = tab.adapter.displayList.indexOf(station);
        RecyclerView.ViewHolder holder = tab.adapter.createViewHolder(tab.stationsList, tab.adapter.getItemViewType(position));
        tab.adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static Notification ongoing(NotificationManager manager) {
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // Returns the first notification with the ongoing flag bit set, or null when there is
            // none.
            if ((n.flags & Notification.FLAG_ONGOING_EVENT) != 0) return n;
        }
        return null;
    }
}
