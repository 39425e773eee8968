package app.location;

/**
 * Deprecated entry point kept as LocationServices.ActivityRecognitionApi.
 */
public interface ActivityRecognitionApi {
}
