package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import com.google.android.gms.location.ActivityTransitionEvent;

public final class ActivityTransitionEventCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel in) {
    long j = 0;
    int i = 0;
    int validate = ParcelReader.validateObjectHeader(in);
    // Field 1 goes to i2 and field 2 to i. Any field not present stays 0.
    int i2 = 0;
    while (in.dataPosition() < validate) {
      int readHeader = ParcelReader.readHeader(in);
      switch (ParcelReader.getFieldId(readHeader)) {
        case 1:
          i2 = ParcelReader.readInt(in, readHeader);
          break;
        case 2:
          i = ParcelReader.readInt(in, readHeader);
          break;
        case 3:
          // Field 3 is the only long and is read with readLong.
          j = ParcelReader.readLong(in, readHeader);
          break;
        default:
          ParcelReader.skipUnknownField(in, readHeader);
          break;
      }
    }
    ParcelReader.ensureAtEnd(in, validate);
    // Arguments follow field ids 1, 2, 3.
    return new ActivityTransitionEvent(i2, i, j);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ActivityTransitionEvent[size];
  }
}
