/*
 * Reads a zzaj from a tagged parcel of four int fields. Fields 1 to 4 are stored in i4, i3, i2 and
 * i, and are passed to the constructor in field order.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import com.google.android.gms.location.zzaj;

public final class IntervalCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel in) {
    int i = 0;
    int i2 = 0;
    int i3 = 0;
    int i4 = 0;
    int validate = ParcelReader.validateObjectHeader(in);
    while (in.dataPosition() < validate) {
      int readHeader = ParcelReader.readHeader(in);
      switch (ParcelReader.getFieldId(readHeader)) {
        case 1:
          i4 = ParcelReader.readInt(in, readHeader);
          // continue restarts the while loop directly. Since nothing follows the switch inside the
          // loop, it acts exactly as break would.
          continue;
        case 2:
          i3 = ParcelReader.readInt(in, readHeader);
          continue;
        case 3:
          i2 = ParcelReader.readInt(in, readHeader);
          continue;
        case 4:
          i = ParcelReader.readInt(in, readHeader);
          continue;
        default:
          ParcelReader.skipUnknownField(in, readHeader);
          continue;
      }
    }
    ParcelReader.ensureAtEnd(in, validate);
    return new zzaj(i4, i3, i2, i);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzaj[size];
  }
}
