/*
 * Posts a reminder notification to finish a ticket booking. Station, date, train, quota and source
 * details come from the job's extras. All work runs synchronously inside onStartJob. It checks the
 * in-app notification throttle in BranerenUtils, builds the text, picks a target screen from the
 * SRC extra, places that screen behind the main activity in a PendingIntent, and posts under a
 * fixed tag and id. Only a successful post records the send, so a skipped or failed run leaves the
 * throttle untouched.
 */
package in.braneren.trainmanandroidapp.irctcBooking;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import app.irctc.storage.PaymentAnalytics;

import app.support.SearchIntentKeys;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.TrainListIrctcActivityV2;
import in.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity;

import app.booking.availability.SeatAvailabilityFragment;

public class PendingBookingNotificationJob extends JobService {

    /**
     * Tag and id together identify the notification. Posting again with the same pair replaces the
     * earlier reminder instead of adding one. RebookNotificationJob uses a different pair, so both
     * can show at once.
     */
    public String notificationTag = "PENDING_BOOKING";
    public int notificationId = 8577;
    public PendingBookingNotificationJob() {
    }

    @Override
    public boolean onStartJob(JobParameters job) {
        // Without extras there is nothing to describe, so the job ends without posting.
        Bundle bundle = job.getExtras();
        if(bundle != null){
            // This throttle is shared through BranerenUtils. markInAppNotifSent, near the end,
            // sets it only after notify succeeds.
            if(!BranerenUtils.wasInAppNotifSentRecently()) {
                String fromCode = bundle.getString("OCODE");
                String toCode = bundle.getString("DCODE");
                String fromStation = bundle.getString("ONAME");
                String toStation = bundle.getString("DNAME");
                String journeyDate = bundle.getString("DATE");
                String trainCode = bundle.getString("TRAIN_CODE");
                // The TRAIN_NAME extra fills both the title and the train extra for the route
                // screen.
                String trainNumber = bundle.getString("TRAIN_NAME");
                String quotaCode = bundle.getString("QUOTA");
                String src = bundle.getString("SRC");
                String title = "Book ticket in " + trainNumber;
                // If either station is missing, both are blanked so the body never prints null.
                // For example, with only ONAME set the text reads "Your ticket from  to  is just
                // few clicks away."
                if (fromStation == null || toStation == null) {
                    fromStation = "";
                    toStation = "";
                }
                String body = "Your ticket from " + fromStation + " to " + toStation + " is just few clicks away.";
                // This extra line from PaymentAnalytics is optional. When present it is appended
                // to the body and also switches the style to the banner picture.
                String extraText = PaymentAnalytics.getNotificationText();
                if (BranerenUtils.hasValue(extraText)) {
                    body += " " + extraText;
                }
                // This intent opens the main screen. It comes first in the activity array, so
                // pressing Back from the target screen returns there.
                Intent openApp = new Intent(this, TeldeZaMainActivityV2.class);
                openApp.putExtra("INTENT_KEY_PAGE_FIRST_LAUNCH", true);
                openApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Building and posting the notification all happen inside this check, so a job
                // without a SRC value posts nothing.
                if (BranerenUtils.hasValue(src)) {
                    Intent intent = null;
                    // SRC holds a class name. A match on the IRCTC train list rebuilds the search
                    // query from the extras, so that list reopens with the same route, date and
                    // quota.
                    if (src.equals(TrainListIrctcActivityV2.class.getName())) {
                        intent = new Intent(this, TrainListIrctcActivityV2.class);
                        TrainRecentSearchIrctcQuery recentSearch = new TrainRecentSearchIrctcQuery();
                        recentSearch.fromCode = fromCode;
                        recentSearch.fromStation = fromStation;
                        recentSearch.toCode = toCode;
                        recentSearch.toStation = toStation;
                        recentSearch.journeyDate = journeyDate;
                        recentSearch.quotaCode = quotaCode;
                        intent.putExtra(SearchIntentKeys.intentTrainlistIrctcSearchQueryKey, recentSearch);
                    } else if (src.equals(SeatAvailabilityFragment.class.getName())) {
                        intent = new Intent(this, TrainDetailMainActivity.class);
                        intent.putExtra("TRAINDETAIL_TAB_SELECTED_INTENT_KEY", 3);
                        intent.putExtra("in.braneren.intent.key.routescreen.train", trainNumber);
                    }
                    // A fresh request code keeps each PendingIntent distinct, so an earlier one
                    // with different extras is not matched and reused.
                    int requestCode = BranerenUtils.nextUniqueInt();
                    // An unrecognised SRC leaves intent null, so only the main screen is launched.
                    Intent[] goToScreenIntent = intent != null ? new Intent[]{
                            openApp, intent
                    } : new Intent[]{openApp};
                    PendingIntent pendingIntent;
                    // Below Android 12 the flag is FLAG_ONE_SHOT. From 12 on, a mutability flag
                    // must be given, and FLAG_MUTABLE takes its place rather than being combined
                    // with it.
                    int pendingIntentFlag = PendingIntent.FLAG_ONE_SHOT;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pendingIntentFlag = PendingIntent.FLAG_MUTABLE;
                    }
                    pendingIntent = PendingIntent.getActivities(this, requestCode, goToScreenIntent, pendingIntentFlag);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "TM_NOTIFICATION_CHANNEL_ID")
                            .setSmallIcon(R.drawable.icon_launcher_notification)
                            .setContentTitle(title)
                            .setContentText(body)
                            .setContentIntent(pendingIntent)
                            .setAutoCancel(true);
                    // The banner picture is used only when extra text exists. Otherwise the long
                    // body is shown with BigTextStyle.
                    if (BranerenUtils.hasValue(extraText)) {
                        Bitmap largeBitmap = BitmapFactory.decodeResource(getResources(),
                                R.drawable.zero_agent_charge_banner);
                        builder.setStyle(new NotificationCompat.BigPictureStyle()
                                .bigPicture(largeBitmap));
                    } else {
                        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
                    }
                    builder.setColor(0xffd95c09);
                    builder.setPriority(3);


                    // If the service lookup returns null, the reminder is dropped and the send is
                    // not recorded.
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    if (notificationManager != null) {
                        // Channels exist only from Android 8. Creating an existing channel id
                        // again does not fail, so it runs on every job. RebookNotificationJob
                        // registers the same id under another name, and the last one to run sets
                        // the visible name.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationChannel channel = new NotificationChannel("TM_NOTIFICATION_CHANNEL_ID", "Booking", NotificationManager.IMPORTANCE_DEFAULT);
                            channel.enableVibration(true);
                            notificationManager.createNotificationChannel(channel);
                        }
                        try {
                            // If notify throws, the exception is swallowed and markInAppNotifSent
                            // is skipped, so the job still ends normally with nothing recorded.
                            notificationManager.notify(notificationTag, notificationId, builder.build());
                            BranerenUtils.markInAppNotifSent();
                        } catch (Exception e) {
                        }
                    }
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
