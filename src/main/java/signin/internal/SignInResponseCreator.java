/*
 * Rebuilds SignInResponse objects from their safe-parcel form, collecting fields 1 to 3 by id and
 * handing them to the three-argument constructor in parcel-field order.
 */
package signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/**
 * Represents a factory for creating the Sign In API response.
 */
public final class SignInResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int index = SafeParcelReader.readObjectEnd(parcel);

        // A missing field 1 leaves statusCode at 0, not the 2 that the no-argument SignInResponse
        // constructor uses.
        int statusCode = 0;
        int resultCode = 0;
        Intent resultData = null;

        while (parcel.dataPosition() < index) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    resultCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    // The nested Intent is read with the platform Intent.CREATOR; a missing field
                    // 3 leaves resultData null.
                    resultData = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        // Checks that decoding ended at the object's end offset before the response is built.
        SafeParcelReader.checkNoOverread(parcel, index);
        return new SignInResponse(statusCode, resultCode, resultData);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInResponse[size];
    }
}
