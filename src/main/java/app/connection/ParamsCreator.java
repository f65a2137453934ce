/*
 * Decodes an AccountResponse from a safe-parcel Parcel. A loop reads field headers until the
 * object's end, fills locals by field id and skips unknown ids. It then checks for overread and
 * builds the result.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class ParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectEnd(parcel);
        ServiceSettings serviceSettings = null;
        // Absent arrays and settings stay null, absent flags stay false, and the int stays 0.
        int[] n = null;
        int[] n2 = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        int n3 = 0;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    serviceSettings = SafeParcelReader.createParcelable(parcel, header, ServiceSettings.CREATOR);
                    break;
                case 2:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    n = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 5:
                    n3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    n2 = SafeParcelReader.createIntArray(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.checkNoOverread(parcel, end);
        // The arguments follow field-id order 1 to 6. Note that n holds field 4 and n2 holds field
        // 6, with n3 from field 5 passed between them.
        return new AccountResponse(serviceSettings, firstFlag, secondFlag, n, n3, n2);
    }

    @Override
    public final Object[] newArray(int n) {
        return new AccountResponse[n];
    }
}
