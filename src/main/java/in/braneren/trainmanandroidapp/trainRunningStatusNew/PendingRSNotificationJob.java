/*
 * Posts a running-status notification for one train when this job runs, unless the running-status
 * service has been started and is in the foreground. The job's extras supply the train number, a
 * status message and a timestamp. The time of the last check is appended to the message. Tapping
 * the notification opens a two-activity back stack on the train's detail screen. `onStartJob` does
 * all of its work synchronously and returns false on every path.
 */
package in.braneren.trainmanandroidapp.trainRunningStatusNew;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.firebase.jobdispatcher.JobService;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;
import in.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.offline.service.RSService;

import androidx.core.app.NotificationCompat;

import com.firebase.jobdispatcher.JobParameters;

public class PendingRSNotificationJob extends JobService {
    /**
     * Used with the tag "PendingRSNotifJob", so each new post replaces the previous notification
     * from this job instead of stacking.
     */
    private static final int NOTIF_ID = 8598;
    private static final String JOB_KEY_TRAIN_NUMBER = "train_number";
    public static void log(String s) {
    }
    public static void schedule(Context context) {
    }
    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        log("onStartJob");
        RSService s = RSService.getStartedService();
        // Returns without notifying if the service exists and reports being in the foreground.
        if (s != null && s.isInForeground()) {
            log("return as rs service is in foreground");
            return false;
        }
        Bundle b = jobParameters.getExtras();
        if(b == null) {
            return false;
        }
        String trainNumber = b.getString(JOB_KEY_TRAIN_NUMBER);
        if(!BranerenUtils.hasValue(trainNumber)) {
            return false;
        }
        // `getLong` yields 0 when the key is absent, so a missing or non-positive "scrapped_at"
        // falls back to "scheduled_at".
        long scrappedAt = b.getLong("scrapped_at");
        if(scrappedAt<=0) {
            scrappedAt = b.getLong("scheduled_at");
        }
        String statusMsg = b.getString("status_msg");
        if(!BranerenUtils.hasValue(statusMsg)) {
            return false;
        }
        // Yields a message such as "<status> (<last-check time in lower case>)". The time text
        // comes from `scrappedAt`.
        statusMsg += " (" + CL_PNRDetailed.getLastCheckTimeStringWithTime(scrappedAt).toLowerCase() + ")";

        // Listed first in the `getActivities` array, so this activity sits beneath the train
        // detail screen and Back from that screen lands here.
        Intent i2 = new Intent(this, TeldeZaMainActivityV2.class);
        i2.putExtra("INTENT_KEY_PAGE_FIRST_LAUNCH", true);
        i2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent i1 = new Intent(this, TrainDetailMainActivity.class);
        // Opens the train detail screen with tab index 1 selected, for the given train and tagged
        // as launched from this notification.
        i1.putExtra("TRAINDETAIL_TAB_SELECTED_INTENT_KEY", 1);
        i1.putExtra("in.braneren.intent.key.routescreen.train", trainNumber + " - Train");
        i1.putExtra("TRAINDETAIL_LAUNCHED_FROM_NOTIFICATION", true);
        i1.putExtra("SOURCE", "NOTIF_TO_RS");
        i1.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // A fresh request code keeps each notification's `PendingIntent` distinct, so it is not
        // matched to, and does not reuse, an earlier one.
        int pendingIntentRequestCode = BranerenUtils.nextUniqueInt();
        // Android 12 and later require an explicit mutability flag, so FLAG_MUTABLE is used there
        // and FLAG_ONE_SHOT on older releases.
        int pendingIntentFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.FLAG_MUTABLE
                : PendingIntent.FLAG_ONE_SHOT;
        PendingIntent pi = PendingIntent.getActivities(this, pendingIntentRequestCode, new Intent[] {i2, i1}, pendingIntentFlags);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "TM_NOTIFICATION_CHANNEL_ID")
                .setSmallIcon(R.drawable.icon_launcher_notification)
                .setContentTitle("Check running status for " + trainNumber)
                .setContentText(statusMsg)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(statusMsg))
                .setContentIntent(pi)
                .setAutoCancel(true);

        // colourized notification
        builder.setColor(0xFFD95C09);
        builder.setPriority(3);

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if(manager!=null) {
            // Channels exist only from Android O onward. The ID must match the builder's channel
            // ID, and recreating an existing channel does not fail.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("TM_NOTIFICATION_CHANNEL_ID", "Braneren", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableVibration(true);
                manager.createNotificationChannel(notificationChannel);
            }
            // Any exception from posting is swallowed, and `markInAppNotifSent` runs only when
            // `notify` returns normally.
            try {
                manager.notify("PendingRSNotifJob", NOTIF_ID, builder.build());
                BranerenUtils.markInAppNotifSent();
            } catch (Exception e) {
            }
        }
        // False tells the dispatcher that no work is still running for this job.
        return false;
    }
    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
