/*
 * Rebuilds an ActivityTransitionRequest from a tagged parcel holding a list of ActivityTransition
 * objects, a string, a list of ClientIdentity objects and a second string. Each list is built with
 * its element type's own CREATOR, so nested objects are decoded by their creators in turn. Unknown
 * field ids are skipped, and the position is checked against the object's end offset afterwards.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;

import java.util.ArrayList;

public final class ActivityTransitionRequestCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel in) {
    ArrayList arrayList = null;
    String str = null;
    String str2 = null;
    ArrayList arrayList2 = null;
    int validate = ParcelReader.validateObjectHeader(in);
    while (in.dataPosition() < validate) {
      int readHeader = ParcelReader.readHeader(in);
      switch (ParcelReader.getFieldId(readHeader)) {
        case 1:
          arrayList2 = ParcelReader.createTypedList(in, readHeader, ActivityTransition.CREATOR);
          break;
        case 2:
          str2 = ParcelReader.createString(in, readHeader);
          break;
        case 3:
          arrayList = ParcelReader.createTypedList(in, readHeader, ClientIdentity.CREATOR);
          break;
        case 4:
          str = ParcelReader.createString(in, readHeader);
          break;
        default:
          ParcelReader.skipUnknownField(in, readHeader);
          break;
      }
    }
    ParcelReader.ensureAtEnd(in, validate);
    // Arguments follow field ids 1 to 4. Any field absent from the parcel reaches the constructor
    // as null.
    return new ActivityTransitionRequest(arrayList2, str2, arrayList, str);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ActivityTransitionRequest[size];
  }
}
