/*
 * Draws a level bubble over the shared ring, placed from the latest accelerometer reading held in
 * the base class's SensorValues.
 */
package render;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;

/**
 * A level: the bubble moves towards the raised side and reaches the rim at a tilt of 90 degrees.
 */
public final class AccelerometerRenderer extends SensorRenderer {

    public AccelerometerRenderer(Context context) {
        super(context, Sensor.TYPE_ACCELEROMETER);
    }

    public void draw(Canvas canvas) {
        drawRing(canvas);
        float[] gravity = sensorValues.getAccelerometer();
        // Dividing by standard gravity gives the tilt as a share of g, clamped to -1..1 because
        // movement can push readings past g; for example, gravity[0] of 4.9 gives about 0.5.
        float tiltX = Math.max(-1f, Math.min(1f, gravity[0] / SensorManager.GRAVITY_EARTH));
        float tiltY = Math.max(-1f, Math.min(1f, gravity[1] / SensorManager.GRAVITY_EARTH));
        paint.setColor(0xFF43A047);
        // The bubble goes at most 0.8 radius from the centre, and y is subtracted because screen y
        // grows downward; a tilt of 0.5 with radius 360 moves it 144 px.
        canvas.drawCircle(centerX + tiltX * radius * 0.8f, centerY - tiltY * radius * 0.8f, radius / 8, paint);
    }
}
