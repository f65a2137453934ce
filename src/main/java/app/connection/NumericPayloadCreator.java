/*
 * Decodes an InvocationRecord from a safe-parcel Parcel. It reads tagged fields until the object's
 * end offset, stores each one by field id and skips unknown ids. Then it checks that reading
 * stopped exactly at the end.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class NumericPayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        final int end = SafeParcelReader.readObjectEnd(parcel);
        String firstString = null;
        String secondString = null;
        long firstLong = 0L;
        long secondLong = 0L;
        int n = 0;
        int n2 = 0;
        int n3 = 0;
        int n4 = 0;
        // Defaults to -1, unlike the other numbers, which default to 0. So a parcel without field
        // 9 gives -1 as the last constructor argument. Strings default to null.
        int n5 = -1;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            // Ids 1–3 and 8–9 are ints, 4–5 are longs and 6–7 are strings. Ids may come in any
            // order, and if one repeats, the last value read wins.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    n = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    n2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    n3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    firstLong = SafeParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    secondLong = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    firstString = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    secondString = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    n4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    n5 = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.checkNoOverread(parcel, end);
        return new InvocationRecord(n, n2, n3, firstLong, secondLong, firstString, secondString, n4, n5);
    }

    @Override
    public final Object[] newArray(int n) {
        return new InvocationRecord[n];
    }
}
