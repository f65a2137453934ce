/*
 * Decodes ResolveResult objects from the safe-parcel layout that ResolveResult writes, matching
 * fields by id so their order in the parcel does not matter.
 */
package signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.certificate.ConnectionResult;

import app.connection.ResolveAccountRequest;

import app.parcel.SafeParcelReader;

/**
 * Represents a factory to return a Google Sign In result
 */
public final class ResolveResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop reads headers until the position reaches this end offset, and checkNoOverread
        // then checks the reading did not run past it.
        int index = SafeParcelReader.readObjectEnd(parcel);
        // Missing fields keep these values: a parcel with only field 1, set to 5, yields
        // statusCode 5 with a null account and null options.
        int statusCode = 0;
        ConnectionResult account = null;
        ResolveAccountRequest options = null;
        while (parcel.dataPosition() < index) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    account = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 3:
                    options = SafeParcelReader.createParcelable(parcel, header, ResolveAccountRequest.CREATOR);
                    break;
                default:
                    // Unrecognised ids are skipped rather than rejected.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.checkNoOverread(parcel, index);
        return new ResolveResult(statusCode, account, options);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResolveResult[size];
    }
}
