/*
 * Gives GeofencingApi an implementation that adds no members, state or behavior.
 */
package app.locationimpl;

import app.location.GeofencingApi;

public final class GeofencingApiImpl implements GeofencingApi {
}
