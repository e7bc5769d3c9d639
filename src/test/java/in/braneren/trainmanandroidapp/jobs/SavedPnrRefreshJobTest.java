package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;


import app.support.PnrSaveUtils;
import app.support.RemoteConfigStore;

import java.util.ArrayList;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.appLevelUtils.SavedPNRObject;
import in.braneren.trainmanandroidapp.zalteBex.PNRUpgradationJob;
import in.braneren.trainmanandroidapp.zalteBex.backgroundSearch.PnrWorkerScheduler;

import com.firebase.jobdispatcher.JobService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The PNRs the user looked up are checked again in the background; a status that moved comes as a notification. */
@RunWith(RobolectricTestRunner.class)
public class SavedPnrRefreshJobTest extends AppTestSupport {

    @Test
    public void savedPnrIsRecheckedAndNotified() throws Exception {
        // The server's config turns the background checks on for journeys in the coming week.
        JSONObject config = new JSONObject().put("pnr_background_worker",
                "{\"feature_working\":true,\"list_of_models\":[{\"window_name\":\"week\",\"range_start_limit\":0,"
                        + "\"range_end_limit\":7,\"window_sync_time\":60}]}");
        RemoteConfigStore.applyRemoteConfig(config);
        assertTrue(waitFor(() -> RemoteConfigStore.getPnrBackgroundWorkerModel().getFeatureWorking()));

        // Two PNRs the user looked up, which the PNR page saved; the first one's copy is from when its waiting list
        // had not moved yet (its passengers' current status was still their booking status).
        String pnr = "2341567890", unchanged = "7419265830";
        PnrStatusJobTest.openPnrPage(unchanged).finish();
        PnrStatusJobTest.openPnrPage(pnr).finish();
        assertTrue(waitFor(() -> PnrStatusJobTest.savedPnrs().size() == 2));
        ArrayList<SavedPNRObject> saved = PnrStatusJobTest.savedPnrs();
        for (SavedPNRObject o : saved) {
            if (!o.getPnrNumber().equals(pnr)) continue;
            JSONObject answer = o.getPnrResponse();
            JSONArray passengers = answer.getJSONObject("pnr_data").getJSONArray("initial_passenger");
            for (int i = 0; i < passengers.length(); i++) {
                passengers.getJSONObject(i).put("current_status", passengers.getJSONObject(i).getString("booking_status"));
            }
            o.setPnrResponse(answer);
        }
        PnrSaveUtils.INSTANCE.savePNRList(new ArrayList<>(saved));

        Context context = RuntimeEnvironment.getApplication();
        new Thread(() -> {
            try {
                new PnrWorkerScheduler(context).updateWorkers();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).start();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty()));
        // Both are saved again with the new answer; only the one whose status moved is notified.
        String[] status = {null};
        assertTrue(waitFor(() -> {
            PnrSaveUtils.INSTANCE.findSavedPNR(pnr, found -> {
                try {
                    status[0] = found.getPnrResponse().getJSONObject("pnr_data").getJSONArray("initial_passenger")
                            .getJSONObject(1).getString("current_status");
                } catch (Exception e) {
                    status[0] = null;
                }
                return kotlin.Unit.INSTANCE;
            });
            return "GNWL/6".equals(status[0]);
        }));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertTrue(shadowOf(shown).getContentText().toString().contains(pnr));
    }

    /** The scheduled PNR check job: a saved PNR whose next check has come is looked up again, its status notified and its saved copy updated. */
    @Test
    public void dueSavedPnrIsCheckedByTheScheduledJob() throws Exception {
        String pnr = "2341567890";
        PnrStatusJobTest.openPnrPage(pnr).finish();
        assertTrue(waitFor(() -> PnrStatusJobTest.savedPnrs().size() == 1));
        ArrayList<SavedPNRObject> saved = PnrStatusJobTest.savedPnrs();
        long due = System.currentTimeMillis();
        saved.get(0).setPnrCheckNext(due);
        PnrSaveUtils.INSTANCE.savePNRList(new ArrayList<>(saved));
        assertTrue(waitFor(() -> {
            SavedPNRObject now = PnrStatusJobTest.savedPnrs().get(0);
            return now != null && now.getPnrCheckNext() == due;
        }));

        Context context = RuntimeEnvironment.getApplication();
        Robolectric.buildService(PNRUpgradationJob.class, new Intent(context, PNRUpgradationJob.class).setAction(JobService.ACTION_EXECUTE))
                .create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty()));
        assertEquals("PNR status update", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle().toString());
        // The PNR stays saved, with the new answer's next check.
        assertTrue(waitFor(() -> {
            ArrayList<SavedPNRObject> now = PnrStatusJobTest.savedPnrs();
            return now.size() == 1 && now.get(0) != null && now.get(0).getPnrCheckNext() != due;
        }));
    }
}
