/*
 * Holds two non-empty strings, a map parsed from the second one and a flag. writeToParcel emits
 * uri, query and enabled as ids 1, 2 and 3 between a begin-header and an end-header call. CREATOR
 * is the reading side used when the object is unparcelled.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import app.connection.Preconditions;

import app.parcel.SafeParcelable;
import app.parcel.ParcelWriter;

/**
 * Parcelable pair of strings with a map parsed from the second one, plus a flag.
 * Only the two strings and the flag are written to the parcel.
 */
public final class SessionParams implements SafeParcelable {
    public static final Parcelable.Creator<SessionParams> CREATOR = new AdditionalUserInfoCreator();

    public final String uri;
    public final String query;
    /**
     * Derived at construction from query through JsonParser.parseJsonToMap, and null when the
     * flag-only constructor is used.
     */
    public final Map queryParams;
    public final boolean enabled;

    public SessionParams(String str, String str2, boolean z) {
        Preconditions.checkNotEmpty(str);
        Preconditions.checkNotEmpty(str2);
        this.uri = str;
        this.query = str2;
        this.queryParams = JsonParser.parseJsonToMap(str2);
        this.enabled = z;
    }

    /**
     * Flag-only form: uri, query and queryParams are all null, so writeToParcel passes null for
     * ids 1 and 2.
     */
    public SessionParams(boolean z) {
        this.enabled = z;
        this.query = null;
        this.uri = null;
        this.queryParams = null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // start marks the header position; endObjectHeader needs it after the last field to close
        // the object.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeStringField(parcel, 1, this.uri, false);
        ParcelWriter.writeStringField(parcel, 2, this.query, false);
        ParcelWriter.writeBooleanField(parcel, 3, this.enabled);
        ParcelWriter.endObjectHeader(parcel, start);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
