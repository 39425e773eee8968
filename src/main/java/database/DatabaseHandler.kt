/*
 * Keeps reminders in one SQLite table and maps its rows to Reminder objects and back. Writes go
 * through values, which leaves id out so the database assigns it. Every read goes through query,
 * which orders rows by time and then by id.
 */
package database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import models.Reminder

class DatabaseHandler(context: Context) : SQLiteOpenHelper(context, "reminders.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // query reads columns 0 to 3 in this order: id, title, description, time.
        db.execSQL("CREATE TABLE reminders (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, description TEXT, time INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /** Stores a new reminder and gives its id. */
    fun addReminder(reminder: Reminder): Long = writableDatabase.insert("reminders", null, values(reminder))

    fun updateReminder(reminder: Reminder) {
        // Matches the row by id; the id column itself is never rewritten.
        writableDatabase.update("reminders", values(reminder), "id = ?", arrayOf(reminder.id.toString()))
    }

    /**
     * An id with no row deletes nothing.
     */
    fun deleteReminder(id: Long) {
        writableDatabase.delete("reminders", "id = ?", arrayOf(id.toString()))
    }

    /** Throws NoSuchElementException when no reminder has that id. */
    fun getReminder(id: Long): Reminder = query("id = ?", arrayOf(id.toString())).first()

    fun getAllReminders(): MutableList<Reminder> = query(null, null)

    private fun query(selection: String?, args: Array<String>?): MutableList<Reminder> {
        val reminders = mutableListOf<Reminder>()
        // Earliest time comes first and ties are broken by id; use closes the cursor even when
        // reading fails.
        readableDatabase.query("reminders", null, selection, args, null, null, "time, id").use { cursor: Cursor ->
            while (cursor.moveToNext()) {
                reminders.add(Reminder(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3)))
            }
        }
        return reminders
    }

    private fun values(reminder: Reminder) = ContentValues().apply {
        put("title", reminder.title)
        put("description", reminder.description)
        put("time", reminder.time)
    }
}
