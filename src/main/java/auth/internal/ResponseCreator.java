/*
 * Rebuilds an AuthCredentialHolder from a parcel by scanning field headers up to the object's end
 * position. Fields 1 and 3 are strings and field 2 is an IdpResponse. The order of fields in the
 * parcel does not matter.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.credential.IdpResponse;
import app.parcel.SafeParcelReader;

public final class ResponseCreator implements Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // i is the parcel position where this object's data ends.
        int i = SafeParcelReader.readObjectEnd(parcel);
        String s1 = null;
        IdpResponse idpresponse = null;
        String s = null;
        do
        {
            // Reading stops at the end mark; any field absent from the parcel stays null.
            if (parcel.dataPosition() >= i)
            {
                break;
            }
            int k = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(k))
            {
            case 1:
                s1 = SafeParcelReader.createString(parcel, k);
                break;

            case 2:
                idpresponse = SafeParcelReader.createParcelable(parcel, k, IdpResponse.CREATOR);
                break;

            case 3:
                s = SafeParcelReader.createString(parcel, k);
                break;

            default:
                // Unknown ids are skipped, so extra fields do not break reading.
                SafeParcelReader.skipUnknownField(parcel, k);
                break;
            }
        } while (true);
        // Checks that reading stopped exactly at the end mark before the holder is built.
        SafeParcelReader.checkNoOverread(parcel, i);
        return new AuthCredentialHolder(s1, idpresponse, s);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new AuthCredentialHolder[i];
    }

    public ResponseCreator()
    {
    }
}
