/*
 * Provides one shared instance per process whose runAction hands an action to the activity's UI
 * thread.
 */
package helpers

import android.app.Activity
import android.app.Application

/**
 * Gates some navigations. The ads SDK in this build serves no interstitial, so there is nothing to
 * show before a gated action: it runs at once on the activity's UI thread.
 */
class AppSession private constructor() {

    /** Called once per process by MainApplication; runAction needs nothing set up. */
    fun initialize(application: Application) {
    }

    fun runAction(activity: Activity, action: () -> Unit) {
        // On the UI thread this runs the action before returning; from another thread it is
        // queued.
        activity.runOnUiThread { action() }
    }

    companion object {
        private val instance = AppSession()

        fun getInstance(): AppSession = instance
    }
}
