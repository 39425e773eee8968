/*
 * Exercises the compass screen under Robolectric. It opens the screen from the dashboard, feeds
 * fake sensor readings through the renderers into the dial and level views, and checks the
 * typeface that RobotoTextView loads.
 */
package com.soltavik.compass;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.King.Smart.Compass_2018.R;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.soltavik.compass.activities.CompassActivity;
import com.soltavik.compass.activities.MainActivity;
import com.soltavik.compass.helpers.sensor.view.AccelerometerView;
import com.soltavik.compass.helpers.sensor.view.CompassView2;
import com.soltavik.compass.helpers.view.CustomViewPager;
import com.soltavik.compass.helpers.view.RobotoTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowTypeface;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Field;

import exceptions.InvalidPositionException;
import fragments.ForecastFragment;

@RunWith(RobolectricTestRunner.class)
public class CompassTest {

    @Test
    public void opensFromTheDashboardWithTheForecastPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.compassButton).performClick();
        CompassActivity compass = StartFlowTest.open(main, CompassActivity.class);
        CustomViewPager pager = compass.findViewById(R.id.view_pager);
        // The pager holds a single ForecastFragment page, so position 1 is out of range and the
        // adapter's getItem throws InvalidPositionException.
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(compass.getSupportFragmentManager().getFragments().get(0) instanceof ForecastFragment);
        // The latest logged analytics event must carry CompassActivity as its item_name.
        assertEquals("CompassActivity", AnalyticsKt.getAnalytics(Firebase.INSTANCE).getLoggedEvents()
                .get(AnalyticsKt.getAnalytics(Firebase.INSTANCE).getLoggedEvents().size() - 1).getSecond().getString("item_name"));
        assertThrows(InvalidPositionException.class,
                () -> new CompassActivity.CompassPagerAdapter(compass.getSupportFragmentManager()).getItem(1));
    }

    @Test
    public void sensorEventsTurnTheDialAndMoveTheLevel() throws Exception {
        ShadowSensorManager sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magneticField = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Sensors are added before the activity is built, because each renderer looks them up once
        // in its constructor and skips any type it cannot find.
        sensors.addSensor(accelerometer);
        sensors.addSensor(magneticField);
        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class).setup().get();
        CompassView2 dial = compass.findViewById(R.id.compassView);
        AccelerometerView level = compass.findViewById(R.id.accelerometerView);

        // lying flat with its top pointing east: north lies to the phone's left
        float[] gravity = {0f, 0f, 9.81f};
        float[] field = {-20f, 0f, -40f};
        // Events go to every listener registered for that sensor, so both the level and the dial
        // receive the accelerometer reading, and only the dial receives the magnetic one.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(gravity).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magneticField).setValues(field).build());

        // A delta of 0 checks that the arrays are stored exactly as they were sent.
        assertArrayEquals(gravity, level.getSensorValue().getAccelerometer(), 0f);
        assertArrayEquals(field, dial.getSensorValue().getMagneticField(), 0f);
        // rotation is a static field of CompassView2, so it is made accessible and read with
        // getInt(null).
        Field rotation = CompassView2.class.getDeclaredField("rotation");
        rotation.setAccessible(true);
        // With rotation 90, CompassRenderer.draw turns the dial by -90 degrees, which moves N from
        // the top to the left side.
        assertEquals(90, rotation.getInt(null));
    }

    @Test
    public void robotoTextViewCarriesTheAssetFont() {
        RobotoTextView view = new RobotoTextView(RuntimeEnvironment.getApplication());
        // The font is checked through the shadow typeface's family name, which must end with the
        // asset's file name.
        assertTrue(((ShadowTypeface) Shadow.extract(view.getTypeface())).getFontDescription().getFamilyName()
                .endsWith("Roboto-Regular.ttf"));
    }
}
