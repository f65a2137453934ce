/*
 * Snapshot of a Cast device's state (volume, mute flag, two integer states, application metadata,
 * a control pair and a volume step) that crosses binder calls as a safe-parcelable object.
 * writeToParcel emits fields 2 through 8 and DeviceStatusCreator reads the same ids back into the
 * constructor, so the two must change together. Equality and hashing cover all seven fields.
 */
package cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Locale;

import app.connection.ObjectUtils;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

import app.cast.data.AppInfo;
import app.cast.data.ParcelablePair;

/**
 * Parcelable device status holding volume, mute and related state.
 */
public final class DeviceStatus extends AbstractSafeParcelable {

    public static final Parcelable.Creator<DeviceStatus> CREATOR = new DeviceStatusCreator();

    public DeviceStatus() {
        // Defaults mark values as unknown rather than zero: NaN for both doubles and -1 for both
        // integer states.
        this(Double.NaN, false, -1, null, -1, null, Double.NaN);
    }

    public DeviceStatus(
            double volume,
            boolean mute,
            int notUsed,
            @Nullable AppInfo applicationMetadata,
            int activeInputState,
            @Nullable ParcelablePair standbyDeviceState,
            double volumeIncrement) {
        // Arguments are stored by position, not by parameter name. The third argument lands in
        // activeInputState, the fifth in standbyState and the sixth in controlState, which is the
        // order in which DeviceStatusCreator passes the decoded fields.
        this.volume = volume;
        this.mute = mute;
        this.activeInputState = notUsed;
        this.applicationMetadata = applicationMetadata;
        this.standbyState = activeInputState;
        this.controlState = standbyDeviceState;
        this.volumeIncrement = volumeIncrement;
    }

    public final double getVolumeIncrement() {
        return volumeIncrement;
    }

    public final double getVolume() {
        return volume;
    }

    public final int getActiveInputState() {
        return activeInputState;
    }

    @Nullable
    public final AppInfo getApplicationMetadata() {
        return applicationMetadata;
    }

    public final int getStandbyState() {
        return standbyState;
    }

    @Nullable
    public final ParcelablePair getControlState() {
        return controlState;
    }

    public final boolean isMute() {
        return mute;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DeviceStatus)) {
            return false;
        }
        DeviceStatus deviceStatus = (DeviceStatus) o;
        return volume == deviceStatus.volume &&
                mute == deviceStatus.mute &&
                activeInputState == deviceStatus.activeInputState &&
                ArrayUtils.areEqual(
                        applicationMetadata,
                        deviceStatus.applicationMetadata) &&
                standbyState == deviceStatus.standbyState &&
                ArrayUtils.areEqual(controlState, deviceStatus.controlState) &&
                volumeIncrement == deviceStatus.volumeIncrement;
    }

    @Override
    public final int hashCode() {
        return ObjectUtils.hashAll(
                volume,
                mute,
                activeInputState,
                applicationMetadata,
                standbyState,
                controlState,
                volumeIncrement);
    }

    @Override
    public final String toString() {
        // Only the volume appears in the text, with six decimal places, so 0.5 prints as
        // volume=0.500000.
        return String.format(Locale.ROOT, "volume=%f", volume);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned by beginObjectHeader must be passed to endObjectHeader after every
        // field is written, which closes the object so the creator's loop knows where it ends.
        int header = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeDoubleField(dest, 2, volume);
        ParcelWriter.writeBooleanField(dest, 3, mute);
        ParcelWriter.writeIntField(dest, 4, activeInputState);
        // Field ids, not write order, identify values to the creator, which skips ids it does not
        // know.
        ParcelWriter.writeParcelableField(dest, 5, applicationMetadata, flags, false);
        ParcelWriter.writeIntField(dest, 6, standbyState);
        ParcelWriter.writeParcelableField(dest, 7, controlState, flags, false);
        ParcelWriter.writeDoubleField(dest, 8, volumeIncrement);
        ParcelWriter.endObjectHeader(dest, header);
    }

    public double volume;
    public boolean mute;
    public int activeInputState;
    @Nullable public AppInfo applicationMetadata;
    public int standbyState;
    @Nullable public ParcelablePair controlState;
    public double volumeIncrement;
}
