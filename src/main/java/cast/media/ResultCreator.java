/*
 * Rebuilds an ApplicationId from a safe parcel by reading fields up to the end recorded in the
 * header.
 */
package cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class ResultCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int validateObjectHeader = SafeParcelReader.readObjectEnd(parcel);
        String s = null;
        // Field 2 holds the string; every other field is skipped, so unknown fields do not break
        // reading.
        while (parcel.dataPosition() < validateObjectHeader) {
            final int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
            else {
                s = SafeParcelReader.createString(parcel, header);
            }
        }
        // The reader must stop exactly at the recorded end, not past it.
        SafeParcelReader.checkNoOverread(parcel, validateObjectHeader);
        // If field 2 is absent, the id is built with null.
        return new ApplicationId(s);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new ApplicationId[n];
    }
}
