/*
 * Listens to the accelerometer and the magnetic field, pushes each rounded heading into
 * CompassView2, and draws a lettered dial turned by the rotation its caller passes to draw.
 */
package render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

import com.soltavik.compass.helpers.sensor.view.CompassView2;

/**
 * A dial with N, E, S and W, turned back by the rotation so that N points north. The heading from
 * the accelerometer and the magnetic field goes to CompassView2.
 */
public final class CompassRenderer extends SensorRenderer {

    public CompassRenderer(Context context) {
        super(context, Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only a reading for which update reports true sends a heading, rounded to whole degrees,
        // so 89.6 becomes 90.
        if (sensorValues.update(event)) {
            CompassView2.Companion.updateRotation(Math.round(sensorValues.getHeading()));
        }
    }

    public void draw(Canvas canvas, int rotation) {
        canvas.save();
        // Turning the canvas by minus the rotation keeps N pointing north; at rotation 90 the N
        // letter moves from the top to the left side.
        canvas.rotate(-rotation, centerX, centerY);
        drawRing(canvas);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius / 4);
        String letters = "NESW";
        for (int i = 0; i < letters.length(); i++) {
            paint.setColor(i == 0 ? 0xFFD32F2F : 0xFF424242);
            canvas.drawText(letters.substring(i, i + 1), centerX, centerY - radius * 0.7f, paint);
            // Each letter is drawn at the top and the canvas then turns 90 degrees clockwise,
            // which places E, S and W in order; restore undoes all of the turns.
            canvas.rotate(90f, centerX, centerY);
        }
        canvas.restore();
    }
}
