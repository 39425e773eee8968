/*
 * Reads a SleepSegmentRequest from a tagged parcel holding a list of zzaj objects and one int. The
 * list elements are decoded by zzaj.CREATOR, which is the same type IntervalCreator constructs.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.zzaj;

import java.util.ArrayList;

public final class SleepSegmentRequestCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel in) {
    int i = 0;
    ArrayList arrayList = null;
    int validate = ParcelReader.validateObjectHeader(in);
    while (in.dataPosition() < validate) {
      int readHeader = ParcelReader.readHeader(in);
      switch (ParcelReader.getFieldId(readHeader)) {
        case 1:
          arrayList = ParcelReader.createTypedList(in, readHeader, zzaj.CREATOR);
          break;
        case 2:
          i = ParcelReader.readInt(in, readHeader);
          break;
        default:
          ParcelReader.skipUnknownField(in, readHeader);
          break;
      }
    }
    ParcelReader.ensureAtEnd(in, validate);
    // The list is null if field 1 was absent, and the int defaults to 0.
    return new SleepSegmentRequest(arrayList, i);
  }

  @Override
  public final Object[] newArray(int size) {
    return new SleepSegmentRequest[size];
  }
}
