/*
 * After a device reboot, clears any reminder alarm and, if reminders are on, schedules the next
 * one at the user's chosen hour and minute. The alarm targets ReminderReceiver with request code
 * 9, the same code ReminderReceiver uses, so both cancel and replace the same alarm.
 */
package net.zalrenor.app.presentation.receivers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import app.receivers.injection.InjectingBootedReceiver
import app.contract.UserSettingsRepository
import java.util.Calendar

class BootedReceiver : InjectingBootedReceiver() {

    lateinit var userRepository: UserSettingsRepository

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        Log.e("Reminder", "Device just reboot, create reminder for today")
        // Drop any pending reminder before scheduling a new one
        var alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val mReceiver = ReminderReceiver::class.java
        val intent = Intent(context, mReceiver)
        // The Intent target and request code must match the ones used when scheduling, or cancel()
        // would miss the existing alarm.
        val pendingIntent = PendingIntent.getBroadcast(
            context, 9, intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(pendingIntent)
        pendingIntent.cancel()

        if (userRepository.isReminderEnabled()) {
            val (hour, minute) = userRepository.getReminderTime()
            val mCalendar = Calendar.getInstance()
            mCalendar[Calendar.MILLISECOND] = 0
            mCalendar[Calendar.SECOND] = 0
            mCalendar[Calendar.HOUR_OF_DAY] = hour.toInt()
            mCalendar[Calendar.MINUTE] = minute.toInt()
            // If the time has already passed today, move to tomorrow. With an 08:30 reminder and a
            // reboot at 09:00, the alarm is set for 08:30 the next day; after a reboot at 08:00 it
            // stays today.
            if (mCalendar.timeInMillis <= System.currentTimeMillis()) {
                mCalendar.add(Calendar.DAY_OF_MONTH, 1)
            }

            val mReceiver = ReminderReceiver::class.java
            alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val mIntent = Intent(context, mReceiver)
            val notificator = PendingIntent.getBroadcast(
                context, 9, mIntent,
                PendingIntent.FLAG_IMMUTABLE
            )

            // RTC_WAKEUP with allow-while-idle fires at wall-clock time even while the device
            // sleeps or dozes.
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                mCalendar.getTimeInMillis(),
                notificator
            )
        }

    }
}
