package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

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
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.ShadowDialog;

import runningstatus.StatusFragment;

/**
 * On the train, the page left: the ongoing notification's Share sends the running status as it stands now. (A class of
 * its own: the in-train service's state is static, so a second run of the service needs a JVM of its own.)
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineRunningStatusNotificationJobTest extends AppTestSupport {

    private final Application app = RuntimeEnvironment.getApplication();
    private JSONObject towers;

    @Test
    public void shareSendsTheLatestStatus() throws Exception {
        // Location allowed and on; the server's towers of operator 404-20 for 12951.
        TeldeZaMainActivityV2 home = homeFromSplash();
        String api = "https://" + System.getProperty("braneren.host") + "/crisns/AppServAnd";
        assertTrue(waitFor(() -> api.equals(RemoteConfigStore.getNtesAppApiBaseUrl()) && RemoteConfigStore.getCrowdSourceInterval() == 2));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        try (InputStream in = new URL("https://" + System.getProperty("braneren.host")
                + "/services/towers-for-train?tcode=12951&mcc=404&mnc=20&send_confidence=true").openStream()) {
            towers = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        // Home's running-status option, the form, then the page of 12951 on its running-status tab.
        Intent start = tapOpens(home, homeRow(home, "primary_options").itemView.findViewById(R.id.layout_running_status));
        RunningStatusForm form = Robolectric.buildActivity(RunningStatusForm.class, start).setup().get();
        assertTrue(waitFor(() -> form.getSharedPreferences("com.braneren.sharedprefs", 0).contains("key_lastFetchedDateTrains")));
        ((TextView) form.findViewById(R.id.searchEditText)).setText("12951");
        RecyclerView results = form.findViewById(R.id.searchedTrainsRecyclerView);
        assertTrue(waitFor(() -> results.getChildCount() > 0));
        results.getChildAt(0).performClick();
        ActivityController<TrainDetailMainActivity> page = Robolectric.buildActivity(TrainDetailMainActivity.class, shadowOf(form).getNextStartedActivity()).setup();
        assertTrue(waitFor(() -> page.get().runningStatusFragment != null && page.get().runningStatusFragment.routeStations != null));
        StatusFragment tab = page.get().runningStatusFragment;

        // A run on which two stations after the first fall between 23.5 hours ago and 45 minutes ahead.
        List<RunningStatusAdvancedStationObject> route = tab.routeStations.allStations;
        LocalDate run = null;
        List<RunningStatusAdvancedStationObject> stops = new ArrayList<>();
        for (int back = 1; back >= 0 && stops.size() < 2; back--) {
            run = LocalDate.now().minusDays(back);
            stops.clear();
            for (RunningStatusAdvancedStationObject s : route.subList(1, route.size())) {
                String time = s.arriveTime != null && s.arriveTime.contains(":") ? s.arriveTime : s.depart;
                LocalDateTime at = run.plusDays(Integer.parseInt(s.dayArrive) - 1).atTime(LocalTime.parse(time));
                if (at.isAfter(LocalDateTime.now().minusMinutes(23 * 60 + 30)) && at.isBefore(LocalDateTime.now().plusMinutes(45))) stops.add(s);
            }
        }
        assertTrue(stops.size() >= 2);
        String runTab = tab.dateSelector.formatDate(Date.from(run.atStartOfDay(ZoneId.systemDefault()).toInstant()));
        for (int i = 0; i < tab.dateTabs.getTabCount(); i++) {
            if (runTab.contentEquals(tab.dateTabs.getTabAt(i).getText())) tab.dateTabs.getTabAt(i).select();
        }
        assertTrue(waitFor(() -> tab.dateSelector.getSelectedDate() != null && runTab.equals(tab.dateSelector.formatDate(tab.dateSelector.getSelectedDate()))));

        // At the first station: "On the train?" on, Yes; the in-train service places the train there.
        RunningStatusAdvancedStationObject first = stops.get(0), second = stops.get(1);
        beAt(first);
        tab.header.modeSwitch.performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedService() != null));
        Robolectric.buildService(RSService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        assertTrue(waitFor(() -> tab.adapter.summaryData != null && tab.adapter.summaryData.stationReached != null
                && first.stationCode.equals(tab.adapter.summaryData.stationReached.stationCode)));

        // The page left: Share tells of the first station; once the train is at the second, of the second alone.
        page.pause().stop();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertTrue(waitFor(() -> shareText(notifications).contains(first.stationDisplayName)));
        beAt(second);
        assertTrue(waitFor(() -> shareText(notifications).contains(second.stationDisplayName)
                && !shareText(notifications).contains(first.stationDisplayName)));
    }

    /** The phone at a station: a fix there and the cell of its tower. */
    private void beAt(RunningStatusAdvancedStationObject station) throws Exception {
        String cell = null;
        for (Iterator<String> keys = towers.getJSONObject("towers").keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (station.stationCode.equals(towers.getJSONObject("towers").getString(key))) cell = key;
        }
        String[] parts = cell.split("\\|");
        CellInfo info = CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc(parts[0]).setMnc(parts[1])
                        .setTac(Integer.parseInt(parts[2])).setCi(Integer.parseInt(parts[3])).build())
                .build();
        shadowOf(app.getSystemService(TelephonyManager.class)).setAllCellInfo(Collections.singletonList(info));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(station.latitude + 0.001);
        fix.setLongitude(station.longitude + 0.001);
        fix.setAccuracy(10);
        fix.setSpeed(20);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
    }

    /** The text the ongoing notification's Share action sends, or "". */
    private static String shareText(NotificationManager manager) {
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if ((n.flags & Notification.FLAG_ONGOING_EVENT) == 0 || n.actions == null) continue;
            for (Notification.Action action : n.actions) {
                if ("Share".contentEquals(action.title)) {
                    Intent chooser = shadowOf(action.actionIntent).getSavedIntent();
                    return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
                }
            }
        }
        return "";
    }
}
