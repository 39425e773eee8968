/*
 * Checks the app's Parcelable.Creator classes against the location library's own classes. An
 * object that the library class writes to a Parcel must come back equal when the matching creator
 * reads it. A second test writes a safe-parcel object by hand, with one extra field, to show that
 * the reader skips field ids it does not know.
 */
package app.location;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SleepClassifyEvent;
import com.google.android.gms.location.SleepSegmentEvent;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.zzaj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CreatorsTest {

    private static Object rebuild(Parcelable original, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so it is rewound to 0; without this
        // the creator would start reading past the data.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    /**
     * Relies on the rebuilt object's equals matching the original field by field.
     */
    private static void assertRebuilt(Parcelable original, Parcelable.Creator<?> creator) {
        assertEquals(original, rebuild(original, creator));
    }

    /**
     * Joins the six getters into one string, so true, false, true, false, false, true gives
     * truefalsetruefalsefalsetrue and states can be compared by their values.
     */
    private static String flags(LocationSettingsStates s) {
        return "" + s.isGpsUsable() + s.isNetworkLocationUsable() + s.isBleUsable() + s.isGpsPresent()
                + s.isNetworkLocationPresent() + s.isBlePresent();
    }

    @Test
    public void eachCreatorRebuildsWhatTheRealClassWrote() {
        assertRebuilt(new ActivityRecognitionResult(Collections.singletonList(new DetectedActivity(DetectedActivity.WALKING, 80)),
                1000L, 2000L, 3, null), new ActivityRecognitionResultCreator());
        assertRebuilt(new ActivityTransitionEvent(DetectedActivity.RUNNING, ActivityTransition.ACTIVITY_TRANSITION_EXIT, 99L),
                new ActivityTransitionEventCreator());
        ActivityTransition transition = new ActivityTransition.Builder().setActivityType(DetectedActivity.STILL)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build();
        assertRebuilt(new ActivityTransitionRequest(Collections.singletonList(transition), "tag", null, "attribution"),
                new ActivityTransitionRequestCreator());
        // A zzaj is written and read back through IntervalCreator, and again inside the sleep
        // segment request on the next line.
        assertRebuilt(new zzaj(1, 2, 3, 4), new IntervalCreator());
        assertRebuilt(new SleepClassifyEvent(1000, 90, 3, 4, 5, 6, 7, true, 9), new SleepClassifyEventCreator());
        assertRebuilt(new SleepSegmentEvent(1000L, 5000L, 0, 1, 2), new SleepSegmentEventCreator());
        assertRebuilt(new SleepSegmentRequest(Collections.singletonList(new zzaj(1, 2, 3, 4)), 2), new SleepSegmentRequestCreator());

        // These two are compared through their getters instead of assertRebuilt: the states by the
        // flags string, and the result by its status and by the flags of its states.
        LocationSettingsStates states = new LocationSettingsStates(true, false, true, false, false, true);
        assertEquals(flags(states), flags((LocationSettingsStates) rebuild(states, new LocationSettingsStatesCreator())));
        LocationSettingsResult result = (LocationSettingsResult) rebuild(new LocationSettingsResult(Status.RESULT_SUCCESS, states),
                new LocationSettingsResultCreator());
        assertEquals(Status.RESULT_SUCCESS, result.getStatus());
        assertEquals(flags(states), flags(result.getLocationSettingsStates()));
    }

    @Test
    public void anUnknownFieldIsSkipped() {
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader reserves space for the object's size, which finishObjectHeader fills
        // in, so the reader knows where the object ends.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, DetectedActivity.WALKING);
        // Id 42 sits between the known ids 1, 2 and 3, which the expected event below pairs with
        // the activity type, the transition type and the time.
        SafeParcelWriter.writeString(parcel, 42, "from a newer version", false);
        SafeParcelWriter.writeInt(parcel, 2, ActivityTransition.ACTIVITY_TRANSITION_ENTER);
        SafeParcelWriter.writeLong(parcel, 3, 77L);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        assertEquals(new ActivityTransitionEvent(DetectedActivity.WALKING, ActivityTransition.ACTIVITY_TRANSITION_ENTER, 77L),
                new ActivityTransitionEventCreator().createFromParcel(parcel));
    }
}
