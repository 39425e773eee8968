/*
 * Declares a single asynchronous query that yields the last known Location wrapped in an
 * AsyncResult.
 */
package app.location;

import android.location.Location;

import app.tasks.AsyncResult;

public interface LocationProvider {

  AsyncResult<Location> getLastLocation();
}
