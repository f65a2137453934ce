// Stand-in for Google Play services' Scope, written from the project's callers: an OAuth scope
// URI, parcelled in the safe-parcel format.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.connection.Preconditions;
import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;
import app.parcel.SafeParcelReader;

public final class Scope extends AbstractSafeParcelable {

    public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
        @Override
        public Scope createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.readObjectEnd(parcel);
            String scopeUri = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                if (SafeParcelReader.getFieldId(header) == 1) {
                    scopeUri = SafeParcelReader.createString(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.checkNoOverread(parcel, end);
            return new Scope(scopeUri);
        }

        @Override
        public Scope[] newArray(int size) {
            return new Scope[size];
        }
    };

    private final String scopeUri;

    public Scope(@NonNull String scopeUri) {
        this.scopeUri = Preconditions.checkNotEmpty(scopeUri, "scopeUri must not be null or empty");
    }

    @NonNull
    public String getScopeUri() {
        return scopeUri;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        // Writes the URI as field 1 and no version code, while Play services' Scope writes a
        // version code as field 1 and the URI as field 2, so the two parcel layouts do not match.
        ParcelWriter.writeStringField(parcel, 1, scopeUri, false);
        ParcelWriter.endObjectHeader(parcel, start);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof Scope && scopeUri.equals(((Scope) other).scopeUri));
    }

    @Override
    public int hashCode() {
        return scopeUri.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return scopeUri;
    }
}
