/*
 * Lets the location classes read field-tagged parcels through one entry point by forwarding each
 * static call unchanged to SafeParcelReader. A reader first calls validateObjectHeader to learn
 * where the object ends. It then loops: it reads a header, switches on getFieldId, reads that
 * field with the matching read or create method, and skips fields it does not know. It finally
 * calls ensureAtEnd with the end position.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Reads the field-tagged parcels that the location classes write; every method forwards to
 * SafeParcelReader, whose constructor is private.
 */
public final class ParcelReader {
    private ParcelReader() {
    }

    public static int validateObjectHeader(Parcel in) {
        return SafeParcelReader.validateObjectHeader(in);
    }

    public static int readHeader(Parcel in) {
        return SafeParcelReader.readHeader(in);
    }

    public static int getFieldId(int header) {
        return SafeParcelReader.getFieldId(header);
    }

    public static int readInt(Parcel in, int header) {
        return SafeParcelReader.readInt(in, header);
    }

    public static long readLong(Parcel in, int header) {
        return SafeParcelReader.readLong(in, header);
    }

    public static boolean readBoolean(Parcel in, int header) {
        return SafeParcelReader.readBoolean(in, header);
    }

    public static String createString(Parcel in, int header) {
        return SafeParcelReader.createString(in, header);
    }

    public static Bundle createBundle(Parcel in, int header) {
        return SafeParcelReader.createBundle(in, header);
    }

    public static <T extends Parcelable> T createParcelable(Parcel in, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(in, header, creator);
    }

    public static <T> ArrayList<T> createTypedList(Parcel in, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(in, header, creator);
    }

    /**
     * Moves past the field's payload using the size that its header carries.
     */
    public static void skipUnknownField(Parcel in, int header) {
        SafeParcelReader.skipUnknownField(in, header);
    }

    /**
     * Pass the end position from validateObjectHeader; the library throws when the parcel is not
     * positioned exactly there.
     */
    public static void ensureAtEnd(Parcel in, int end) {
        SafeParcelReader.ensureAtEnd(in, end);
    }
}
