/*
 * Gathers entry points for location features. It holds deprecated static instances of the activity
 * recognition, geofencing and settings APIs, created once when the class loads, plus a factory for
 * a location provider.
 */
package app.location;

import android.content.Context;

import app.api.ServiceApi;
import app.locationimpl.ActivityRecognitionApiImpl;
import app.locationimpl.GeofencingApiImpl;
import app.locationimpl.LocationProviderClient;
import app.locationimpl.SettingsApiImpl;

public class LocationServices {

  @Deprecated
  public static final ServiceApi<ServiceApi.Options.NoOptions> API = LocationProviderClient.API;
  @Deprecated
  public static final ActivityRecognitionApi ActivityRecognitionApi = new ActivityRecognitionApiImpl();
  @Deprecated
  public static final GeofencingApi GeofencingApi = new GeofencingApiImpl();
  @Deprecated
  public static final SettingsApi SettingsApi = new SettingsApiImpl();

  /**
   * Builds a new LocationProviderClient on every call, so callers get no shared instance from
   * here.
   */
  public static LocationProvider getLocationProvider(Context context) {
    return new LocationProviderClient(context);
  }
}
