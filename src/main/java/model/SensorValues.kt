/*
 * Combines the latest accelerometer and magnetic readings into a compass heading each time either
 * sensor reports, once both have reported.
 */
package model

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager

/** The latest accelerometer and magnetic-field readings, and the heading they give. */
class SensorValues {
    val accelerometer = FloatArray(3)
    val magneticField = FloatArray(3)
    /** Degrees clockwise from magnetic north, 0 until both sensors have reported. */
    var heading = 0f
        private set
    private var hasAccelerometer = false
    private var hasMagneticField = false

    /** Keeps the event's reading; true when it gave a new heading. */
    fun update(event: SensorEvent): Boolean {
        when (event.sensor.type) {
            // Only the first three values are copied into the reused arrays.
            Sensor.TYPE_ACCELEROMETER -> hasAccelerometer = true.also { event.values.copyInto(accelerometer, 0, 0, 3) }
            Sensor.TYPE_MAGNETIC_FIELD -> hasMagneticField = true.also { event.values.copyInto(magneticField, 0, 0, 3) }
            else -> return false
        }
        val rotation = FloatArray(9)
        // getRotationMatrix returns false for readings it cannot use, such as in free fall, and
        // then the old heading is kept.
        if (!hasAccelerometer || !hasMagneticField ||
            !SensorManager.getRotationMatrix(rotation, null, accelerometer, magneticField)) {
            return false
        }
        val azimuth = SensorManager.getOrientation(rotation, FloatArray(3))[0]
        // Azimuth runs from -180 to 180 degrees; adding 360 and taking the remainder maps -90 to
        // 270 and keeps 45 as 45.
        heading = (Math.toDegrees(azimuth.toDouble()).toFloat() + 360f) % 360f
        return true
    }
}
