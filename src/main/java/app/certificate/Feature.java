package app.certificate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;
import app.parcel.SafeParcelReader;

/** A named, versioned capability that a service offers and a call may require. */
public final class Feature extends AbstractSafeParcelable {

    public static final Parcelable.Creator<Feature> CREATOR = new Parcelable.Creator<Feature>() {
        @Override
        public Feature createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.readObjectEnd(parcel);
            String name = null;
            long version = -1L;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        name = SafeParcelReader.createString(parcel, header);
                        break;
                    case 2:
                        version = SafeParcelReader.readLong(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.checkNoOverread(parcel, end);
            return new Feature(name, version);
        }

        @Override
        public Feature[] newArray(int size) {
            return new Feature[size];
        }
    };

    private final String name;
    private final long version;

    public Feature(@NonNull String name, long version) {
        this.name = name;
        this.version = version;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public long getVersion() {
        return version;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeStringField(parcel, 1, name, false);
        ParcelWriter.writeLongField(parcel, 2, version);
        ParcelWriter.endObjectHeader(parcel, start);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Feature)) {
            return false;
        }
        Feature feature = (Feature) other;
        return Objects.equals(name, feature.name) && version == feature.version;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, version);
    }

    @NonNull
    @Override
    public String toString() {
        return "Feature{name=" + name + ", version=" + version + "}";
    }
}
