package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;


import app.support.PnrSaveUtils;
import app.support.RemoteConfigStore;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.appLevelUtils.SavedPNRObject;
import in.braneren.trainmanandroidapp.zalteBex.backgroundSearch.PnrWorkerScheduler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A saved PNR is checked again in the background and its current status comes as a notification. */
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

        // The PNR the user looked up earlier, saved as the app saves it.
        String pnr = "2341567890";
        try (InputStream in = new URL("https://" + System.getProperty("braneren.host") + "/services/predictPnr?pnr=" + pnr).openStream()) {
            JSONObject answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            ArrayList<SavedPNRObject> saved = new ArrayList<>();
            saved.add(SavedPNRObject.getSavedPnrObjectNew(answer, pnr));
            PnrSaveUtils.INSTANCE.savePNRList(new ArrayList<>(saved));
        }
        boolean[] listed = {false};
        assertTrue(waitFor(() -> {
            PnrSaveUtils.INSTANCE.getAllSavedPNR(list -> {
                listed[0] = !list.isEmpty();
                return kotlin.Unit.INSTANCE;
            });
            return listed[0];
        }));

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
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertTrue(shadowOf(shown).getContentText().toString().contains(pnr));
    }
}
