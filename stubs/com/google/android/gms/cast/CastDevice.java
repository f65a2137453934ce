// Stand-in for Google Play services' Cast device record: the receiver's identity, address,
// names and capabilities, carried in bundles and parcels.
package com.google.android.gms.cast;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CastDevice implements Parcelable {
    public static final String EXTRA_CAST_DEVICE = "com.google.android.gms.cast.EXTRA_CAST_DEVICE";

    public final String deviceId;
    public final String hostAddress;
    public final String version;
    public final String friendlyName;
    public final String modelName;
    public final int servicePort;
    public final List images;
    public final int capabilities;
    public final int status;
    public final String instanceId;
    public final String ipv6Address;
    public final int deviceType;
    public final String uniqueId;
    public final byte[] cryptoHash;
    public final String publicKey;
    public final boolean nearby;
    public final Parcelable castStatus;

    public CastDevice(String deviceId, String hostAddress, String version, String friendlyName, String modelName,
            int servicePort, List images, int capabilities, int status, String instanceId, String ipv6Address,
            int deviceType, String uniqueId, byte[] cryptoHash, String publicKey, boolean nearby, Parcelable castStatus) {
        this.deviceId = deviceId == null ? "" : deviceId;
        this.hostAddress = hostAddress;
        this.version = version == null ? "" : version;
        this.friendlyName = friendlyName == null ? "" : friendlyName;
        this.modelName = modelName == null ? "" : modelName;
        this.servicePort = servicePort;
        this.images = images == null ? new ArrayList() : images;
        this.capabilities = capabilities;
        this.status = status;
        this.instanceId = instanceId == null ? "" : instanceId;
        this.ipv6Address = ipv6Address;
        this.deviceType = deviceType;
        this.uniqueId = uniqueId;
        this.cryptoHash = cryptoHash;
        this.publicKey = publicKey;
        this.nearby = nearby;
        this.castStatus = castStatus;
    }

    /** The device a bundle carries, or null. */
    @Nullable
    public static CastDevice getFromBundle(@Nullable Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        bundle.setClassLoader(CastDevice.class.getClassLoader());
        return bundle.getParcelable(EXTRA_CAST_DEVICE);
    }

    public void putInBundle(Bundle bundle) {
        bundle.putParcelable(EXTRA_CAST_DEVICE, this);
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getFriendlyName() {
        return this.friendlyName;
    }

    public String getModelName() {
        return this.modelName;
    }

    public boolean hasCapability(int capability) {
        return (this.capabilities & capability) == capability;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CastDevice)) {
            return false;
        }
        CastDevice device = (CastDevice) other;
        return TextUtils.equals(this.deviceId, device.deviceId)
                && TextUtils.equals(this.hostAddress, device.hostAddress)
                && TextUtils.equals(this.version, device.version)
                && TextUtils.equals(this.friendlyName, device.friendlyName)
                && TextUtils.equals(this.modelName, device.modelName)
                && this.servicePort == device.servicePort
                && this.capabilities == device.capabilities
                && this.status == device.status;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.deviceId);
    }

    @Override
    public String toString() {
        return String.format("\"%s\" (%s)", this.friendlyName, this.deviceId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields go out in this fixed order with no field ids or size header, unlike Google Play
     * services' CastDevice, which writes a safe-parcel layout, so only this stub's CREATOR,
     * reading the same order, can read the result.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceId);
        dest.writeString(this.hostAddress);
        dest.writeString(this.version);
        dest.writeString(this.friendlyName);
        dest.writeString(this.modelName);
        dest.writeInt(this.servicePort);
        dest.writeList(this.images);
        dest.writeInt(this.capabilities);
        dest.writeInt(this.status);
        dest.writeString(this.instanceId);
        dest.writeString(this.ipv6Address);
        dest.writeInt(this.deviceType);
        dest.writeString(this.uniqueId);
        dest.writeByteArray(this.cryptoHash);
        dest.writeString(this.publicKey);
        dest.writeInt(this.nearby ? 1 : 0);
        dest.writeParcelable(this.castStatus, flags);
    }

    public static final Parcelable.Creator<CastDevice> CREATOR = new Parcelable.Creator<CastDevice>() {
        @Override
        public CastDevice createFromParcel(Parcel in) {
            ClassLoader loader = CastDevice.class.getClassLoader();
            return new CastDevice(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readInt(), in.readArrayList(loader), in.readInt(), in.readInt(),
                    in.readString(), in.readString(), in.readInt(), in.readString(), in.createByteArray(),
                    in.readString(), in.readInt() != 0, in.readParcelable(loader));
        }

        @Override
        public CastDevice[] newArray(int size) {
            return new CastDevice[size];
        }
    };
}
