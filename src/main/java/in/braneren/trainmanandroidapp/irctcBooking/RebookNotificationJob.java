/*
 * Posts a "Retry booking" notification for a pending booking. Its details come from
 * RemoteConfigStore, not from job extras. When the stored RetryBookingBasicInfo exists and
 * canShowNotification allows it, the job builds a PendingIntent for the main screen with the
 * pending booking screen above it. It then marks the info as shown, saves it, and posts under a
 * fixed tag and id. All work runs synchronously in onStartJob.
 */
package in.braneren.trainmanandroidapp.irctcBooking;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import app.support.RemoteConfigStore;
import app.support.SearchIntentKeys;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;
import in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen.IrctcBookingPendingActivity;
import in.braneren.trainmanandroidapp.irctcBooking.models.RetryBookingBasicInfo;

public class RebookNotificationJob extends JobService {

    /**
     * This tag and id differ from PendingBookingNotificationJob's pair, so this notification never
     * replaces that reminder.
     */
    public String notificationTag = "RETRY_BOOKING";
    public int notificationId = 8578;

    public RebookNotificationJob() {
    }

    @Override
    public boolean onStartJob(JobParameters job) {
        // Job extras are ignored. The stored info supplies the station names and booking id, and
        // canShowNotification decides whether anything is posted.
        RetryBookingBasicInfo basicInfo = RemoteConfigStore.getRetryBookingBasicInfo();
        if (basicInfo != null && basicInfo.canShowNotification()) {
            String title = "Retry booking";
            String body = "Re-book your pending booking from " + basicInfo.fromStation + " to " + basicInfo.toStation;
            Intent openApp = new Intent(this, TeldeZaMainActivityV2.class);
            openApp.putExtra("INTENT_KEY_PAGE_FIRST_LAUNCH", true);
            openApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Intent intent;
            intent = new Intent(this, IrctcBookingPendingActivity.class);
            intent.putExtra(SearchIntentKeys.intentPendingRebook, true);
            // The rebook flag and booking id are the only data handed to the target screen.
            intent.putExtra("INTENT_KEY_TM_BOOKING_ID", basicInfo.tmBookingId);
            int requestCode = BranerenUtils.nextUniqueInt();
            // A target screen always exists here, so the array always holds both activities. The
            // main screen comes first so that it sits underneath in the back stack.
            Intent[] goToScreenIntent = new Intent[]{
                    openApp, intent
            };
            PendingIntent pendingIntent;
            // Below Android 12 the flag is FLAG_ONE_SHOT. From 12 on, FLAG_MUTABLE takes its place
            // as the required mutability flag.
            int pendingIntentFlag = PendingIntent.FLAG_ONE_SHOT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntentFlag = PendingIntent.FLAG_MUTABLE;
            }
            pendingIntent = PendingIntent.getActivities(this, requestCode, goToScreenIntent, pendingIntentFlag);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "TM_NOTIFICATION_CHANNEL_ID")
                    .setSmallIcon(R.drawable.icon_launcher_notification)
                    .setContentTitle(title)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                    .setContentText(body)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);
            builder.setColor(0xffd95c09);
            builder.setPriority(3);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // This channel id is shared with PendingBookingNotificationJob, which registers it
                // under the name Booking.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel("TM_NOTIFICATION_CHANNEL_ID", "Railmate", NotificationManager.IMPORTANCE_DEFAULT);
                    channel.enableVibration(true);
                    notificationManager.createNotificationChannel(channel);
                }
                try {
                    // The shown flag is set and saved before notify, so it stays saved even if
                    // notify then throws and the exception is swallowed.
                    basicInfo.isNotificationShown = true;
                    RemoteConfigStore.saveRetryBookingOption(basicInfo);
                    notificationManager.notify(notificationTag, notificationId, builder.build());
                } catch (Exception e) {
                }
            }
        }
        return false; // Answers the question: "Is there still work going on?"
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        return true; // Answers the question: "Should this job be retried?"
    }
}
