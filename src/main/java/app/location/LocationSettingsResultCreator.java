/*
 * Rebuilds a LocationSettingsResult from a tagged parcel holding two nested parcelables, a Status
 * and a LocationSettingsStates, each decoded through its own CREATOR. Fields may arrive in any
 * order, unknown ids are skipped, and the end offset is checked afterwards.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;

public final class LocationSettingsResultCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel in) {
    Status status = null;
    int validate = ParcelReader.validateObjectHeader(in);
    LocationSettingsStates locationSettingsStates = null;
    while (in.dataPosition() < validate) {
      int readHeader = ParcelReader.readHeader(in);
      switch (ParcelReader.getFieldId(readHeader)) {
        case 1:
          status = ParcelReader.createParcelable(in, readHeader, Status.CREATOR);
          break;
        case 2:
          locationSettingsStates = ParcelReader.createParcelable(in, readHeader, LocationSettingsStates.CREATOR);
          break;
        default:
          ParcelReader.skipUnknownField(in, readHeader);
          break;
      }
    }
    ParcelReader.ensureAtEnd(in, validate);
    // Either argument is null when its field was absent from the parcel.
    return new LocationSettingsResult(status, locationSettingsStates);
  }

  @Override
  public final Object[] newArray(int size) {
    return new LocationSettingsResult[size];
  }
}
