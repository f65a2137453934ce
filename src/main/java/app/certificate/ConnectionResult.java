/*
 * Immutable result value: the shorter constructors fill in version 1 and a null resolution or
 * message. The query methods read the code, writeToParcel emits the four fields for CREATOR, and
 * equals, hashCode and toString use the code, resolution and message.
 */
package app.certificate;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

/**
 * The outcome of connecting to the service: an error code (0 is success), an optional
 * resolution intent and message. Parcelled as field ids 1 to 4, read by ConnectionResultCreator.
 */
public final class ConnectionResult extends AbstractSafeParcelable {

    public static final int RESOLUTION_REQUIRED = 6;

    @NonNull
    public static final ConnectionResult SUCCESS = new ConnectionResult(0);

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new ConnectionResultCreator();

    private final int version;
    private final int errorCode;
    @Nullable
    private final PendingIntent resolution;
    @Nullable
    private final String errorMessage;

    public ConnectionResult(int errorCode) {
        this(errorCode, null, null);
    }

    public ConnectionResult(int errorCode, @Nullable PendingIntent resolution) {
        this(errorCode, resolution, null);
    }

    public ConnectionResult(int errorCode, @Nullable PendingIntent resolution, @Nullable String errorMessage) {
        this(1, errorCode, resolution, errorMessage);
    }

    /**
     * The only constructor that takes a version; every other one passes 1.
     */
    public ConnectionResult(int version, int errorCode, @Nullable PendingIntent resolution, @Nullable String errorMessage) {
        this.version = version;
        this.errorCode = errorCode;
        this.resolution = resolution;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Nullable
    public String getErrorMessage() {
        return errorMessage;
    }

    @Nullable
    public PendingIntent getResolution() {
        return resolution;
    }

    public boolean hasResolution() {
        // A resolution counts only on an error: code 6 with an intent gives true, while code 0
        // with an intent or code 6 without one gives false.
        return errorCode != 0 && resolution != null;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeIntField(parcel, 1, version);
        ParcelWriter.writeIntField(parcel, 2, errorCode);
        // The caller's flags are passed on so the PendingIntent is written with the same parcel
        // flags.
        ParcelWriter.writeParcelableField(parcel, 3, resolution, flags, false);
        ParcelWriter.writeStringField(parcel, 4, errorMessage, false);
        ParcelWriter.endObjectHeader(parcel, start);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ConnectionResult)) {
            return false;
        }
        ConnectionResult result = (ConnectionResult) other;
        // version is left out, so results that differ only in version are equal; hashCode hashes
        // the same three fields to stay consistent with equals.
        return errorCode == result.errorCode && Objects.equals(resolution, result.resolution)
                && Objects.equals(errorMessage, result.errorMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(errorCode, resolution, errorMessage);
    }

    @NonNull
    @Override
    public String toString() {
        // errorCode appears under the label statusCode.
        return "ConnectionResult{statusCode=" + errorCode + ", resolution=" + resolution
                + ", message=" + errorMessage + "}";
    }
}
