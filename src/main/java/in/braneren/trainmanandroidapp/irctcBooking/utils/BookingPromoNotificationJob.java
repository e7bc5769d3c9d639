/*
 * Posts a promotional "book tickets" notification when the scheduler runs this job, gated by a
 * three-day gap since a stored timestamp. onStartJob first asks shouldSendPromoNotification, then
 * builds a tap action that opens the main activity, puts the logged-in user's first name in the
 * title, and picks a banner image or a plain text body depending on whether PaymentAnalytics
 * returns text. On Android O and later it creates the notification channel before posting, and it
 * marks the notification sent only when posting did not throw. All the work happens inside
 * onStartJob, so the job reports itself finished at once.
 */
package in.braneren.trainmanandroidapp.irctcBooking.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.Html;

import com.firebase.jobdispatcher.JobService;

import app.irctc.storage.PaymentAnalytics;

import app.support.SessionManager;
import app.support.UserProfilePrefs;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

import java.util.concurrent.TimeUnit;

import androidx.core.app.NotificationCompat;

import com.firebase.jobdispatcher.JobParameters;

public class BookingPromoNotificationJob extends JobService {

    public static void logMessage(String message) {
    }

    @Override
    public boolean onStartJob(JobParameters job) {
        logMessage("onStartJob");
        if (shouldSendPromoNotification()) {
            Intent mainActivityPendingIntent; //on this action, mainactivity will be launched.
            mainActivityPendingIntent = new Intent(BookingPromoNotificationJob.this, TeldeZaMainActivityV2.class);
            mainActivityPendingIntent.putExtra("INTENT_KEY_PAGE_FIRST_LAUNCH", true);
            mainActivityPendingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A fresh request code from nextUniqueInt stops this PendingIntent from matching, and
            // so reusing, one made earlier for an equal intent. Android 12 and later reject a
            // PendingIntent that declares neither mutable nor immutable, hence FLAG_MUTABLE there;
            // older versions get FLAG_ONE_SHOT, so the tap action works once.
            final PendingIntent contentIntent = PendingIntent.getActivity(BookingPromoNotificationJob.this, BranerenUtils.nextUniqueInt(), mainActivityPendingIntent,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_ONE_SHOT);
            String userFirstName = null;
            String prefix = "";
            if (SessionManager.isLoggedIn()) {
                String name = UserProfilePrefs.getName();
                if (BranerenUtils.hasValue(name)) {
                    // Setting the name to empty before splitting makes a failed split leave ""
                    // rather than null. A name of only spaces splits into an empty array, and the
                    // resulting exception is caught here; a name with a leading space yields an
                    // empty first word.
                    userFirstName = "";
                    try {
                        userFirstName = name.split(" ")[0];
                    } catch (IndexOutOfBoundsException e) {
                    }
                }
            }
            // "First Last" gives the text "First, Book tickets on Braneren".
            if (BranerenUtils.hasValue(userFirstName)) {
                prefix = userFirstName + ", ";
            }
            String notifText = prefix + "Book tickets on Braneren";
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(BookingPromoNotificationJob.this, "TM_NOTIFICATION_CHANNEL_ID")
                    .setSmallIcon(R.drawable.icon_launcher_notification)
                    .setContentTitle(notifText)
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true);

            // When PaymentAnalytics returns text, it is rendered as HTML under a banner image;
            // otherwise one fixed selling line serves as both the collapsed and the expanded text.
            String chargeBannerNotifContent = PaymentAnalytics.getNotificationText();
            if (BranerenUtils.hasValue(chargeBannerNotifContent)) {
                Bitmap icon = BitmapFactory.decodeResource(getResources(),
                        R.drawable.zero_agent_charge_banner);
                notificationBuilder.setStyle(
                        new NotificationCompat.BigPictureStyle()
                                .bigPicture(icon));
                notificationBuilder.setContentText(Html.fromHtml(chargeBannerNotifContent));
            } else {
                notificationBuilder.setStyle(
                        new NotificationCompat.BigTextStyle()
                                .bigText( "Easy cancellations, quality customer support, quick payment"));
                notificationBuilder.setContentText( "Easy cancellations, quality customer support, quick payment");
            }
            notificationBuilder.setColor(0xffd95c09);
            notificationBuilder.setPriority(3);
            final NotificationManager mNotificationManager =
                    (NotificationManager) BookingPromoNotificationJob.this.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From Android O the notification shows only on a channel. This id must equal
                    // the one given to the builder, and creating a channel that already exists
                    // does not reset settings the user has changed.
                    NotificationChannel mChannel = new NotificationChannel("TM_NOTIFICATION_CHANNEL_ID",
                            "Booking",
                            NotificationManager.IMPORTANCE_DEFAULT);
                    mChannel.enableVibration(true);
                    mNotificationManager.createNotificationChannel(mChannel);
                }
                try {
                    // A fixed tag and id make a later post replace the earlier notification
                    // instead of adding a second one. markInAppNotifSent runs only if notify
                    // returns normally.
                    mNotificationManager.notify("BOOKING_PROMO", 19283, notificationBuilder.build());
                    BranerenUtils.markInAppNotifSent();
                } catch (Exception e) {
                }
            }
        } else {
            logMessage("cannot send notif again within time gap");
        }
        return false; // don't wait for background thread finish
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        return false; // don't restart job
    }

    /**
     * Returns true when nothing is stored under TM_INAPP_NOTIF_SENT_TIME, or when at least three
     * days have passed since that time. Example: a value stored 2 days ago gives about 172,800,000
     * ms, under the 259,200,000 ms limit, so the result is false; a value 4 days old gives true.
     */
    public final boolean shouldSendPromoNotification() {
        SharedPreferences prefs = this.getSharedPreferences(
                "com.braneren.sharedprefs", Context.MODE_PRIVATE);
        long lastSentTime = prefs.getLong("TM_INAPP_NOTIF_SENT_TIME", -1L);
        boolean shouldSendNotif = false;
        if (lastSentTime == -1) {
            shouldSendNotif = true;
        } else {
            long timePassed = System.currentTimeMillis() - lastSentTime;
            if (timePassed >= TimeUnit.DAYS.toMillis(3)) {
                shouldSendNotif = true;
            }
            if (shouldSendNotif) {
                // Stores the current time under key_last_booking_promo_notif_sent. The first-ever
                // send takes the branch above and stores nothing here.
                prefs.edit().putLong("key_last_booking_promo_notif_sent", System.currentTimeMillis()).apply();
            }
        }
        return shouldSendNotif;
    }
}
