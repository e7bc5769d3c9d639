/*
 * Runs as a background job that walks the saved PNR list one entry at a time. It re-checks the
 * status of each entry whose next-check time has passed, whose notify flag is on and whose train
 * has not departed. onStartJob loads the list asynchronously, then processNextPnr either skips an
 * entry or starts a search. The search result returns through onSuccess2 or onFailure2, and each
 * of these calls processNextPnr again. The loop ends when the index runs past the list, and
 * jobFinished is then told whether to reschedule based on hasActivePnrs. savedPnrs and
 * currentIndex are shared by every step of this chain.
 */
package in.braneren.trainmanandroidapp.zalteBex;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.firebase.jobdispatcher.JobService;

import app.support.DateTimeUtils;
import app.support.PnrSaveUtils;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.appLevelUtils.SavedPNRObject;
import in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.TrainPnrDetailActivityV2;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.firebase.jobdispatcher.JobParameters;

public class PNRUpgradationJob  extends JobService implements ZalteBexManager.PnrResultListener {
    /**
     * Kept so that jobFinished can be called later from the asynchronous list callback and the
     * search callbacks.
     */
    public JobParameters jobParams;
    public ZalteBexManager zalteBexManager;
    public ArrayList<SavedPNRObject> savedPnrs;
    /**
     * Sits at -1 before the first entry because processNextPnr increments it before reading.
     * onSuccess2 writes the refreshed entry back into the slot at this index.
     */
    public int currentIndex = -1;

    // Debug logging is disabled.
    public final void logDebug(String s) {
    }

    /**
     * Moves to the next entry and decides whether to search it. Any entry it does not search is
     * skipped by recursing straight into the next one, so a run of skipped entries all share one
     * call stack.
     */
    public final void processNextPnr() {
        currentIndex++;

        if (BranerenUtils.isValidIndex(savedPnrs, currentIndex)) {
            SavedPNRObject savedPnr = savedPnrs.get(currentIndex);
            long nextCheckTime = savedPnr.getPnrCheckNext();
            boolean calledAfterCheckTime = false;
            boolean trainDeparted = false;

            // A stored next-check time of -1 never counts as due, so that entry is skipped. For
            // example, a next-check time 60000 ms in the past is due, while one 60000 ms in the
            // future is not.
            if(nextCheckTime != -1 && nextCheckTime <=  System.currentTimeMillis()){
                calledAfterCheckTime = true;
            }

            if (savedPnr.isNotifyme() && calledAfterCheckTime) {
                try {
                    // If the saved response or its pnr_data is missing or unreadable, the
                    // exception is swallowed and trainDeparted stays false, so the entry is still
                    // searched.
                    JSONObject prUpgradationStatus = savedPnr.getPnrResponse().getJSONObject("pnr_data");
                    trainDeparted = prUpgradationStatus.has("train_departed") && prUpgradationStatus.getBoolean("train_departed");
                } catch (Exception ignored) {
                }
                if (!trainDeparted) {
                    //get status
                    logDebug("searching pnr: " + savedPnr.getPnrNumber());
                    // The loop does not advance here; it resumes when the manager reports back
                    // through onSuccess2 or onFailure2.
                    zalteBexManager.searchPnr(savedPnr.getPnrNumber());
                } else {
                    logDebug("train departed for this pnr, skip: " + savedPnr.getPnrNumber());
                    processNextPnr();
                }
            } else {
                // This branch is reached both when the check time has not come and when notify is
                // off. The log line tells the two cases apart using calledAfterCheckTime alone.
                if (!calledAfterCheckTime) {
                    logDebug("next check time not passed: " + DateTimeUtils.formatDisplayDate(new Date(nextCheckTime)));
                } else {
                    logDebug("user blocked notifyMe, skip: " + savedPnr.getPnrNumber());
                }

                processNextPnr();
            }
        } else {
            logDebug("PNR list finished");

            // Passing true asks the dispatcher to run the job again, which happens only while some
            // saved train has not departed.
            jobFinished(jobParams, hasActivePnrs());
        }
    }

    @Override
    public void onFailure2(String pnrNumber, String error, String source) {
        logDebug("pnr error: " + error);
        processNextPnr();
    }

    /**
     * Builds and posts a notification that opens the PNR detail screen for the given number. If
     * the number cannot be parsed as a long, 0 is used both for the intent extra and for the ids.
     */
    public final void showPnrNotification(String title, String msg, String pnrNumberStr) {
        long pnrNumber = 0;

        try {
            pnrNumber = Long.parseLong(pnrNumberStr);
        } catch (NumberFormatException ignored) {
        }

        // Derives the notification id and request code from the last nine digits. For example, PNR
        // 1234567890 gives 234567890, which fits in an int.
        long randomNum = pnrNumber % ((int) Math.pow(10, 9));
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent pnrIntent = new Intent(this, TrainPnrDetailActivityV2.class);
        pnrIntent.putExtra("in.braneren.key.pnrnum", pnrNumber + "");
        final TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(TrainPnrDetailActivityV2.class);
        stackBuilder.addNextIntent(pnrIntent);
        // Each PNR gets its own request code, so pending intents for different PNRs do not replace
        // each other. FLAG_UPDATE_CURRENT refreshes the extras when the same PNR is notified
        // again.
        PendingIntent remindIntent = stackBuilder.getPendingIntent((int) randomNum, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notifBuilder
                = new NotificationCompat.Builder(this, "TM_NOTIFICATION_CHANNEL_ID")
                .setSmallIcon(R.drawable.icon_launcher_notification)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setContentText(msg).setAutoCancel(true);

        notifBuilder.setColor(0xFFD95C09);

        notifBuilder.setPriority(3);
        notifBuilder.setContentIntent(remindIntent);

        // Notification channels are required from Android O onward. Creating a channel with an id
        // that already exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("TM_NOTIFICATION_CHANNEL_ID", "Railmate", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        }

        try {
            // The tag plus id pair is the same for a given PNR, so a newer update replaces the
            // older notification instead of stacking.
            notificationManager.notify(String.valueOf(pnrNumber), (int) randomNum, notifBuilder.build());
        } catch (Exception e) {
            logDebug("exception on fire notif: " + e.getLocalizedMessage());
        }
    }

    /**
     * Returns true when at least one saved entry has readable pnr_data without train_departed set
     * to true. An empty list returns false. An entry whose response cannot be read is passed over
     * and does not, on its own, keep the job scheduled.
     */
    public final boolean hasActivePnrs() {
        ArrayList<SavedPNRObject> list = savedPnrs;
        boolean reschedule = false;
        int size = list.size();

        if (size > 0) {
            boolean allTrainsDeparted = true;

            // If all trains have left,
            // don't schedule for the next round
            for (SavedPNRObject pnr : list) {
                JSONObject prUpgradationStatus = null;

                try {
                    prUpgradationStatus = pnr.getPnrResponse().getJSONObject("pnr_data");
                    boolean pnrTrainDeptd = prUpgradationStatus.has("train_departed") && prUpgradationStatus.getBoolean("train_departed");

                    if (!pnrTrainDeptd) {
                        allTrainsDeparted = false;
                        break;
                    }
                } catch (Exception ignored) {
                }
            }

            logDebug("allTrainsDeparted?: " + allTrainsDeparted);

            if (!allTrainsDeparted) {
                reschedule = true;
            }
        } else {
            logDebug("doesn't have any saved pnr left, so no reschedule");
        }
        return reschedule;
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        // Stored before the asynchronous load so the callback and every later step can finish this
        // run of the job.
        jobParams = jobParameters;
        logDebug("doWork");
        // Starts as an empty list, so if onStopJob runs before the load returns, hasActivePnrs
        // sees size 0 and returns false.
        savedPnrs = new ArrayList<>();
        // The saved PNRs are read in the background and come back on the main thread.
        PnrSaveUtils.INSTANCE.getAllSavedPNR(list -> {
            savedPnrs = list;
            int size = savedPnrs.size();

            if (size > 0) {
                // Reset to -1 because processNextPnr pre-increments, which makes the first entry
                // checked index 0.
                currentIndex = -1;
                // Created with this job as its listener, which is why searchPnr results come back
                // to onSuccess2 and onFailure2.
                zalteBexManager = new ZalteBexManager(this);

                processNextPnr();
            } else {
                logDebug("saved pnr is zero");
                jobFinished(jobParameters, false);
            }
            return kotlin.Unit.INSTANCE;
        });
        // Returning true keeps the job alive until jobFinished is called, here once the list is
        // done or found empty.
        return true;
    }

    @Override
    public void onSuccess2(JSONObject jsonObject, String pnrNumber, String source) {
        logDebug("pnr success: " + pnrNumber);
        try {
            SavedPNRObject sp = SavedPNRObject.getSavedPnrObjectNew(jsonObject, pnrNumber);

            CL_PNRDetailed clPNRDetailed = CL_PNRDetailed.getPNRDetailedObjectFromJson(sp.getPnrResponse());
            JSONObject prUpgradationStatus = jsonObject.getJSONObject("pnr_data");
            boolean pnrTrainDeptd = prUpgradationStatus.has("train_departed") && prUpgradationStatus.getBoolean("train_departed");

            String boardingPoint = prUpgradationStatus.getString("boarding_code");
            String destinationPoint = prUpgradationStatus.getString("resv_code");
            String confirmationChances = clPNRDetailed.pnrTicketsList.get(0).getCurrentStatusToDisplay();

            // For example, status "RAC 3" with boarding "NDLS" and reservation-up-to "BCT" gives
            // "Current status is RAC 3 for NDLS-BCT".
            String human = "Current status is " + confirmationChances + " for " + boardingPoint + "-" + destinationPoint;

            if (!pnrTrainDeptd) {
                logDebug("doesn't have old pnr data so fire notif");
                showPnrNotification("PNR status update", human, pnrNumber);
            } else {
                logDebug("train has departed");
            }

            logDebug("new next check time: " + DateTimeUtils.formatDisplayDate(new Date(sp.getPnrCheckNext())));

            // The PNR's saved copy is replaced by the new answer after every successful check,
            // whether or not a notification was shown.
            savedPnrs.set(currentIndex, sp);
            // The whole list is saved after each successful check, so progress survives even if
            // the job is stopped partway through.
            PnrSaveUtils.INSTANCE.savePNRList(savedPnrs);
        } catch (Exception e) {
            logDebug("exception in parsing pnr after success: " + e.getLocalizedMessage());
        } finally {
            // Runs in finally so the loop always moves to the next entry, whether or not parsing
            // succeeded.
            processNextPnr();
        }
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // The return value asks the dispatcher to retry the stopped job only while some saved
        // train is still active.
        return hasActivePnrs();
    }
}
