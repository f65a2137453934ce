/*
 * Rebuilds a ResponseBundle from a parcel by reading tagged fields up to the object's end
 * position. It matches the field numbers 1, 2 and 3 that ResponseBundle.writeToParcel uses.
 */
package app.signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class ResponseCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int objectEnd = SafeParcelReader.readObjectEnd(parcel);
        // Defaults stand when a field is absent: a parcel holding only field 2 with value 5 yields
        // version 0, resultCode 5 and null extras.
        int version = 0;
        Bundle bundle = null;
        int resultCode = 0;
        // Fields may arrive in any order; if a field id repeats, the last value read wins.
        while (parcel.dataPosition() < objectEnd) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: {
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    resultCode = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 3: {
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                }
                default: {
                    // Unknown ids are skipped rather than rejected, so a parcel with extra fields
                    // still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }
        SafeParcelReader.checkNoOverread(parcel, objectEnd);
        return new ResponseBundle(version, resultCode, bundle);
    }

    @Override
    public final Object[] newArray(final int n) {
        // Gives an array of the requested size whose elements all start as null.
        return new ResponseBundle[n];
    }
}
