/*
 * Reads a LocationSettingsStates from a tagged parcel of six boolean fields: usable and present
 * flags for GPS, network location and BLE. Ids 1 to 3 carry the usable flags and ids 4 to 6 the
 * present flags, both in GPS, network, BLE order.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import com.google.android.gms.location.LocationSettingsStates;

public final class LocationSettingsStatesCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel in) {
    // Each flag defaults to false, so a parcel that omits a field reports that source as neither
    // usable nor present.
    boolean gpsUsable = false;
    boolean networkLocationUsable = false;
    boolean bleUsable = false;
    boolean gpsPresent = false;
    boolean networkLocationPresent = false;
    boolean blePresent = false;
    int validate = ParcelReader.validateObjectHeader(in);
    while (in.dataPosition() < validate) {
      int readHeader = ParcelReader.readHeader(in);
      switch (ParcelReader.getFieldId(readHeader)) {
        case 1:
          gpsUsable = ParcelReader.readBoolean(in, readHeader);
          break;
        case 2:
          networkLocationUsable = ParcelReader.readBoolean(in, readHeader);
          break;
        case 3:
          bleUsable = ParcelReader.readBoolean(in, readHeader);
          break;
        case 4:
          gpsPresent = ParcelReader.readBoolean(in, readHeader);
          break;
        case 5:
          networkLocationPresent = ParcelReader.readBoolean(in, readHeader);
          break;
        case 6:
          blePresent = ParcelReader.readBoolean(in, readHeader);
          break;
        default:
          ParcelReader.skipUnknownField(in, readHeader);
          break;
      }
    }
    ParcelReader.ensureAtEnd(in, validate);
    // Arguments follow field ids 1 to 6, so reordering either the cases or this call would swap
    // flags between sources.
    return new LocationSettingsStates(gpsUsable, networkLocationUsable, bleUsable, gpsPresent, networkLocationPresent,
        blePresent);
  }

  @Override
  public final Object[] newArray(int size) {
    return new LocationSettingsStates[size];
  }
}
