/*
 * Handles a daily wake-up broadcast: it finds stored booking reminders whose reminder date is
 * today, posts a notification for each, and deletes each matched reminder. Each broadcast, boot
 * completion included, is handled only if exact alarms are allowed on Android 12 and later;
 * otherwise the exact-alarm settings screen is opened and nothing else runs. scheduleNextCheck
 * sets an exact wake-up for 07:30 the next day that targets this receiver, so every handled
 * broadcast arms the next one. Reminders are read and deleted on a background thread, while the
 * companion keeps the last AlarmManager and PendingIntent in shared fields.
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
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.reminder.model.Reminder
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.sqlite.BranerenDatabase
import `in`.braneren.trainmanandroidapp.trainRoute.TrainSearchWithTabsActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Random

class AlarmReceiver : BroadcastReceiver()
{
    override fun onReceive(alarmReceiverContext: Context?, intent: Intent?) {

        runIfExactAlarmAllowed(alarmReceiverContext)
        {
            // Alarms do not survive a reboot, so the next check is armed on boot; the reminder
            // scan below still runs for every action.
            if(Intent.ACTION_BOOT_COMPLETED.equals(intent?.action))
            {
                scheduleNextCheck(alarmReceiverContext)
            }

            try
            {
                val format : SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
                // The scan runs on its own thread, so onReceive returns and reaches
                // scheduleNextCheck without waiting for it.
                Thread{
                    val bookings = loadBookings()

                    if (bookings != null) {
                        for (item in bookings) {
                            // Today is truncated to local midnight because parse of a "dd-MM-yyyy"
                            // string also yields 00:00:00.000; a reminderDate naming today then
                            // matches exactly, and any other day does not.
                            val date = Calendar.getInstance()

                            date.set(Calendar.HOUR_OF_DAY, 0)
                            date.set(Calendar.MINUTE, 0)
                            date.set(Calendar.SECOND, 0)
                            date.set(Calendar.MILLISECOND, 0)

                            if (date.time == format.parse(item.reminderDate)) {
                                // Without a context no notification is shown, yet the matched
                                // reminder is still deleted.
                                if (alarmReceiverContext != null) {
                                    showBookingNotification(alarmReceiverContext, item)
                                }
                                // Deleting after a match keeps a reminder from alerting on a later
                                // run.
                                BranerenDatabase.instance(alarmReceiverContext).savedItemDao().delete(item)
                            }

                        }
                    }
                }.start()
            }
            catch (e :Exception)
            {
                Log.i("date","error == "+e.message)
            }

            // Re-arms the chain after every handled broadcast.
            scheduleNextCheck(alarmReceiverContext)
        }
    }

    companion object
    {
        // Overwritten on every scheduleNextCheck call and shared by all receiver instances.
        var alarmManager: AlarmManager? = null
        var pendingIntent: PendingIntent? = null

        fun scheduleNextCheck(appContext: Context?)
        {
            if(appContext!=null)
            {
                // The let on the version constant always runs its lambda, so this fetches the
                // alarm service on every Android version.
                alarmManager = Build.VERSION_CODES.S.let { appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager };

                // Request code 0 with the same explicit intent yields a matching PendingIntent on
                // each call, so the new alarm replaces the previous one instead of adding another;
                // FLAG_MUTABLE is added from Android 12, which requires a mutability flag.
                pendingIntent = PendingIntent.getBroadcast(
                    appContext,
                    0 /* request code */,
                    Intent(appContext, AlarmReceiver::class.java),
                    0 /* pending intent flags */ or (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0))

                // Midnight today plus one day, seven hours and thirty minutes: a call at 22:10 or
                // at 00:05 both give 07:30 of the next calendar day.
                val date = Calendar.getInstance()
                date.set(Calendar.HOUR_OF_DAY, 0)
                date.set(Calendar.MINUTE, 0)
                date.set(Calendar.SECOND, 0)
                date.set(Calendar.MILLISECOND, 0)
                date.add(Calendar.DAY_OF_YEAR, 1)
                date.add(Calendar.HOUR_OF_DAY, 7)
                date.add(Calendar.MINUTE,30)

                // Fires at the exact time even in idle mode; on Android 12+ this needs the
                // exact-alarm permission checked by runIfExactAlarmAllowed.
                alarmManager?.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    date.timeInMillis,
                    pendingIntent)

                val receiver = ComponentName(appContext, AlarmReceiver::class.java)
                val pm = appContext.packageManager

                // Forces the receiver component enabled so it can receive broadcasts such as boot
                // completion; DONT_KILL_APP keeps the running process alive through the change.
                pm.setComponentEnabledSetting(
                    receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )

            }
        }
    }

    private fun loadBookings(): List<Reminder>? {
        // Uses the application context rather than the receiver's; a null result makes the scan do
        // nothing.
        return BranerenDatabase.instance(Braneren.appContext).savedItemDao().getAll()
    }

    /**
     * Runs action directly below Android 12, or when exact alarms can be scheduled; if they
     * cannot, it opens the permission screen and skips action, including rescheduling. A null
     * context does nothing, and any exception is printed and swallowed.
     */
    fun runIfExactAlarmAllowed(alarmReceiverContext: Context?, action: () -> Unit) {
        try {
            alarmReceiverContext?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val alarm = ContextCompat.getSystemService(alarmReceiverContext, AlarmManager::class.java)
                    if (alarm != null && !alarm.canScheduleExactAlarms()) {
                        val intent = Intent().apply {
                            this.action = android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                            // Started from a receiver context, so a new task is required
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        alarmReceiverContext.startActivity(intent)
                    } else {
                        action()
                    }
                } else {
                    action()
                }

            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showBookingNotification(context: Context,reminder: Reminder)
    {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val notificationBuilder = NotificationCompat.Builder(context.applicationContext, "notify_001")

        val openMyReminders = Intent(context, TrainSearchWithTabsActivity::class.java)
        // Tab index 1 and the booking-alert extra tell TrainSearchWithTabsActivity which view to
        // open.
        openMyReminders.putExtra("INTENT_KEY_OPENING_TAB", 1)
        openMyReminders.putExtra("from_booking_alert_notif", true)
        openMyReminders.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        val resultPendingIntent = PendingIntent.getActivity(
            context,
            0 /* request code */,
            openMyReminders,
            0 /* pending intent flags */ or (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0))

        var title = "Booking alert"
        // bookingDate is parsed as a dashed day-month-year string and reformatted by BranerenUtils
        // for the notification text.
        val date = BranerenUtils.formatMonthDay(BranerenUtils.parseDayMonthYearDashed(reminder.bookingDate));
        var message = "Booking open for "+date+" in train "+reminder.trainNo
        var location = reminder.stationName
        try {
            // Keeps the text before the first dash, so "AB-Some Station" shows as "AB"; text
            // without a dash is kept whole.
            location = location.split("-")[0]
        } catch (e: Exception) {
        }
        var desc = "Booking is now open for "+date+" in train "+reminder.trainNo + " (" + reminder.trainName + ") from "+location + ". Tap to book now"

        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(desc);
        bigTextStyle.setBigContentTitle(title);

        // Reminders with ring set add the default notification sound; both variants vibrate and
        // auto-cancel on tap.
        if(reminder.ring)
        {
            notificationBuilder
                .setContentIntent(resultPendingIntent)
                .setSmallIcon(android.R.drawable.btn_star)
                .setContentTitle(title)
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setStyle(bigTextStyle)
                .setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setOnlyAlertOnce(false)
        }
        else
        {
            notificationBuilder
                .setContentIntent(resultPendingIntent)
                .setSmallIcon(android.R.drawable.btn_star)
                .setContentTitle(title)
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setStyle(bigTextStyle)
                .setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
                .setAutoCancel(true)
        }


        // From Android 8 the channel, not the builder, decides sound and importance: "001" is high
        // importance, "002" default importance with its sound removed. The channel ID set here
        // replaces the "notify_001" given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            if(reminder.ring)
            {
                val notificationChannel = NotificationChannel("001", "channel_1", NotificationManager.IMPORTANCE_HIGH)
                notificationChannel.vibrationPattern = longArrayOf(1000, 1000, 1000, 1000, 1000)
                notificationChannel.enableVibration(true)
                notificationManager.createNotificationChannel(notificationChannel)
                notificationBuilder.setChannelId("001")
            }
            else
            {
                val notificationChannel = NotificationChannel("002", "channel_2", NotificationManager.IMPORTANCE_DEFAULT)
                notificationChannel.vibrationPattern = longArrayOf(1000, 1000, 1000, 1000, 1000)
                notificationChannel.enableVibration(true)
                notificationChannel.setSound(null, null)
                notificationManager.createNotificationChannel(notificationChannel)
                notificationBuilder.setChannelId("002")
            }
        }

        // Issue the notification
        notificationManager.notify(Random().nextInt(8999) + 1000, notificationBuilder.build())
    }
}
