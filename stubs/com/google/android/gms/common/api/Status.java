// Stand-in for Google Play services' Status, written from the project's callers: a status code,
// an optional message, resolution intent and connection result, parcelled in the safe-parcel format.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import app.api.Result;
import app.certificate.ConnectionResult;
import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;
import app.parcel.SafeParcelReader;

public final class Status extends AbstractSafeParcelable implements Result {

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.readObjectEnd(parcel);
            int statusCode = 0;
            String statusMessage = null;
            PendingIntent resolution = null;
            ConnectionResult connectionResult = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        statusCode = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        statusMessage = SafeParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        resolution = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                        break;
                    case 4:
                        connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.checkNoOverread(parcel, end);
            return new Status(statusCode, statusMessage, resolution, connectionResult);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    private final int statusCode;
    @Nullable
    private final String statusMessage;
    @Nullable
    private final PendingIntent resolution;
    @Nullable
    private final ConnectionResult connectionResult;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, @Nullable String statusMessage) {
        this(statusCode, statusMessage, null, null);
    }

    public Status(int statusCode, @Nullable String statusMessage, @Nullable PendingIntent resolution) {
        this(statusCode, statusMessage, resolution, null);
    }

    public Status(@NonNull ConnectionResult connectionResult, @Nullable String statusMessage) {
        this(17, statusMessage, connectionResult.getResolution(), connectionResult);
    }

    public Status(int statusCode, @Nullable String statusMessage, @Nullable PendingIntent resolution,
                  @Nullable ConnectionResult connectionResult) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
        this.connectionResult = connectionResult;
    }

    @NonNull
    @Override
    public Status getStatus() {
        return this;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Nullable
    public String getStatusMessage() {
        return statusMessage;
    }

    @Nullable
    public PendingIntent getResolution() {
        return resolution;
    }

    @Nullable
    public ConnectionResult getConnectionResult() {
        return connectionResult;
    }

    public boolean hasResolution() {
        return resolution != null;
    }

    /** Codes up to 0 mean success. */
    public boolean isSuccess() {
        return statusCode <= 0;
    }

    public boolean isCanceled() {
        return statusCode == 16;
    }

    public boolean isInterrupted() {
        return statusCode == 14;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Writes fields 1 to 4 only, while Play services' Status also writes a version code as
        // field 1000, which createFromParcel here passes to skipUnknownField.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeIntField(parcel, 1, statusCode);
        ParcelWriter.writeStringField(parcel, 2, statusMessage, false);
        ParcelWriter.writeParcelableField(parcel, 3, resolution, flags, false);
        ParcelWriter.writeParcelableField(parcel, 4, connectionResult, flags, false);
        ParcelWriter.endObjectHeader(parcel, start);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (!(other instanceof Status)) {
            return false;
        }
        Status status = (Status) other;
        return statusCode == status.statusCode
                && Objects.equals(statusMessage, status.statusMessage)
                && Objects.equals(resolution, status.resolution)
                && Objects.equals(connectionResult, status.connectionResult);
    }

    @Override
    public int hashCode() {
        return Objects.hash(statusCode, statusMessage, resolution, connectionResult);
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the numeric code and the message side by side, while Play services' Status puts
        // the message in the statusCode entry, or the common status code's name when there is no
        // message, and prints no separate message.
        return "Status{statusCode=" + statusCode + ", message=" + statusMessage
                + ", resolution=" + resolution + "}";
    }
}
