package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import com.google.android.gms.location.LocationSettingsStates;

public final class LocationSettingsStatesCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel in) {
    // Any of the six flags missing from the parcel stays false.
    boolean z = false;
    boolean z2 = false;
    boolean z3 = false;
    boolean z4 = false;
    boolean z5 = false;
    boolean z6 = false;
    int validate = ParcelReader.validateObjectHeader(in);
    while (in.dataPosition() < validate) {
      int readHeader = ParcelReader.readHeader(in);
      // Field ids 1 to 6 map in turn to the six constructor arguments. Renumbering a case reorders
      // the flags without any compile error.
      switch (ParcelReader.getFieldId(readHeader)) {
        case 1:
          z = ParcelReader.readBoolean(in, readHeader);
          break;
        case 2:
          z2 = ParcelReader.readBoolean(in, readHeader);
          break;
        case 3:
          z3 = ParcelReader.readBoolean(in, readHeader);
          break;
        case 4:
          z4 = ParcelReader.readBoolean(in, readHeader);
          break;
        case 5:
          z5 = ParcelReader.readBoolean(in, readHeader);
          break;
        case 6:
          z6 = ParcelReader.readBoolean(in, readHeader);
          break;
        // Unrecognised ids are skipped instead of failing the read.
        default:
          ParcelReader.skipUnknownField(in, readHeader);
          break;
      }
    }
    ParcelReader.ensureAtEnd(in, validate);
    // ensureAtEnd receives the same end position the loop ran up to.
    return new LocationSettingsStates(z, z2, z3, z4, z5, z6);
  }

  @Override
  public final Object[] newArray(int size) {
    return new LocationSettingsStates[size];
  }
}
