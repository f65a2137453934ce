/*
 * Immutable service configuration holding a version, logging and metrics flags, a sample rate and
 * a batch size. These are parceled as fields 1 to 5 through the getters, and SettingsStore
 * compares versions to decide whether to replace the stored settings.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.parcel.ParcelWriter;
import app.parcel.AbstractSafeParcelable;

public class ServiceSettings extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<ServiceSettings> CREATOR = new ConnectionInfoCreator();
    public final int sampleRate;
    public final int batchSize;
    public final boolean loggingEnabled;
    /**
     * A higher version wins in SettingsStore.setSettings, and an equal or lower one is ignored.
     */
    public final int version;
    public final boolean metricsEnabled;

    /**
     * The argument order is version, logging, metrics, sample rate, batch size, matching field ids
     * 1 to 5; the two booleans sit side by side, so swapping them still compiles.
     */
    public ServiceSettings(int version, boolean loggingEnabled, boolean metricsEnabled, int sampleRate, int batchSize) {
        this.version = version;
        this.loggingEnabled = loggingEnabled;
        this.metricsEnabled = metricsEnabled;
        this.sampleRate = sampleRate;
        this.batchSize = batchSize;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public int getVersion() {
        return version;
    }

    public boolean isMetricsEnabled() {
        return metricsEnabled;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeIntField(parcel, 1, getVersion());
        ParcelWriter.writeBooleanField(parcel, 2, isLoggingEnabled());
        ParcelWriter.writeBooleanField(parcel, 3, isMetricsEnabled());
        ParcelWriter.writeIntField(parcel, 4, getSampleRate());
        ParcelWriter.writeIntField(parcel, 5, getBatchSize());
        ParcelWriter.endObjectHeader(parcel, headerStart);
    }
}
