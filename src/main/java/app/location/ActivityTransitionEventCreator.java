/*
 * Reads an ActivityTransitionEvent from a tagged parcel with three numbered fields: activity type,
 * transition type and elapsed real-time nanos. Fields are read in whatever order they appear,
 * unknown ids are skipped, and the read must end at the object's recorded end offset.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import com.google.android.gms.location.ActivityTransitionEvent;

public final class ActivityTransitionEventCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel in) {
    long elapsedRealTimeNanos = 0;
    int transitionType = 0;
    int validate = ParcelReader.validateObjectHeader(in);
    // Any field not present stays 0.
    int activityType = 0;
    while (in.dataPosition() < validate) {
      int readHeader = ParcelReader.readHeader(in);
      switch (ParcelReader.getFieldId(readHeader)) {
        case 1:
          activityType = ParcelReader.readInt(in, readHeader);
          break;
        case 2:
          transitionType = ParcelReader.readInt(in, readHeader);
          break;
        case 3:
          elapsedRealTimeNanos = ParcelReader.readLong(in, readHeader);
          break;
        default:
          ParcelReader.skipUnknownField(in, readHeader);
          break;
      }
    }
    // Checks that the position landed exactly on the end offset that validateObjectHeader
    // returned, before the event is built.
    ParcelReader.ensureAtEnd(in, validate);
    return new ActivityTransitionEvent(activityType, transitionType, elapsedRealTimeNanos);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ActivityTransitionEvent[size];
  }
}
