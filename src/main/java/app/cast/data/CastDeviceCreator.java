/*
 * Rebuilds a CastDevice from a parcel in the SafeParcel layout, where each field is a header
 * carrying an id and a size, read until the object's end offset. Ids 2 to 18 fill local variables
 * that are passed to the constructor in id order. Unknown ids are skipped, so a parcel with extra
 * fields still loads. A field absent from the parcel keeps the default set before the loop.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;

import app.image.ImageInfo;
import app.parcel.SafeParcelReader;

import cast.media.CastStatus;

public final class CastDeviceCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel castDevice) {
        String deviceId = null;
        // Reads the object header and returns the absolute parcel position where this object's
        // data ends.
        int end = SafeParcelReader.readObjectEnd(castDevice);
        String hostAddr = null;
        String version = null;
        String friendlyName = null;
        String modelName = null;
        ArrayList images = null;
        String instanceID = null;
        String ipv6Address = null;
        int deviceType = 0;
        String uniqueId = null;
        byte[] cryptoHash = null;
        String publicKey = null;
        CastStatus castStatus = null;
        int servicePort = 0;
        int capabilities = 0;
        // status defaults to -1 while the other ints default to 0, so a parcel without field 10
        // yields status -1.
        int status = -1;
        int deviceHash = 0;
        boolean isNearbyDevice = false;
        // Field order in the parcel does not matter, and a repeated id overwrites the earlier
        // value.
        while (castDevice.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(castDevice);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    deviceId = SafeParcelReader.createString(castDevice, header);
                    break;
                case 3:
                    hostAddr = SafeParcelReader.createString(castDevice, header);
                    break;
                case 4:
                    version = SafeParcelReader.createString(castDevice, header);
                    break;
                case 5:
                    friendlyName = SafeParcelReader.createString(castDevice, header);
                    break;
                case 6:
                    modelName = SafeParcelReader.createString(castDevice, header);
                    break;
                case 7:
                    servicePort = SafeParcelReader.readInt(castDevice, header);
                    break;
                case 8:
                    images = SafeParcelReader.createTypedArrayList(castDevice, header, ImageInfo.CREATOR);
                    break;
                case 9:
                    capabilities = SafeParcelReader.readInt(castDevice, header);
                    break;
                case 10:
                    status = SafeParcelReader.readInt(castDevice, header);
                    break;
                case 11:
                    instanceID = SafeParcelReader.createString(castDevice, header);
                    break;
                case 12:
                    ipv6Address = SafeParcelReader.createString(castDevice, header);
                    break;
                case 13:
                    deviceType = SafeParcelReader.readInt(castDevice, header);
                    break;
                case 14:
                    uniqueId = SafeParcelReader.createString(castDevice, header);
                    break;
                case 15:
                    cryptoHash = SafeParcelReader.createByteArray(castDevice, header);
                    break;
                case 16:
                    publicKey = SafeParcelReader.createString(castDevice, header);
                    break;
                case 17:
                    isNearbyDevice = SafeParcelReader.readBoolean(castDevice, header);
                    break;
                case 18:
                    castStatus = SafeParcelReader.createParcelable(castDevice, header, CastStatus.CREATOR);
                    break;
                // Skips the field by the size in its header, keeping the position aligned for the
                // next header.
                default:
                    SafeParcelReader.skipUnknownField(castDevice, header);
            }
        }
        // Throws if reading moved past end, which happens when the field sizes do not fit the
        // object's declared length.
        SafeParcelReader.checkNoOverread(castDevice, end);
        // Argument order follows field ids 2 through 18.
        return new CastDevice(deviceId, hostAddr, version, friendlyName, modelName, servicePort, images, capabilities, status, instanceID, ipv6Address, deviceType, uniqueId, cryptoHash, publicKey, isNearbyDevice, castStatus);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CastDevice[size];
    }
}
