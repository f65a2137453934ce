/*
 * Parcelable holder for one named user attribute, with a timestamp, an origin and a value in
 * nullable long, double or string slots. It is built either by the typed constructor, which fills
 * at most one slot, or by the raw constructor the creator uses when unparceling. getValue returns
 * the first filled slot, and writing is delegated to UserAttributeParcelCreator.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.connection.Preconditions;
import app.parcel.AbstractSafeParcelable;

public final class UserAttributeParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserAttributeParcel> CREATOR = new UserAttributeParcelCreator();
    public final int version;
    public final String name;
    public final long timestamp;
    @Nullable
    public final Long longValue;
    @Nullable
    public final Double doubleValue;
    @Nullable
    public final String stringValue;
    public final String origin;

    /**
     * Raw constructor used when reading a parcel. Every field is stored as given except the double
     * slot, which depends on the version.
     */
    public UserAttributeParcel(int version, String name, long timestamp, @Nullable Long longValue, Float floatValue, @Nullable String stringValue, String origin, @Nullable Double doubleValue) {
        this.version = version;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;

        // Version 1 stored the value as a float
        if (version == 1) {
            // Example: version 1 with float 1.5 gives doubleValue 1.5 and ignores the double
            // argument. A null float gives a null double.
            this.doubleValue = floatValue != null ? Double.valueOf(floatValue.doubleValue()) : null;
        } else {
            this.doubleValue = doubleValue;
        }

        this.stringValue = stringValue;
        this.origin = origin;
    }

    public UserAttributeParcel(UserEventRecord eventRecord) {
        // The record's category becomes the attribute name; the record's name field is not used.
        this(eventRecord.category, eventRecord.timestamp, eventRecord.value, eventRecord.origin);
    }

    /**
     * Always sets version 2 and accepts only Long, String, Double or null. An Integer or a Float,
     * for example, throws IllegalArgumentException.
     */
    public UserAttributeParcel(String name, long timestamp, @Nullable Object value, String origin) {
        Preconditions.checkNotEmpty(name);
        this.version = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;
        if (value == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
            return;
        }

        if (value instanceof Long) {
            this.longValue = (Long) value;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) value;
        } else if (value instanceof Double) {
            this.longValue = null;
            this.doubleValue = (Double) value;
            this.stringValue = null;
        } else {
            throw new IllegalArgumentException("User attribute given of un-supported type");
        }
    }

    @Nullable
    public final Object getValue() {
        // Checks long, then double, then string. If the raw constructor filled several slots, the
        // first in that order wins.
        Long l = this.longValue;
        if (l != null) {
            return l;
        }

        Double d = this.doubleValue;
        if (d != null) {
            return d;
        }

        String str = this.stringValue;
        if (str != null) {
            return str;
        }

        return null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        UserAttributeParcelCreator.writeFields(this, parcel, flags);
    }
}
