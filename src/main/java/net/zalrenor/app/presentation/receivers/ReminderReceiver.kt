/*
 * When the reminder alarm fires, posts a notification with a random message that opens
 * MainActivity with the write action, then reschedules itself for the same time tomorrow.
 * Scheduling uses request code 9 and ReminderReceiver as target, matching BootedReceiver, so the
 * old alarm is cancelled before the new one is set. When reminders are disabled, nothing is
 * rescheduled, which ends the daily chain.
 */
package net.zalrenor.app.presentation.receivers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import app.contract.UserSettingsRepository
import app.notification.Notificator
import app.receivers.injection.InjectingReminderReceiver
import java.util.Calendar
import net.zalrenor.app.MainActivity
import net.zalrenor.undertrees.R

class ReminderReceiver: InjectingReminderReceiver() {

    lateinit var notificator: Notificator
    lateinit var userRepository: UserSettingsRepository

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        Log.e("Reminder", "Time to remind user for writing")

        val array = context.resources.getStringArray(R.array.reminder_messages)
        // Picks a random index. An empty reminder_messages array gives the empty range 0..-1, and
        // random() then throws.
        val message = array[(0..array.lastIndex).random()]

        // If MainActivity is already in the task, the activities above it are cleared and the
        // existing instance receives this intent instead of a new one being created.
        val resultIntent = Intent(context, MainActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .setAction("net.zalrenor.action.WRITE")
        val partIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE)

        val notif = NotificationCompat.Builder(notificator.context, "App channel")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(notificator.context.getString(R.string.app_name))
            .setContentText(message)
            .setChannelId("App channel")
            .setContentIntent(partIntent)
            .setAutoCancel(true)
            .build()

        // The fixed id 63 means a new reminder replaces a previous one that is still shown,
        // instead of adding a second.
        notificator.manager.notify(63, notif)

        Log.e("Reminder", "Create reminder for next day")
        // Drop any pending reminder before scheduling a new one
        var alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val mReceiver = ReminderReceiver::class.java
        val intent = Intent(context, mReceiver)
        val pendingIntent = PendingIntent.getBroadcast(
            context, 9, intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(pendingIntent)
        pendingIntent.cancel()

        if (userRepository.isReminderEnabled()) {
            val (hour, minute) = userRepository.getReminderTime()
            val mCalendar = Calendar.getInstance()
            // Adding a day before setting the time always targets tomorrow, unlike
            // BootedReceiver's check. Firing at 20:00 with a 20:00 setting schedules 20:00 the
            // next day.
            mCalendar.add(Calendar.DATE, 1)
            mCalendar[Calendar.MILLISECOND] = 0
            mCalendar[Calendar.SECOND] = 0
            mCalendar[Calendar.HOUR_OF_DAY] = hour.toInt()
            mCalendar[Calendar.MINUTE] = minute.toInt()

            val mReceiver = ReminderReceiver::class.java
            alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val mIntent = Intent(context, mReceiver)
            val notificator = PendingIntent.getBroadcast(
                context, 9, mIntent,
                PendingIntent.FLAG_IMMUTABLE
            )

            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                mCalendar.getTimeInMillis(),
                notificator
            )
        }

    }
}
