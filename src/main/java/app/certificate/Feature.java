/*
 * Describes a capability by name and version and writes it into a parcel as field-numbered data.
 * One constructor takes a long version and marks the old int version as -1, and the other takes
 * both explicitly. getVersion picks whichever version is in use, and equals, hashCode, toString
 * and writeToParcel all go through it, so a feature compares by its effective version however that
 * version was stored.
 */
package app.certificate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

/** A named, versioned capability that a service offers and a call may require. */
public final class Feature extends AbstractSafeParcelable {

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Feature> CREATOR = new ErrorInfoCreator();

    private final String name;
    /** The version before versions became longs; -1 once version is set. */
    private final int oldVersion;
    private final long version;

    public Feature(@NonNull String name, long version) {
        this(name, -1, version);
    }

    public Feature(String name, int oldVersion, long version) {
        this.name = name;
        this.oldVersion = oldVersion;
        this.version = version;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public long getVersion() {
        // A long version of -1L means it is unset, so the old int version is widened instead; e.g.
        // Feature(name, 5, -1L) reports 5, and Feature(name, 7L) reports 7.
        return version == -1L ? oldVersion : version;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeStringField(parcel, 1, name, false);
        ParcelWriter.writeIntField(parcel, 2, oldVersion);
        // Field 3 carries the effective version rather than the raw long, so an unset long is
        // written as the old int version.
        ParcelWriter.writeLongField(parcel, 3, getVersion());
        ParcelWriter.endObjectHeader(parcel, start);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Feature)) {
            return false;
        }
        Feature feature = (Feature) other;
        // Equality ignores how the version was stored: Feature("a", 3, -1L) equals Feature("a",
        // 3L), because both report version 3.
        return Objects.equals(name, feature.name) && getVersion() == feature.getVersion();
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, getVersion());
    }

    @NonNull
    @Override
    public String toString() {
        return "Feature{name=" + name + ", version=" + getVersion() + "}";
    }
}
