/*
 * Rebuilds a DeviceStatus from a safe-parcelable payload written by DeviceStatus.writeToParcel. It
 * reads the object's end position, loops over field headers, dispatches on each field id and skips
 * unknown ids. It then checks that it has not read past the end before calling the seven-argument
 * constructor.
 */
package cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

import app.cast.data.AppInfo;
import app.cast.data.ParcelablePair;

public final class DeviceStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int parcelable = SafeParcelReader.readObjectEnd(parcel);
        AppInfo appInfo = null;
        // Fields absent from the parcel keep these zero or null values, which differ from the NaN
        // and -1 defaults of the no-argument DeviceStatus constructor.
        double volume = 0.0d;
        boolean mute = false;
        int volumeIncrement = 0;
        ParcelablePair parcelablePair = null;
        double controlState = 0.0d;
        int activeInputState = 0;
        while (parcel.dataPosition() < parcelable) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    volume = SafeParcelReader.readDouble(parcel, readHeader);
                    break;
                case 3:
                    mute = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 4:
                    // Field 4 is held in a local named volumeIncrement but passed as the third
                    // constructor argument, which DeviceStatus stores in activeInputState and
                    // writes back as field 4. Fields 6, 7 and 8 likewise return to standbyState,
                    // controlState and volumeIncrement.
                    volumeIncrement = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 5:
                    appInfo = (AppInfo) SafeParcelReader.createParcelable(parcel, readHeader, AppInfo.CREATOR);
                    break;
                case 6:
                    activeInputState = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 7:
                    parcelablePair = (ParcelablePair) SafeParcelReader.createParcelable(parcel, readHeader, ParcelablePair.CREATOR);
                    break;
                case 8:
                    controlState = SafeParcelReader.readDouble(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.checkNoOverread(parcel, parcelable);
        return new DeviceStatus(volume, mute, volumeIncrement, appInfo, activeInputState, parcelablePair, controlState);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DeviceStatus[i];
    }
}
