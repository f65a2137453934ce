/*
 * Holds a credentials string and its type as an immutable pair that can be compared, hashed and
 * written to a Parcel. Both fields may be null. The equality and hashing methods use exactly these
 * two fields, and writeToParcel writes them as numbered fields inside an object header.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import app.connection.ObjectUtils;
import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

/**
 * Credentials paired with their type.
 */
public class CredentialsData extends AbstractSafeParcelable {

    /**
     * Creator used for parcelization.
     */
    @NonNull
    public static final Parcelable.Creator<CredentialsData> CREATOR = new TextPairCreator();

    /**
     * The credentials.
     */
    @Nullable public final String credentials;
    /**
     * The type of the credentials.
     */
    @Nullable public final String credentialsType;

    /**
     * Constructs a new instance of credentials data.
     *
     * @param credentials The credentials.
     * @param credentialsType The credentials type.
     */
    @VisibleForTesting
    public CredentialsData(@Nullable String credentials, @Nullable String credentialsType) {
        this.credentials = credentials;
        this.credentialsType = credentialsType;
    }

    @Nullable
    public String getCredentials() {
        return credentials;
    }

    /**
     * Gets the credentials type.
     */
    @Nullable
    public String getCredentialsType() {
        return credentialsType;
    }

    /**
     * Compares the same two fields that hashCode combines. A field added to one method must be
     * added to the other, so that equal objects keep equal hashes.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CredentialsData)) {
            return false;
        }

        CredentialsData that = (CredentialsData) other;
        return ObjectUtils.areObjectsEqual(credentials, that.credentials)
                && ObjectUtils.areObjectsEqual(credentialsType, that.credentialsType);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hashAll(credentials, credentialsType);
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // The value returned here must be passed to endObjectHeader once the fields are written.
        // Field ids 1 and 2 must stay unchanged, because they identify each value in the written
        // parcel.
        int startHeader = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeStringField(out, 1, getCredentials(), false);
        ParcelWriter.writeStringField(out, 2, getCredentialsType(), false);
        ParcelWriter.endObjectHeader(out, startHeader);
    }
}
