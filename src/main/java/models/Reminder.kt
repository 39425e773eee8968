package models

import java.io.Serializable

/** A reminder; time is when its alarm rings, in milliseconds since the epoch. id 0 is not stored yet. */
data class Reminder(
    var id: Long = 0,
    var title: String = "",
    var description: String = "",
    var time: Long = 0
) : Serializable
