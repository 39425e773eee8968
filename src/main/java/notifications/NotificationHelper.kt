/*
 * Holds one helper that sends the user to the system screen for exempting this package from
 * battery optimisation, but only while the package is not exempt yet.
 */
package notifications

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings

object NotificationHelper {

    /**
     * Asks the system to exempt the app from battery optimisation, so that reminder alarms still
     * fire, unless it is exempt already; then calls onDone.
     */
    fun requestIgnoreLocalNotification(activity: Activity, onDone: () -> Unit) {
        val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (!powerManager.isIgnoringBatteryOptimizations(activity.packageName)) {
            activity.startActivity(
                Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + activity.packageName))
            )
        }
        // Runs as soon as startActivity returns, so onDone never waits for the user's answer and
        // also runs when no screen was opened.
        onDone()
    }
}
