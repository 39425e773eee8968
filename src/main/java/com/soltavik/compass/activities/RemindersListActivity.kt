/*
 * Lists stored reminders with search, edit and delete, and can stop a ringing alarm when opened
 * from its notification. onCreate must create the database handler and adapter before the first
 * load, because loadReminders and showReminders both use them. The full list is cached in
 * reminders. Searching filters that cached copy without touching the database, while deleting a
 * reminder or returning to the screen reloads it. Every display goes through showReminders, which
 * hands a list to the adapter and switches between the list and the empty view.
 */
package com.soltavik.compass.activities

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView

import adapters.ReminderAdapter

import database.DatabaseHandler

import com.King.Smart.Compass_2018.R
import com.soltavik.compass.services.AlarmReceiver
import com.soltavik.compass.services.ReminderService
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

import notifications.NotificationHelper

import utils.ToastHelper

import models.Reminder

import java.util.Locale

class RemindersListActivity : BaseActivity(), ReminderAdapter.OnReminderClickedListener {
    private lateinit var databaseHandler: DatabaseHandler
    private lateinit var adapter: ReminderAdapter
    private lateinit var analytics: FirebaseAnalytics
        /**
         * Full list from the last database read; filterReminders searches only this copy.
         */
        private var reminders: List<Reminder> = mutableListOf()
    private val recycler_view_reminder by lazy { findViewById<RecyclerView>(R.id.recycler_view_reminder) }
    private val noData by lazy { findViewById<View>(R.id.noData) }
    private val addReminderButton by lazy { findViewById<View>(R.id.addReminderButton) }
    private val searchET by lazy { findViewById<SearchView>(R.id.searchET) }

   // Matches the query against title and description, ignoring case
   private fun filterReminders(query: String) {
    // An empty query restores the full list. For example, the query "MeD" matches the title "Take
    // medicine", because both sides are lowercased with the default locale.
    val filteredList: List<Reminder> = if (query.isEmpty()) {
        reminders
    } else {
        reminders.filter {
            it.title.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault())) ||
            it.description.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))
        }
    }
    showReminders(filteredList.toMutableList())
}


    private fun loadReminders() {
        // The cache is replaced first, so later searches run against the current rows.
        reminders = databaseHandler.getAllReminders()
        showReminders(reminders)
    }
    
    
    private fun setupNotifications() {
        NotificationHelper.requestIgnoreLocalNotification(this) {}
    }

    // for popping alarm
    private fun showAlarmDialog(reminder: Reminder) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(reminder.title)
        builder.setMessage(reminder.description)
        // Pressing the button dismisses the dialog, then cancels the scheduled broadcast and stops
        // the reminder service.
        builder.setPositiveButton("STOP ALARM") { dialog, _ ->
            ToastHelper.showToast(this@RemindersListActivity, "Your alarm has been stopped")
            dialog.dismiss()
            cancelAlarm()
            stopReminderService()
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    private fun cancelAlarm() {
        // AlarmManager cancels any alarm whose PendingIntent matches this one, meaning the same
        // receiver intent and request code 0. FLAG_IMMUTABLE is passed from API 23 on.
        val intent = Intent(this, AlarmReceiver::class.java)
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getBroadcast(this, 0, intent, 0)
        }
        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }

    private fun stopReminderService() {
        val intent = Intent(this, ReminderService::class.java)
        stopService(intent)
    }

    private fun showReminders(reminders: List<Reminder>) {
        adapter.setReminders(reminders)
        adapter.notifyDataSetChanged()
        // Visibility follows the cached full list rather than the list passed in. So a search with
        // no matches leaves the recycler visible and empty.
        if (this.reminders.size > 0) {
            recycler_view_reminder.visibility = View.VISIBLE
            noData.visibility = View.GONE
        } else {
            recycler_view_reminder.visibility = View.GONE
            noData.visibility = View.VISIBLE
        }
    }

    override fun onReminderClick(reminder: Reminder, v: View, position: Int) {
        val popup = PopupMenu(this, v)
        popup.menuInflater.inflate(R.menu.popup_menu, popup.menu)
        popup.setOnMenuItemClickListener { item ->
            if (item.title == getString(R.string.update)) {
                startActivity(Intent(this, AddReminderActivity::class.java).putExtra("reminder", reminder))
            } else if (item.title == getString(R.string.delete)) {
                // After deleting, the list is reloaded from the database, so both the cache and
                // the view drop the row.
                databaseHandler.deleteReminder(reminder.id)
                loadReminders()
            }
            // Returning true marks the click as handled.
            true
        }
        popup.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reminders_list)
        setupNotifications()
        // The handler and adapter are created before loadReminders, which needs both.
        databaseHandler = DatabaseHandler(this)
        adapter = ReminderAdapter(this)
        recycler_view_reminder.adapter = adapter
        loadReminders()
        addReminderButton.setOnClickListener {
            startActivity(Intent(this, AddReminderActivity::class.java))
        }
        // Opened from the alarm notification: offer to stop the alarm
        if (intent.getStringExtra("from") == "Notification") {
            // If the extra is missing, the id falls back to 0, which is passed to getReminder
            // unchanged.
            val reminderId = intent.getLongExtra("reminderId", 0)
            showAlarmDialog(databaseHandler.getReminder(reminderId))
        }
        searchET.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // Filtering runs on every change to the query text; submitting the query does
                // nothing more.
                filterReminders(newText)
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
        })
        // Initialize FirebaseAnalytics instance
    analytics = Firebase.analytics

    // Log an event when the activity is created
    val params = Bundle()
    // Records which screen was opened, using the same select_content event with this screen's id
    // and name.
    params.putString("item_id", "5")
    params.putString("item_name", "RemindersListActivity")
    analytics.logEvent("select_content", params)
}
    override fun onResume() {
        super.onResume()
        // Reloading on resume shows changes made in AddReminderActivity once it returns here.
        loadReminders()
    }
}
