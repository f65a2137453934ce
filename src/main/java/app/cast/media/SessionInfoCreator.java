package app.cast.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

/**
 * Rebuilds a CastMediaOptions from id-tagged fields 2 to 7; missing fields stay null or false.
 */
public final class SessionInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        IBinder binder = null;
        NotificationOptions notificationOptions = null;
        String firstString = null;
        int objectEnd = ParcelReader.readObjectEnd(parcel);
        String secondString = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < objectEnd) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    firstString = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    secondString = ParcelReader.createString(parcel, header);
                    break;
                case 4:
                    binder = ParcelReader.createIBinder(parcel, header);
                    break;
                case 5:
                    // The nested options are read with NotificationOptions.CREATOR as one whole
                    // field of this object.
                    notificationOptions = ParcelReader.createParcelable(parcel, header, NotificationOptions.CREATOR);
                    break;
                case 6:
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Confirms that reading stopped within objectEnd before building the result.
        ParcelReader.checkNoOverread(parcel, objectEnd);
        return new CastMediaOptions(firstString, secondString, binder, notificationOptions, firstFlag, secondFlag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new CastMediaOptions[size];
    }
}
