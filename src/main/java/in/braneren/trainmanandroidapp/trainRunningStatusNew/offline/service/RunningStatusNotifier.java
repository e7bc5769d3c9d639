/*
 * Builds and shows the ongoing running-status notification for one train journey, either as a
 * plain update or as a service's foreground notification. updateNotification and enableForeground
 * both go through fetchNotificationData, which gets an RSSummaryData from RSInternetDataManager in
 * internet mode or from the RsRefreshManager callback in offline mode. buildSummaryNotification
 * turns that summary into expanded and collapsed RemoteViews, or falls back to
 * buildCollapsedNotification, and hands the result to a NotificationCallback. The isRefreshing
 * flag is shared state read on every rebuild. Both posting paths use the same notification id, so
 * each post replaces the one before.
 */
package in.braneren.trainmanandroidapp.trainRunningStatusNew.offline.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.support.OfflineServiceKeys;
import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;
import in.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.internet.RSInternetDataManager;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RSSummaryData;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RunningStatusAdvancedStationObject;

import app.sylania.SylaNiaUtils;
import app.celltower2.RsRefreshManager;

import java.util.Date;

public class RunningStatusNotifier {
    /**
     * postNotification and startForeground both use this id, so a later update replaces the
     * foreground notification rather than adding a second one.
     */
    private static final int NOTIFICATION_ID = 12345678;
    private static final String NOTIFICATION_CHANNEL_NAME = "Railwise";
    /**
     * On Android O and newer, every notification built here is moved to this channel, which is the
     * id the constructor registers.
     */
    private static final String UPCOMING_TRAIN_NOTIFICATION_CHANNEL_ID = "channel_01";

    public Context context;
    public NotificationManager notificationManager;
    public TrainDetailObject trainDetail;

    /**
     * Journey date, passed to both data sources and formatted into the share text.
     */
    public Date date;

    /**
     * Offline-mode data source. When it is null, offline mode yields a null notification.
     */
    public RsRefreshManager callback;
    /**
     * Optional. When present, its short boarding and reservation-upto codes are passed to
     * whichever data source builds the summary; otherwise both are passed as null.
     */
    public CL_PNRDetailed bridaVio;
    /**
     * Read by both populate methods on every rebuild. Call setRefreshing before updateNotification
     * so the next rebuild shows or hides the progress bar.
     */
    public boolean isRefreshing = false;

    /**
     * Internet-mode data source. It can be swapped later through setInternetDataManager, and a
     * null value makes internet mode yield no notification.
     */
    public RSInternetDataManager internetDataManager;

    public RunningStatusNotifier(
            Context context,
            TrainDetailObject trainDetail,
            Date trainJourneyDate,
            RSInternetDataManager internetDataManager,
            RsRefreshManager callback,
            CL_PNRDetailed bridaVio
    ) {
        this.context = context;
        this.trainDetail = trainDetail;
        // Called once here, before any later fetch reads getFullRouteAdvanceObjList.
        trainDetail.initFullRouteAdvanceObjList();
        this.date = trainJourneyDate;
        this.internetDataManager = internetDataManager;
        this.callback = callback;
        this.bridaVio = bridaVio;

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O. Registering an id that already exists
        // does not create a duplicate, and IMPORTANCE_LOW shows updates without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("channel_01", NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Gets the built notification, or null when no notification can be built. Internet and offline
     * paths both deliver their result through it.
     */
    public interface NotificationCallback {
        public void onNotification(Notification notification);
    }

    public void updateNotification(int rsModeVal) {
        logMessage("updateNotif: " + rsModeVal);
        // A null result is only logged by postNotification, so a failed build leaves any earlier
        // notification on screen.
        fetchNotificationData(rsModeVal, notification -> postNotification(notification));
    }

    private void postNotification(Notification notification) {
        if (notification != null) {
            notificationManager.notify(NOTIFICATION_ID, notification);
        } else {
            logMessage("cannot as notif is null");
        }
    }

    // Logging is disabled in this build.
    public final void logMessage(String message) {}

    /**
     * The remove and refresh intents share request code 0 but have different actions, so the
     * system keeps them as two separate PendingIntents. Android S and newer require an explicit
     * mutability flag. Below S, FLAG_UPDATE_CURRENT replaces the extras of an existing matching
     * PendingIntent.
     */
    public final PendingIntent createRemovePendingIntent() {
        Intent intent = new Intent(context, RSService.class);
        intent.setAction("ACTION_REMOVE");
        intent.putExtra("ACTION_REMOVE", true);
        return PendingIntent.getService(context, 0, intent,
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public final PendingIntent createRefreshPendingIntent() {
        Intent intent = new Intent(context, RSService.class);
        intent.setAction("ACTION_REFRESH");
        return PendingIntent.getService(context, 0, intent,
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Builds a two-screen back stack with the main screen at the bottom and train detail on top,
     * opened at tab index 1. Pressing Back from detail therefore lands on the main screen instead
     * of leaving the app.
     */
    public final PendingIntent createContentPendingIntent() {
        Intent rsScreenIntent = new Intent(context, TeldeZaMainActivityV2.class);
        rsScreenIntent.putExtra("INTENT_KEY_PAGE_FIRST_LAUNCH", true);
        rsScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent trainDetailIntent = new Intent(context, TrainDetailMainActivity.class);
        trainDetailIntent.putExtra("TRAINDETAIL_TAB_SELECTED_INTENT_KEY", 1);
        trainDetailIntent.putExtra("in.braneren.intent.key.routescreen.train", trainDetail.trainNumber + " - Train");
        trainDetailIntent.putExtra("TRAINDETAIL_LAUNCHED_FROM_NOTIFICATION", true);
        trainDetailIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        return PendingIntent.getActivities(context, 0, new Intent[]{rsScreenIntent, trainDetailIntent},
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? (PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Fills the large layout. The distance line is hidden when distanceMi is null or empty. The
     * state picks the status colour: 0 gives the default text colour, 1 gives green and any other
     * value gives dark green. For example, a delayed reached station gives state 2, which shows in
     * dark green.
     */
    public final void populateExpandedViews(
            String trainNumber,
            String trainName,
            String stoppageName,
            String distanceMi,
            String timeMessage,
            int state,
            RemoteViews remoteViews
    ) {
        remoteViews.setTextViewText(R.id.fromToRunningstatusNotification, trainName + " (" + trainNumber + ")");
        if (distanceMi == null || distanceMi.isEmpty()) {
            remoteViews.setViewVisibility(R.id.trainNextBigStationTextViewPrisaNo, View.GONE);
        } else {
            remoteViews.setTextViewText(R.id.trainNextBigStationTextViewPrisaNo, distanceMi);
            remoteViews.setViewVisibility(R.id.trainNextBigStationTextViewPrisaNo, View.VISIBLE);
        }

        // Here the spinner appears next to the status text. In the collapsed view it takes the
        // text's place.
        if (isRefreshing) {
            remoteViews.setViewVisibility(R.id.rsNotifProgressBar, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.rsNotifProgressBar, View.GONE);
        }
        remoteViews.setTextViewText(R.id.trainRunningStatusTextViewPrisaNo, timeMessage);
        if (state == 0) {
            remoteViews.setTextColor(R.id.trainRunningStatusTextViewPrisaNo, context.getResources().getColor(R.color.seat_map_text_color));
        } else if (state == 1) {
            remoteViews.setTextColor(R.id.trainRunningStatusTextViewPrisaNo, context.getResources().getColor(R.color.green));
        } else {
            remoteViews.setTextColor(R.id.trainRunningStatusTextViewPrisaNo, context.getResources().getColor(R.color.dark_smooth_green));
        }
    }

    /**
     * Fills the small layout. The title shows distanceMi, or "number - name" when distanceMi has
     * no value. Only this view binds the close and refresh buttons. State colours follow the same
     * 0 / 1 / other rule as the expanded view.
     */
    public final void populateCollapsedViews(
            String distanceMi,
            String timeMessage,
            int state,
            RemoteViews remoteViews
    ) {
        remoteViews.setTextViewText(R.id.fromToRunningstatusNotification,
                BranerenUtils.hasValue(distanceMi) ?
                        distanceMi
                        : trainDetail.trainNumber + " - " + trainDetail.trainName);
        // While a refresh runs, the status text is hidden and the progress bar shows in its place,
        // so stale text is not shown.
        if (isRefreshing) {
            remoteViews.setViewVisibility(R.id.trainRunningStatusTextViewPrisaNo, View.GONE);
            remoteViews.setViewVisibility(R.id.rsNotifProgressBar, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.rsNotifProgressBar, View.GONE);
            remoteViews.setViewVisibility(R.id.trainRunningStatusTextViewPrisaNo, View.VISIBLE);
            remoteViews.setTextViewText(R.id.trainRunningStatusTextViewPrisaNo, timeMessage);
        }
        remoteViews.setOnClickPendingIntent(R.id.closeRunningStatusNotification, createRemovePendingIntent());
        remoteViews.setOnClickPendingIntent(R.id.refreshRunningStatusNotification, createRefreshPendingIntent());

        if (state == 0) {
            remoteViews.setTextColor(R.id.trainRunningStatusTextViewPrisaNo, context.getResources().getColor(R.color.seat_map_text_color));
        } else if (state == 1) {
            remoteViews.setTextColor(R.id.trainRunningStatusTextViewPrisaNo, context.getResources().getColor(R.color.green));
        } else {
            remoteViews.setTextColor(R.id.trainRunningStatusTextViewPrisaNo, context.getResources().getColor(R.color.dark_smooth_green));
        }
    }

    public void setInternetDataManager(RSInternetDataManager internetDataManager) {
        logMessage("updateRSInternetData");
        this.internetDataManager = internetDataManager;
    }

    public void setRefreshing(boolean isRefreshing) {
        logMessage("setIsRefreshing: " + isRefreshing);
        this.isRefreshing = isRefreshing;
    }

    public interface ForegroundCallback {
        public void onForegroundState(boolean isForeground);
    }

    /**
     * Follows the same fetch path as updateNotification, but the result goes to startForeground.
     * The callback must be non-null. It receives false when no notification could be built or when
     * the context is not a Service.
     */
    public void enableForeground(int rsModeVal, ForegroundCallback callback) {
        logMessage("enableForeground: " + rsModeVal);
        fetchNotificationData(rsModeVal, notification -> applyForeground(callback, notification));
    }

    private void applyForeground(ForegroundCallback callback, Notification notification) {
        if (notification != null) {
            // Only a Service can call startForeground, so any other context can only report
            // failure.
            if (context instanceof Service) {
                ((Service) context).startForeground(NOTIFICATION_ID, notification);
                callback.onForegroundState(true);
            } else {
                SylaNiaUtils.rsLogger.appendLog("SERVICE_STATUS", "enableForeground: context is not service");
                callback.onForegroundState(false);
            }
        } else {
            SylaNiaUtils.rsLogger.appendLog("SERVICE_STATUS", "enableForeground: notif null");
            callback.onForegroundState(false);
        }
    }

    /**
     * Used when there is no summary or no reached station. It builds a single collapsed view in
     * which summaryData is both the content title and the status text. An empty value becomes the
     * fixed placeholder sentence, shown with state 0, the default colour.
     */
    public final Notification buildCollapsedNotification(
            String summaryData
    ) {
        String trainName = trainDetail.trainNumber + " - " + trainDetail.trainName;
        if (!BranerenUtils.hasValue(summaryData)) {
            summaryData = "You will get running status updates here";
        }

        RemoteViews notificationView = new RemoteViews(context.getPackageName(), R.layout.running_status_notification_card_collapsed_layout);
        // The train label is passed as distanceMi, so the collapsed title reads "number - name".
        populateCollapsedViews(
                trainName,
                summaryData,
                0,
                notificationView
        );

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, OfflineServiceKeys.offlineRunningChannelId)
                .addAction(R.drawable.ic_close, "Remove", createRemovePendingIntent())
                .setContentIntent(createContentPendingIntent())
                .setCustomContentView(notificationView)
                .setContentTitle(summaryData)
                .setContentText(trainName)
                .setOngoing(true)
                .setPriority(Notification.PRIORITY_HIGH).setSubText("Running status")
                .setSmallIcon(R.drawable.icon_launcher_notification)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setWhen(System.currentTimeMillis());

        // Overrides the channel given to the builder with the channel that the constructor
        // registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(UPCOMING_TRAIN_NOTIFICATION_CHANNEL_ID);
        }
        return builder.build();
    }

    /**
     * Has three outcomes. A null summary gives the placeholder collapsed notification. A summary
     * with no reached station gives a collapsed notification showing lastUpdatedStr. Otherwise the
     * result has both custom views and Remove, Share and Refresh actions.
     */
    public final void buildSummaryNotification(
            RSSummaryData rsSummaryData,
            String trainName,
            String loadingString,
            String summaryData,
            int state,
            String timeMessage,
            NotificationCallback callback
    ) {
        if (rsSummaryData != null) {
            String lastUpdatedStr = timeMessage;
            // The long summary and the last-updated text are joined directly, with no separator
            // between them. Without a long summary, the placeholder sentence is used.
            if (rsSummaryData != null && BranerenUtils.hasValue(rsSummaryData.getLongSummary())) {
                lastUpdatedStr = rsSummaryData.getLongSummary() + rsSummaryData.getLastUpdated();
            } else {
                lastUpdatedStr = "You will get running status updates here";
            }

            RunningStatusAdvancedStationObject advancedStationObject = null;

            advancedStationObject = rsSummaryData.stationReached;

            if (advancedStationObject != null) {
                String lastStationStr = advancedStationObject.stationDisplayName;
                // state2 is 2 only when the station has delay data and isDelayed is true.
                // Otherwise it is 1, including when there is no delay data, so this path never
                // uses the state-0 colour.
                int state2 = 0;
                if (advancedStationObject.hasDelay()) {
                    if (advancedStationObject.isDelayed()) {
                        state2 = 2;
                    } else {
                        state2 = 1;
                    }
                } else {
                    state2 = 1;
                }

                // Used when neither the distance message nor a next stoppage is available
                String fallbackSummary = summaryData;
                // Fallback order: first the distance-left message, then "Next Stoppage: X
                // (arrival)" when nextMainStoppage exists, then the caller's summaryData, which
                // fetchNotificationData passes as "". For example, with no distance message and a
                // next stoppage X arriving at 14:05, the text becomes "Next Stoppage: X (14:05)".
                // The arrival part is left out when it is empty.
                summaryData = rsSummaryData.getDistanceLeftMsg(false);
                if (!BranerenUtils.hasValue(summaryData)) {
                    RunningStatusAdvancedStationObject nextStoppageObj = rsSummaryData.nextMainStoppage;
                    if (nextStoppageObj != null) {
                        summaryData = "Next Stoppage: " + nextStoppageObj.stationDisplayName;
                        if (BranerenUtils.hasValue(nextStoppageObj.actualExpectedArrival)) {
                            summaryData += " (" + nextStoppageObj.actualExpectedArrival + ")";
                        }
                    } else {
                        summaryData = fallbackSummary;
                    }
                }

                RemoteViews notificationView = new RemoteViews(context.getPackageName(), R.layout.running_status_notification_card_layout);
                // trainName here is the "first - last" route label built in fetchNotificationData,
                // so the expanded title reads "first - last (number)".
                populateExpandedViews(
                        trainDetail.trainNumber,
                        trainName,
                        lastStationStr,
                        summaryData,
                        lastUpdatedStr,
                        state2,
                        notificationView
                );

                RemoteViews notificationCollapsedView = new RemoteViews(context.getPackageName(), R.layout.running_status_notification_card_collapsed_layout);
                // The collapsed title shows summaryData, or falls back to "number - name" when
                // summaryData is empty.
                populateCollapsedViews(
                        summaryData,
                        lastUpdatedStr,
                        state2,
                        notificationCollapsedView
                );

                String trainInfo = BranerenUtils.hasValue(trainDetail.trainName) ? trainDetail.trainName : trainDetail.trainNumber;
                String formattedDate = BranerenUtils.formatDayMonthWeekday(date);
                // The "Next stop is ..." clause is added only when summaryData has a value. The
                // text always ends with lastUpdatedStr followed by the app download line.
                String shareText = "Check out the running status for " + trainInfo + "(" + trainDetail.trainNumber + ") on " + formattedDate + ".\n" +
                        (BranerenUtils.hasValue(summaryData) ?
                                "Next stop is " + summaryData + " and " : "") + lastUpdatedStr +
                        "\n\nDownload Railwise app: https://play.google.com/store/apps/details?id=in.braneren.trainmanandroidapp";

                Intent shareIntent = BranerenUtils.buildShareIntent("Check out the running status for " + trainInfo, shareText, context);
                PendingIntent sharePi = PendingIntent.getActivity(context, 0, Intent.createChooser(shareIntent, "Share"),
                        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? (PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationCompat.Action closeAction = new NotificationCompat.Action.Builder(R.drawable.cancel_train_icon_left_menu_home, "Remove", createRemovePendingIntent()).build();
                NotificationCompat.Action shareAction = new NotificationCompat.Action.Builder(R.drawable.ic_menu_share, "Share", sharePi).build();
                NotificationCompat.Action refreshAction = new NotificationCompat.Action.Builder(R.drawable.ic_refresh_black, "Refresh", createRefreshPendingIntent()).build();

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, OfflineServiceKeys.offlineRunningChannelId)
                        .addAction(closeAction)
                        .addAction(shareAction)
                        .addAction(refreshAction)
                        .setVibrate(new long[]{0L})
                        .setSound(null)
                        .setContentIntent(createContentPendingIntent())
                        .setContentTitle("Running status for " + trainDetail.trainName)
                        .setContentText("Running status")
                        .setOngoing(true)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setSmallIcon(R.drawable.icon_launcher_notification)
                        .setCustomContentView(notificationCollapsedView)
                        .setCustomBigContentView(notificationView)
                        .setColor(0xffd95c09)
                        .setStyle(new NotificationCompat.DecoratedCustomViewStyle());

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder.setChannelId(UPCOMING_TRAIN_NOTIFICATION_CHANNEL_ID);
                }
                callback.onNotification(builder.build());
            } else {
                // With a summary but no reached station, the text that would have been the status
                // line becomes the collapsed notification's title.
                callback.onNotification(buildCollapsedNotification(lastUpdatedStr));
            }
        } else {
            // With no summary at all, the placeholder collapsed notification is shown.
            callback.onNotification(buildCollapsedNotification(null));
        }
    }


    /**
     * Chooses the data source by mode value. 30022 also needs a non-null offline callback. Any
     * other value, or a missing source, makes the callback receive null. boardingStation and
     * reservationUpto stay null when there is no bridaVio.
     */
    public final void fetchNotificationData(int rsModeVal, NotificationCallback callback) {
        String boardingStation = null;
        String reservationUpto = null;

        if (bridaVio != null) {
            boardingStation = bridaVio.pnrBoardingPointShort;
            reservationUpto = bridaVio.pnrReservationUptoShort;
        }
        // Requires a route with at least one stoppage. With exactly one stoppage, both ends are
        // the same station, giving "A - A".
        String trainName = trainDetail.getRouteListWithOnlyStopages().get(0).stationDisplayName + " - " +
                trainDetail.getRouteListWithOnlyStopages().get(trainDetail.getRouteListWithOnlyStopages().size() - 1).stationDisplayName;
        // 30021: internet mode
        if (rsModeVal == 30021) {
            // In these configurations internet mode produces no notification at all, even when a
            // data manager is set.
            if (BranerenUtils.isNtesBuild || RemoteConfigStore.isMntesFallbackEnabled()) {
                logMessage("can not enable for for internet mode if web scrapping or fallback is enabled");
                callback.onNotification(null);
                return;
            }
            if (internetDataManager == null) {
                callback.onNotification(null);
                return;
            }
            logMessage("get notification data for internet mode");
            internetDataManager.parseDisplayListAsync(
                    date,
                    boardingStation,
                    reservationUpto,
                    trainDetail.getFullRouteAdvanceObjList(),
                    new RSInternetDataManager.SummaryCallback() {
                        @Override
                        public void onSummaryReady(RSSummaryData data) {
                            // The empty summaryData means the last fallback is empty text, and the
                            // state and timeMessage values passed here are replaced inside
                            // buildSummaryNotification.
                            buildSummaryNotification(data, trainName, "", "", 0, "", callback);
                        }
                    }
            );
        } else if (rsModeVal == 30022 && this.callback != null) {
            // 30022: offline mode
            logMessage("get notification data for offline mode");
            // The offline summary is built synchronously, so the callback fires before
            // fetchNotificationData returns.
            RSSummaryData rsSummaryData = this.callback.buildSummary(
                    date,
                    boardingStation,
                    reservationUpto,
                    trainDetail.getFullRouteAdvanceObjList()
            );

            buildSummaryNotification(rsSummaryData, trainName, "", "", 0, "", callback);
        } else {
            logMessage("null notif as status summary data is null");
            callback.onNotification(null);
        }
    }
}
