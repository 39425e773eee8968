/*
 * Rebuilds an ActivityRecognitionResult from a parcel written as a field-tagged object. Each field
 * starts with a header carrying its id, so fields may arrive in any order, and unknown ids are
 * skipped. ParcelReader first reads the object header, then the fields up to the end position it
 * returns, then checks that reading stopped exactly there.
 */
package app.location;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.ArrayList;

public final class ActivityRecognitionResultCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel in) {
    Bundle bundle = null;
    long j = 0;
    int i = 0;
    long j2 = 0;
    ArrayList arrayList = null;
    int validate = ParcelReader.validateObjectHeader(in);
    // validate is the end offset of this object, so the loop stops after its last field instead of
    // reading into whatever data follows it in the parcel.
    while (in.dataPosition() < validate) {
      int readHeader = ParcelReader.readHeader(in);
      switch (ParcelReader.getFieldId(readHeader)) {
        case 1:
          arrayList = ParcelReader.createTypedList(in, readHeader, DetectedActivity.CREATOR);
          break;
        case 2:
          j2 = ParcelReader.readLong(in, readHeader);
          break;
        case 3:
          j = ParcelReader.readLong(in, readHeader);
          break;
        case 4:
          i = ParcelReader.readInt(in, readHeader);
          break;
        case 5:
          bundle = ParcelReader.createBundle(in, readHeader);
          break;
        default:
          ParcelReader.skipUnknownField(in, readHeader);
          break;
      }
    }
    ParcelReader.ensureAtEnd(in, validate);
    // Field 2 (held in j2) is passed before field 3 (held in j), so arguments follow field id
    // order. Any field not seen stays null or 0.
    return new ActivityRecognitionResult(arrayList, j2, j, i, bundle);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ActivityRecognitionResult[size];
  }
}
