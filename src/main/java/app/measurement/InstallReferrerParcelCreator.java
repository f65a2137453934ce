/*
 * Reads and writes EventParcel values in a field-tagged parcel layout. writeToParcel stores name,
 * params, origin and timestamp under field ids 2 to 5 inside an object header. createFromParcel
 * reads headers until the recorded end, places each field by its id and skips unknown ids.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelWriter;
import app.parcel.SafeParcelReader;

public final class InstallReferrerParcelCreator implements Parcelable.Creator {
    public static void writeToParcel(EventParcel self, Parcel out, int flags) {
        // The returned position is passed to endObjectHeader so the header can record the object's
        // final length.
        int position = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeStringField(out, 2, self.name, false);
        ParcelWriter.writeParcelableField(out, 3, self.params, flags, false);
        ParcelWriter.writeStringField(out, 4, self.origin, false);
        ParcelWriter.writeLongField(out, 5, self.timestamp);
        ParcelWriter.endObjectHeader(out, position);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectEnd(parcel);
        String name = null;
        EventParams params = null;
        String origin = null;
        // Fields absent from the parcel keep these defaults, so an empty object yields an
        // EventParcel with null strings and params and a timestamp of 0.
        long timestamp = 0L;

        // Fields may arrive in any order; if an id repeats, its later value replaces the earlier
        // one.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    params = SafeParcelReader.createParcelable(parcel, header, EventParams.CREATOR);
                    break;
                case 4:
                    origin = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    // Skipping unknown ids lets the reader accept parcels that carry extra fields.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        // Run after the loop to check that reading did not pass the object's recorded end.
        SafeParcelReader.checkNoOverread(parcel, end);
        return new EventParcel(name, params, origin, timestamp);
    }

    @Override
    public final Object[] newArray(int size) {
        return new EventParcel[size];
    }
}
