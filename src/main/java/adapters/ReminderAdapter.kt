/*
 * Shows reminders as rows of title, description and formatted time, and reports a tapped row to
 * the listener given at construction. setReminders swaps the whole list that getItemCount and
 * onBindViewHolder both read.
 */
package adapters

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.King.Smart.Compass_2018.R

import models.Reminder

class ReminderAdapter(private val listener: OnReminderClickedListener) :
    RecyclerView.Adapter<ReminderAdapter.ReminderViewHolder>() {
    private var reminders: List<Reminder> = emptyList()

    interface OnReminderClickedListener {
        fun onReminderClick(reminder: Reminder, v: View, position: Int)
    }

    class ReminderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText: TextView = view.findViewById(R.id.reminderTitle)
        val descriptionText: TextView = view.findViewById(R.id.reminderDescription)
        val timeText: TextView = view.findViewById(R.id.reminderTime)
    }

    fun setReminders(reminders: List<Reminder>) {
        this.reminders = reminders
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ReminderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_reminder, parent, false))

    override fun onBindViewHolder(holder: ReminderViewHolder, position: Int) {
        val reminder = reminders[position]
        holder.titleText.text = reminder.title
        holder.descriptionText.text = reminder.description
        // Formats in the device's time zone on a 24-hour clock, without seconds.
        holder.timeText.text = DateFormat.format("yyyy-MM-dd HH:mm", reminder.time)
        // The reminder is captured when the row is bound, but the position is read when the row is
        // tapped, so it reflects any moves since binding.
        holder.itemView.setOnClickListener { listener.onReminderClick(reminder, it, holder.adapterPosition) }
    }

    override fun getItemCount() = reminders.size
}
