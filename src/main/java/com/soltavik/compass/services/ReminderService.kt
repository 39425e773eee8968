/*
 * Turns a fired reminder into a notification that opens the reminder list, and plays the default
 * alarm sound until the service is destroyed. Each start reads the reminder row for the id extra,
 * posts a notification keyed by that id and replaces any sound already playing.
 */
package com.soltavik.compass.services

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.King.Smart.Compass_2018.R
import com.soltavik.compass.activities.RemindersListActivity

import database.DatabaseHandler

/**
 * Started by AlarmReceiver: notifies the reminder of "reminderId" and rings the alarm sound until
 * the service is stopped.
 */
class ReminderService : Service() {
    private var ringtone: Ringtone? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val reminderId = intent?.getLongExtra("reminderId", 0) ?: 0
        val reminder = DatabaseHandler(this).use { it.getReminder(reminderId) }
        val openList = Intent(this, RemindersListActivity::class.java)
            .putExtra("from", "Notification")
            .putExtra("reminderId", reminderId)
        // Using the id as the request code keeps one PendingIntent per reminder; the Long is cut
        // to its low 32 bits.
        val contentIntent = PendingIntent.getActivity(
            this, reminderId.toInt(), openList, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
            .setSmallIcon(R.drawable.ic_reminders)
            .setContentTitle(reminder.title)
            .setContentText(reminder.description)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).notify(reminderId.toInt(), notification)
        // Stopping the previous sound first keeps a repeated start from leaving an untracked sound
        // playing.
        ringtone?.stop()
        ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
        // Looping can be set only on API 28 and later; on older versions the sound plays once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ringtone?.isLooping = true
        }
        ringtone?.play()
        // After killing this service, the system does not restart it by itself.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        ringtone?.stop()
        super.onDestroy()
    }
}
