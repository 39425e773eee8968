/*
 * Reads a SleepSegmentEvent from a tagged parcel with two long fields followed by three int
 * fields, ids 1 to 5. Fields can appear in any order and unknown ids are skipped. The continue in
 * each case restarts the loop just as break would.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import com.google.android.gms.location.SleepSegmentEvent;

public final class SleepSegmentEventCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel in) {
    long j = 0;
    long j2 = 0;
    int i = 0;
    int i2 = 0;
    int i3 = 0;
    int validate = ParcelReader.validateObjectHeader(in);
    while (in.dataPosition() < validate) {
      int readHeader = ParcelReader.readHeader(in);
      switch (ParcelReader.getFieldId(readHeader)) {
        case 1:
          j = ParcelReader.readLong(in, readHeader);
          continue;
        case 2:
          j2 = ParcelReader.readLong(in, readHeader);
          continue;
        case 3:
          i = ParcelReader.readInt(in, readHeader);
          continue;
        case 4:
          i2 = ParcelReader.readInt(in, readHeader);
          continue;
        case 5:
          i3 = ParcelReader.readInt(in, readHeader);
          continue;
        default:
          ParcelReader.skipUnknownField(in, readHeader);
          continue;
      }
    }
    ParcelReader.ensureAtEnd(in, validate);
    // Constructor arguments follow ids 1 to 5, and any missing field arrives as 0.
    return new SleepSegmentEvent(j, j2, i, i2, i3);
  }

  @Override
  public final Object[] newArray(int size) {
    return new SleepSegmentEvent[size];
  }
}
