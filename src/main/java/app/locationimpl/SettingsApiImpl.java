/*
 * Gives SettingsApi an implementation that adds no members, state or behavior.
 */
package app.locationimpl;

import app.location.SettingsApi;

public final class SettingsApiImpl implements SettingsApi {
}
