/*
 * Wraps one string so it can be written into an Android Parcel in the safe-parcelable format, with
 * CREATOR supplying the matching StringParcelableCreator for reading.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

/**
 * Parcelable wrapper for a single string.
 */
public final class StringParcelable extends AbstractSafeParcelable {

    public static final Parcelable.Creator<StringParcelable> CREATOR = new StringParcelableCreator();

    public final String value;

    public StringParcelable(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value is written as field 1 between the header's begin and end, and endObjectHeader
        // needs the position that beginObjectHeader returned.
        int writeValue = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeStringField(parcel, 1, this.value, false);
        ParcelWriter.endObjectHeader(parcel, writeValue);
    }
}
