package app.location;

/**
 * Deprecated entry point kept as LocationServices.SettingsApi.
 */
public interface SettingsApi {
}
