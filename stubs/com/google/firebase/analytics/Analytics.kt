// Stand-in for Firebase Analytics (a Google cloud service this machine lacks): one instance per
// process that keeps the events logged to it instead of sending them.
package com.google.firebase.analytics

import android.os.Bundle

import com.google.firebase.Firebase

class FirebaseAnalytics internal constructor() {
    val loggedEvents = mutableListOf<Pair<String, Bundle?>>()

    fun logEvent(name: String, params: Bundle?) {
        // Only stores the event in memory, whereas the real FirebaseAnalytics sends it to
        // Analytics.
        loggedEvents.add(name to params)
    }

    object Param {
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
    }

    object Event {
        const val SELECT_CONTENT = "select_content"
    }
}

private val instance = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics
    get() = instance
