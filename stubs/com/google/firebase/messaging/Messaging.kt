// Stand-in for Firebase Cloud Messaging (a Google cloud service this machine lacks): one instance
// per process with a token made once, and the topics it was asked to subscribe to.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

import java.util.UUID

class FirebaseMessaging internal constructor() {
    private val registrationToken = UUID.randomUUID().toString()
    val topics = mutableSetOf<String>()

    /**
     * Completes at once with a random UUID, whereas the real getToken obtains its token from the
     * FCM servers.
     */
    fun getToken(): Task<String> = Tasks.forResult(registrationToken)

    fun subscribeToTopic(topic: String): Task<Void> {
        topics.add(topic)
        return Tasks.forResult(null)
    }
}

private val instance = FirebaseMessaging()

val Firebase.messaging: FirebaseMessaging
    get() = instance
