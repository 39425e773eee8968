/*
 * Checks the weather screen against a local forecast server and the shadow LocationManager. Before
 * each test the server is started on port 8085 with the data file, and fine location is granted.
 * Each test seeds last-known fixes, then builds WeatherActivity and polls until the forecast list
 * fills. The last test asks LocationServices directly and checks that the fix with the newest time
 * wins.
 */
package com.soltavik.compass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.King.Smart.Compass_2018.R;
import com.soltavik.compass.activities.WeatherActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adapters.ForecastViewHolder;
import app.location.LocationServices;
import weather.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    private HttpServer server;
    private LocationManager locationManager;

    @Before
    public void start() throws Exception {
        // the weather_url setting points at the stand-in on this machine
        server = WeatherServer.start(8085, "stubs/weather/forecast.csv");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
    }

    @After
    public void stop() {
        // A delay of 0 closes the server without waiting for open exchanges, which frees port 8085
        // for the next test's start().
        server.stop(0);
    }

    private static Location location(String provider, double lat, double lon, long time) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lon);
        // The fix time is what the provider comparison in lastLocationIsTheNewestOfTheProviders
        // orders by.
        location.setTime(time);
        return location;
    }

    private static RecyclerView showForecast(int tries) throws InterruptedException {
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.forecastList);
        // Each try sleeps 50 ms of real time so that work outside the main looper can progress,
        // then idle() runs whatever was posted to it. The loop stops once rows appear. With 100
        // tries the test waits about 5 s at most before its count assertion.
        for (int i = 0; i < tries && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    @Test
    public void showsTheForecastRowsOfTheNearestPlace() throws Exception {
        // The GPS fix at 48.7, 2.2 decides which place in the data file the server treats as
        // nearest.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location("gps", 48.7, 2.2, 1000));
        RecyclerView list = showForecast(100);
        assertEquals(3, list.getAdapter().getItemCount());
        ForecastViewHolder row = (ForecastViewHolder) list.findViewHolderForAdapterPosition(0);
        String shown = row.getDateText().getText() + "|" + row.getTemperatureText().getText() + "|"
                + row.getDescriptionText().getText() + "|" + row.getWindText().getText() + "|"
                + row.getPressureText().getText() + "|" + row.getHumidityText().getText() + "|" + row.getIconText().getText();
        // The first row's seven fields are joined with "|" in server column order: date,
        // temperature, description, wind, pressure, humidity and icon.
        assertEquals("2026-12-15|6 °C|Light rain|14 km/h|1012 hPa|87 %|☂", shown);
    }

    @Test
    public void showsNoRowWithoutALastLocation() throws Exception {
        // With no fix seeded, all 5 tries (about 250 ms) run and the list stays empty.
        assertEquals(0, showForecast(5).getAdapter().getItemCount());
    }

    @Test
    public void lastLocationIsTheNewestOfTheProviders() {
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location("gps", 1, 1, 1000));
        // Enables the network provider so that its fix is considered alongside the GPS one.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location("network", 2, 2, 2000));
        Location[] delivered = new Location[1];
        LocationServices.getLocationProvider(RuntimeEnvironment.getApplication()).getLastLocation()
                .addListener(result -> delivered[0] = result);
        // The network fix at time 2000 beats the GPS fix at 1000. The looper is not idled after
        // addListener, so the listener must already have run during that call.
        assertEquals("network", delivered[0].getProvider());
    }
}
