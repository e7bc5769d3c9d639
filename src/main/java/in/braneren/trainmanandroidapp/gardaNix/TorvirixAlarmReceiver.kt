/*
 * scheduleAlarm sets an exact wake-up alarm at 10:00 on a journey date, keyed by the entry's
 * request code, and enables this receiver component. onReceive hands its intent to a background
 * thread. On boot that thread reschedules each stored entry. For a fired alarm it finds the entry
 * by the reqCode extra, posts a notification that opens TeldeZaMainActivityV2, and deletes the
 * entry. The companion keeps the most recently built alarm PendingIntent in shared static state.
 */
package `in`.braneren.trainmanandroidapp.gardaNix

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2
import `in`.braneren.trainmanandroidapp.sqlite.BranerenDatabase
import app.torvirix.data.TorvirixRouteDetails
import java.util.Calendar
import java.util.Random

/**
 * Schedules one alarm per stored torvirix route, shows its notification when it fires, and
 * re-registers every stored alarm after boot.
 */
class TorvirixAlarmReceiver : BroadcastReceiver() {

    /**
     * The companion is named AlarmScheduler, which is how the inner task refers to it.
     */
    companion object AlarmScheduler {

        /**
         * Holds only the last PendingIntent built by scheduleAlarm or passed to setPendingIntent;
         * earlier alarms are not tracked here.
         */
        private var mPendingIntent: PendingIntent? = null

        fun scheduleAlarm(context: Context?, journeyDate: String?, reqCode: Int?) {
            // Any null argument makes the whole call do nothing.
            if(context != null && journeyDate != null && reqCode != null) {
                // A fixed 10:00:00 time is appended before parsing, so journeyDate must be a date
                // alone in the format parseDateTime accepts.
                val date =
                    BranerenUtils.parseDateTime(journeyDate + " 10:00:00")
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val intent = Intent(context, TorvirixAlarmReceiver::class.java)
                intent.putExtra("reqCode", reqCode)
                val calendar = Calendar.getInstance()
                calendar.time = date


                // Sets the hour to 10 again; minutes and seconds keep their parsed values, which
                // are zero given the appended time.
                calendar.set(Calendar.HOUR_OF_DAY, 10)

                // The route's request code is also the PendingIntent request code. Scheduling the
                // same code again therefore replaces the earlier alarm, while distinct codes give
                // separate alarms. From API 31 on, a mutability flag is required.
                mPendingIntent =
                    PendingIntent.getBroadcast(
                        context,
                        reqCode,
                        intent,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
                    )

                // The exact alarm fires even in Doze, and a trigger time already in the past fires
                // at once.
                alarmManager?.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    mPendingIntent
                )

                val receiver = ComponentName(context, TorvirixAlarmReceiver::class.java)
                val pm = context.packageManager
                // Enables this receiver component without killing the app, so it can receive
                // broadcasts such as boot completion.
                pm.setComponentEnabledSetting(
                    receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
        }

        fun getPendingIntent(): PendingIntent? {
            return mPendingIntent
        }

        fun setPendingIntent(pendingIntent: PendingIntent?) {
            mPendingIntent = pendingIntent
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Database work runs on a new plain thread, off the main thread, and onReceive returns
        // without waiting for it.
        val task = AlarmRestoreTask(intent, this, context)
        Thread(task).start()
    }

    private inner class AlarmRestoreTask(
        private val intent: Intent?,
        private val receiver: TorvirixAlarmReceiver,
        private val context: Context?
    ) : Runnable {

        override fun run() {
            val db = BranerenDatabase.instance(Braneren.getAppContext())

            // The boot path reschedules every entry and then still falls through to the trigger
            // handling below.
            if (Intent.ACTION_BOOT_COMPLETED == intent?.action) {
                // Restore all alarms after boot
                val alarms = receiver.loadAllAlarms(db)
                if (alarms != null) {
                    for (b in alarms) {
                        AlarmScheduler.scheduleAlarm(context, b.journeyDate, b.requestCode)
                    }
                }
            }

            // Handle alarm trigger
            try {
                // getInt returns 0 when extras exist but lack the key, so such an intent looks up
                // request code 0. With no extras at all, the lookup is skipped.
                val reqCode = intent?.extras?.getInt("reqCode")
                val alarm = reqCode?.let { receiver.findAlarm(db, it) }
                // The entry is deleted after notifying, so each stored alarm notifies once.
                if (alarm != null) {
                    // Show notification
                    if (context != null) {
                        receiver.showTorvirixNotification(context, alarm)
                    }
                    // Delete after use
                    db.torvirixRouteDao().delete(alarm)
                }
            } catch (e: Exception) {
                // Failures in lookup, notification or delete are only logged, and the entry stays
                // stored if deletion did not run.
                Log.i("date", "error == " + e.message)
            }
        }
    }

    // --- HELPER METHODS ---


    private fun showTorvirixNotification(context: Context, alert: TorvirixRouteDetails) {

        val notificationManager= context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // On API 26 and above the builder's channel is switched to "102", which is created on
        // every notification.
        val notificationBuilder = NotificationCompat.Builder(
            context.getApplicationContext(),
            "notify_101"
        )

        // Quota "TQ" and class "ALL" are fixed values. The returned sentence, not just its link,
        // becomes the intent's data Uri.
        val msg = buildAlertMessage(
            alert.fromStation,
            alert.toStation,
            alert.fromCode,
            alert.toCode,
            "TQ",
            "ALL",
            alert.journeyDate
        )

        val notificationIntent = Intent(
            context,
            TeldeZaMainActivityV2::class.java
        )
        notificationIntent.data = Uri.parse(msg)


        // The entry's request code and differing data Uris keep the PendingIntents of different
        // entries apart.
        val notifyPendingIntent =
            PendingIntent.getActivity(
                context,
                alert.requestCode,
                notificationIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
            )

        // Collapsed and expanded texts are the same sentence, built separately.
        val torvirix = "Torvirix Booking opens in 15 min for " +
                alert.fromStation + " to " +
                alert.toStation+".Book now"
        val bigText = "Torvirix Booking opens in 15 min for " +
                alert.fromStation + " to " +
                alert.toStation+".Book now"

        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(bigText)
        bigTextStyle.setBigContentTitle("Torvirix Alert")

        notificationBuilder.setContentIntent(notifyPendingIntent)
        notificationBuilder.setSmallIcon(R.drawable.icon_launcher_notification)
        notificationBuilder.setContentTitle("Torvirix Alert")
        notificationBuilder.setContentText(torvirix)
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
        notificationBuilder.setStyle(bigTextStyle)
        notificationBuilder.setVibrate(longArrayOf(1000,1000,1000,1000,1000))
        val mUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        notificationBuilder.setSound(mUri)

        notificationBuilder.setAutoCancel(true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel(
                "102",
                "channel_2",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            mChannel.enableVibration(true)

            mChannel.setVibrationPattern(longArrayOf(1000, 1000, 1000, 1000, 1000))
            // The channel has no sound, and on API 26 and above the channel's sound and vibration
            // settings take the place of the builder's.
            mChannel.setSound(null,null)
            notificationManager.createNotificationChannel(mChannel)
            notificationBuilder.setChannelId("102")
        }

        // The id is random in 1000..9998 (nextInt gives 0..8998, plus 1000), so notifications stay
        // separate unless two ids happen to collide.
        notificationManager.notify(Random().nextInt(8999) + 1000, notificationBuilder.build())
    }

    private fun buildAlertMessage(
        src: String,
        dest: String,
        srcCode: String?,
        destCode: String?,
        quota: String?, classs: String?, dateTime: String
    ): String {
        // Spaces become hyphens, e.g. "Old Port" becomes "Old-Port".
        val source = src.replace(" ", "-")
        val destination = dest.replace(" ", "-")

        // Parts are joined without URL encoding; a null code or class appears as the text "null".
        val url = "https://www.railguide.example/trains/" + source + "-" +
                srcCode + "/" + destination + "-" + destCode + "?date=" + dateTime +
                "&class=" + classs + "&quota=" + quota

        return "Check trains from " + source +
                " to " + destination + " via RailGuide" + url
    }

    private fun findAlarm(db: BranerenDatabase, id: Int): TorvirixRouteDetails? {
        // A null result makes the caller skip both notification and delete.
        return db.torvirixRouteDao().findByRequestCode(id)
    }

    private fun loadAllAlarms(db: BranerenDatabase): MutableList<TorvirixRouteDetails>? {
        // The boot path treats a null list as nothing to reschedule.
        return db.torvirixRouteDao().getAll()
    }
}
