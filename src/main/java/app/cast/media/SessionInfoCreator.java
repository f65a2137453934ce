/*
 * Rebuilds a CastMediaOptions from a safe parcel: two strings, a binder, a nested
 * NotificationOptions and two booleans from field ids 2 to 7, skipping unknown ids and checking
 * that reading stayed within the object.
 */
package app.cast.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class SessionInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        IBinder binder = null;
        // All locals default to null or false, so absent fields reach the constructor with those
        // values.
        NotificationOptions notificationOptions = null;
        String firstString = null;
        int objectEnd = SafeParcelReader.readObjectEnd(parcel);
        String secondString = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    firstString = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    secondString = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    binder = SafeParcelReader.createIBinder(parcel, header);
                    break;
                case 5:
                    // Field 5 is a nested object, decoded by NotificationOptions.CREATOR using the
                    // same header.
                    notificationOptions = SafeParcelReader.createParcelable(parcel, header, NotificationOptions.CREATOR);
                    break;
                case 6:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.checkNoOverread(parcel, objectEnd);
        // Constructor order matches field ids 2 to 7; swapping the two strings or the two flags
        // would compile yet mix up values.
        return new CastMediaOptions(firstString, secondString, binder, notificationOptions, firstFlag, secondFlag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new CastMediaOptions[size];
    }
}
