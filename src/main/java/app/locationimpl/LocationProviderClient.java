/*
 * Answers last-location requests from the platform location service by choosing among the cached
 * fixes of every enabled provider. The result object is already complete when it is returned, so
 * listeners added to it afterwards run at once.
 */
package app.locationimpl;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import app.api.ServiceApi;
import app.location.LocationProvider;
import app.tasks.AsyncResult;

/**
 * LocationProvider over the platform LocationManager.
 */
public final class LocationProviderClient implements LocationProvider {
    public static final ServiceApi<ServiceApi.Options.NoOptions> API = new ServiceApi<>();

    private final Context context;

    public LocationProviderClient(Context context) {
        this.context = context;
    }

    /**
     * Delivers the newest last known location of the enabled providers, or null when none has one.
     */
    @Override
    public AsyncResult<Location> getLastLocation() {
        AsyncResult<Location> result = new AsyncResult<>();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        // Only enabled providers are asked. A fix taken at time 2000 beats one taken at 1000, and
        // when two times are equal the provider seen first is kept.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        result.setResult(newest);
        return result;
    }
}
