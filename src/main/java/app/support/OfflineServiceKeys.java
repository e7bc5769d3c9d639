package app.support;

/**
 * Constants for offline running service and notification channel used for "train running" updates.
 */
public class OfflineServiceKeys {

    public static String intentOfflineRunningServiceTrainNumKey = "INTENT_OFFLINE_RUNNING_SERVICE_TRAINNUM_KEY";
    public static String intentOfflineRunningUpdateBroadcast = "INTENT_OFFLINE_RUNNING_UPDATE_BROADCAST";
    /**
     * Renaming this id creates a new notification channel, and user settings on the old channel
     * are not carried over.
     */
    public static String offlineRunningChannelId = "OFFLINE_RUNNING_NOTIFICATION_CHANNEL_ID";
}
