package app.location;

/**
 * Deprecated entry point kept as LocationServices.GeofencingApi.
 */
public interface GeofencingApi {
}
