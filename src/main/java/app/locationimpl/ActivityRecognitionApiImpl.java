/*
 * Gives ActivityRecognitionApi an implementation that adds no members, state or behavior.
 */
package app.locationimpl;

import app.location.ActivityRecognitionApi;

public final class ActivityRecognitionApiImpl implements ActivityRecognitionApi {
}
