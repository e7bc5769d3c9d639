/*
 * Drives the in-train running-status flow end to end and then reads what the ongoing notification
 * would share. It reuses the page, run and location helpers of OfflineRunningStatusJobTest: open
 * the page, show a run, place the device at a station, answer the "On the train?" dialog, then
 * start the service by hand. Once the activity is paused and stopped, the check moves to the
 * notification. shareText digs the shared text out of that notification's Share action, and the
 * test polls it as the location changes.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RunningStatusAdvancedStationObject;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.offline.service.RSService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import runningstatus.StatusFragment;

/**
 * On the train, the page left: the ongoing notification's Share sends the running status as it stands now. (A class of
 * its own: the in-train service's state is static, so a second run of the service needs a JVM of its own.)
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineRunningStatusNotificationJobTest extends AppTestSupport {

    /**
     * Robolectric's application, used both to find the service start the page asks for and to
     * reach the notification manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void shareSendsTheLatestStatus() throws Exception {
        // The page of 12951 on its running-status tab (location allowed and on), on a run on which two stations after
        // the first are due about now.
        ActivityController<TrainDetailMainActivity> page = OfflineRunningStatusJobTest.runningStatusPage();
        // The tab's header switch and its reached station are used below, so the fragment is taken
        // from the activity itself rather than looked up again.
        StatusFragment tab = page.get().runningStatusFragment;
        // Each stop in the returned list comes from the shown run, so its stationCode and
        // stationDisplayName are what the tab and the notification will print.
        List<RunningStatusAdvancedStationObject> stops = OfflineRunningStatusJobTest.showRunWithStopsDue(tab, 2);

        // At the first station: "On the train?" on, Yes; the in-train service places the train there.
        RunningStatusAdvancedStationObject first = stops.get(0), second = stops.get(1);
        // The second argument is passed as true here and again below.
        OfflineRunningStatusJobTest.beAt(first, true);
        // Clicking the mode switch brings up the confirmation dialog; the service is only asked
        // for after its positive button.
        tab.header.modeSwitch.performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Robolectric records a started service instead of running it, so the test waits for the
        // request to be recorded first.
        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedService() != null));
        // The recorded intent is handed to a service the test builds and drives through create and
        // one start command, with flags 0 and start id 1.
        Robolectric.buildService(RSService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // Only once the tab reports the first station as reached is it known that the service has
        // placed the train.
        assertTrue(waitFor(() -> OfflineRunningStatusJobTest.reached(tab).equals(first.stationCode)));

        // The page left: Share tells of the first station; once the train is at the second, of the second alone.
        page.pause().stop();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Polled because the notification is posted or updated asynchronously after the page
        // stops.
        assertTrue(waitFor(() -> shareText(notifications).contains(first.stationDisplayName)));
        OfflineRunningStatusJobTest.beAt(second, true);
        // Both parts of the check are needed: the text must move on to the second station and must
        // no longer mention the first.
        assertTrue(waitFor(() -> shareText(notifications).contains(second.stationDisplayName)
                && !shareText(notifications).contains(first.stationDisplayName)));
    }

    /** The text the ongoing notification's Share action sends, or "". */
    private static String shareText(NotificationManager manager) {
        // Reads the notifications the shadow manager has recorded as posted.
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // Skips any notification that is not ongoing or has no actions, so only the
            // running-status notification's buttons are searched.
            if ((n.flags & Notification.FLAG_ONGOING_EVENT) == 0 || n.actions == null) continue;
            for (Notification.Action action : n.actions) {
                // contentEquals is used because an action title is a CharSequence, not necessarily
                // a String.
                if ("Share".contentEquals(action.title)) {
                    // The action's PendingIntent is unwrapped through its shadow; the intent it
                    // holds is a chooser that wraps the real send intent.
                    Intent chooser = shadowOf(action.actionIntent).getSavedIntent();
                    // The send intent travels as the chooser's EXTRA_INTENT, and its EXTRA_TEXT is
                    // the message that would be shared.
                    return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
                }
            }
        }
        // An empty string rather than null lets callers call contains() safely before the
        // notification exists.
        return "";
    }
}
