/*
 * Edits one reminder through a form of title, description, date picker and time picker, then saves
 * it and sets its alarm. A reminder with id 0 counts as new: saving inserts it and keeps the
 * generated id. Any other id fills the form first, and saving updates that row. The alarm is set
 * only after the database write, so the broadcast carries the stored id.
 */
package com.soltavik.compass.activities

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TimePicker

import com.King.Smart.Compass_2018.R
import com.soltavik.compass.services.AlarmReceiver

import database.DatabaseHandler

import models.Reminder

import utils.ToastHelper

import java.util.Calendar

/** Adds a reminder, or updates the one given as the extra "reminder", and schedules its alarm. */
class AddReminderActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_reminder)
        val titleET = findViewById<EditText>(R.id.titleET)
        val descriptionET = findViewById<EditText>(R.id.descriptionET)
        val datePicker = findViewById<DatePicker>(R.id.datePicker)
        val timePicker = findViewById<TimePicker>(R.id.timePicker)
        timePicker.setIs24HourView(true)
        // Without the extra, a blank reminder with id 0 is used, which sends saving down the
        // insert branch.
        val reminder = intent.getSerializableExtra("reminder") as Reminder? ?: Reminder()
        if (reminder.id != 0L) {
            titleET.setText(reminder.title)
            descriptionET.setText(reminder.description)
            val calendar = Calendar.getInstance().apply { timeInMillis = reminder.time }
            // Calendar months and DatePicker months both count from 0, so the month passes through
            // unchanged.
            datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            timePicker.hour = calendar.get(Calendar.HOUR_OF_DAY)
            timePicker.minute = calendar.get(Calendar.MINUTE)
        }
        findViewById<Button>(R.id.saveButton).setOnClickListener {
            reminder.title = titleET.text.toString().trim()
            // A title of only spaces is empty after trimming, so it is refused and nothing is
            // saved.
            if (reminder.title.isEmpty()) {
                ToastHelper.showToast(this, "Please enter a title")
                return@setOnClickListener
            }
            reminder.description = descriptionET.text.toString().trim()
            // Seconds and milliseconds are set to zero, so a pick of 14:30 rings at exactly
            // 14:30:00.000 local time.
            reminder.time = Calendar.getInstance().apply {
                set(datePicker.year, datePicker.month, datePicker.dayOfMonth, timePicker.hour, timePicker.minute, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
            // use closes the database helper once the write returns.
            DatabaseHandler(this).use { databaseHandler ->
                if (reminder.id == 0L) {
                    reminder.id = databaseHandler.addReminder(reminder)
                } else {
                    databaseHandler.updateReminder(reminder)
                }
            }
            scheduleAlarm(reminder)
            finish()
        }
    }

    // Request code 0 and an intent for AlarmReceiver, so that RemindersListActivity.cancelAlarm matches it
    private fun scheduleAlarm(reminder: Reminder) {
        val intent = Intent(this, AlarmReceiver::class.java)
            .putExtra("reminderId", reminder.id)
            .putExtra("isServiceRunning", false)
        // For an equal intent and request code the platform hands back the same PendingIntent, and
        // FLAG_UPDATE_CURRENT writes this reminder's id into its extras.
        val pendingIntent = PendingIntent.getBroadcast(
            this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        (getSystemService(ALARM_SERVICE) as AlarmManager).set(AlarmManager.RTC_WAKEUP, reminder.time, pendingIntent)
    }
}
