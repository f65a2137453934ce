/*
 * Holds two immutable timestamps, last sign-in and creation, and exposes them as a JSON object and
 * as parcel fields 1 and 2; DefaultUser stores it as its metadata and returns it from
 * getUserMetadata.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.credential.UserProfileSource;
import app.parcel.ParcelWriter;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserMetadata implements UserProfileSource {
    public static final Parcelable.Creator<UserMetadata> CREATOR = new UserMetadataCreator();
    public final long lastSignInTimestamp;
    public final long creationTimestamp;

    public UserMetadata(long lastSignInTimestamp, long creationTimestamp) {
        this.lastSignInTimestamp = lastSignInTimestamp;
        this.creationTimestamp = creationTimestamp;
    }

    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        // A JSONException is swallowed, so the caller always gets an object, possibly lacking one
        // or both keys.
        try {
            jSONObject.put("lastSignInTimestamp", lastSignInTimestamp);
            jSONObject.put("creationTimestamp", creationTimestamp);
        } catch (JSONException unused) {
        }
        return jSONObject;
    }

    @Override
    public final int describeContents() {
        // Zero: the parcel form holds only the two longs, no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeLongField(parcel, 1, lastSignInTimestamp);
        ParcelWriter.writeLongField(parcel, 2, creationTimestamp);
        ParcelWriter.endObjectHeader(parcel, beginObjectHeader);
    }
}
