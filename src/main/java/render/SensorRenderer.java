/*
 * Base for the renderers. It registers itself for the given sensor types, stores every event in a
 * SensorValues, and keeps a centre and radius that resize sets and the drawing code reads.
 * Subclasses override onSensorChanged to act on new readings and call drawRing before drawing
 * their own shapes.
 */
package render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import model.SensorValues;

/**
 * Listens to the given sensors from its creation, keeps their readings and the size to draw in.
 */
public class SensorRenderer implements SensorEventListener {
    protected final SensorValues sensorValues = new SensorValues();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These stay zero until resize runs, so drawing before that puts everything at the origin with
     * no size.
     */
    protected float centerX;
    protected float centerY;
    protected float radius;

    public SensorRenderer(Context context, int... sensorTypes) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        for (int type : sensorTypes) {
            Sensor sensor = manager.getDefaultSensor(type);
            if (sensor != null) {
                // A type with no default sensor on the device is skipped without error, so a
                // renderer can end up listening to fewer sensors than it was given.
                manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    public final SensorValues getSensorValues() {
        return sensorValues;
    }

    public final void resize(int w, int h, int oldw, int oldh) {
        centerX = w / 2f;
        centerY = h / 2f;
        // The 0.45 share leaves a margin inside the shorter side; a 1000 by 800 view gives centre
        // (500, 400) and radius 360.
        radius = Math.min(w, h) * 0.45f;
    }

    // The outer ring that both renderers draw
    protected final void drawRing(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 30);
        paint.setColor(0xFF424242);
        canvas.drawCircle(centerX, centerY, radius, paint);
        // The paint is left in fill style but still holds the ring colour, so subclasses set their
        // own colour before filling shapes such as the bubble.
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        sensorValues.update(event);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
