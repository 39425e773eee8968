/*
 * Reads a SleepClassifyEvent from a tagged parcel of nine fields: ids 1 to 7 and 9 are ints, and
 * id 8 is a boolean. Values are read in whatever order they appear, unknown ids are skipped, and
 * the final position must match the object's end offset.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import com.google.android.gms.location.SleepClassifyEvent;

public final class SleepClassifyEventCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel in) {
    int i = 0;
    int i2 = 0;
    boolean z = false;
    int i3 = 0;
    int i4 = 0;
    int i5 = 0;
    int i6 = 0;
    int i7 = 0;
    int validate = ParcelReader.validateObjectHeader(in);
    // Field 1 lands in i8, field 2 in i7, and so on down to field 7 in i2. Field 8 goes to z and
    // field 9 to i.
    int i8 = 0;
    while (in.dataPosition() < validate) {
      int readHeader = ParcelReader.readHeader(in);
      switch (ParcelReader.getFieldId(readHeader)) {
        case 1:
          i8 = ParcelReader.readInt(in, readHeader);
          break;
        case 2:
          i7 = ParcelReader.readInt(in, readHeader);
          break;
        case 3:
          i6 = ParcelReader.readInt(in, readHeader);
          break;
        case 4:
          i5 = ParcelReader.readInt(in, readHeader);
          break;
        case 5:
          i4 = ParcelReader.readInt(in, readHeader);
          break;
        case 6:
          i3 = ParcelReader.readInt(in, readHeader);
          break;
        case 7:
          i2 = ParcelReader.readInt(in, readHeader);
          break;
        case 8:
          z = ParcelReader.readBoolean(in, readHeader);
          break;
        case 9:
          i = ParcelReader.readInt(in, readHeader);
          break;
        default:
          ParcelReader.skipUnknownField(in, readHeader);
          break;
      }
    }
    ParcelReader.ensureAtEnd(in, validate);
    // Arguments are in field id order 1 to 9, with the boolean eighth. Fields absent from the
    // parcel are passed as 0 or false.
    return new SleepClassifyEvent(i8, i7, i6, i5, i4, i3, i2, z, i);
  }

  @Override
  public final Object[] newArray(int size) {
    return new SleepClassifyEvent[size];
  }
}
