/*
 * Writes and reads UserAttributeParcel as tagged fields inside an object header. Each field has a
 * numeric id, and reading loops over headers up to the recorded end, dispatching on that id. Field
 * 5, the float slot, is always written as null, so the value travels in field 8 and reaches the
 * double slot through the non-version-1 constructor path.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelWriter;
import app.parcel.SafeParcelReader;

public final class UserAttributeParcelCreator implements Parcelable.Creator<UserAttributeParcel> {
    public static void writeFields(UserAttributeParcel userAttributeParcel, Parcel parcel, int flags) {
        // The returned position is handed back to endObjectHeader to close this object.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeIntField(parcel, 1, userAttributeParcel.version);
        ParcelWriter.writeStringField(parcel, 2, userAttributeParcel.name, false);
        ParcelWriter.writeLongField(parcel, 3, userAttributeParcel.timestamp);
        ParcelWriter.writeLongObjectField(parcel, 4, userAttributeParcel.longValue, false);
        // Written as null; the double value is carried only by field 8.
        ParcelWriter.writeFloatObjectField(parcel, 5, null, false);
        ParcelWriter.writeStringField(parcel, 6, userAttributeParcel.stringValue, false);
        ParcelWriter.writeStringField(parcel, 7, userAttributeParcel.origin, false);
        ParcelWriter.writeDoubleObjectField(parcel, 8, userAttributeParcel.doubleValue, false);
        ParcelWriter.endObjectHeader(parcel, beginObjectHeader);
    }

    @Override
    public final UserAttributeParcel createFromParcel(Parcel parcel) {
        Double doubleValue = null;
        Float floatValue = null;
        // End offset of this object. The loop reads headers until the data position reaches it.
        int readObjectEnd = SafeParcelReader.readObjectEnd(parcel);
        // Defaults stand for absent fields. For example, a parcel without field 1 gets version 0,
        // which takes the double from field 8 the same way version 2 does.
        int version = 0;
        long timestamp = 0;
        Long longValue = null;
        String origin = null;
        String stringValue = null;
        String name = null;
        while (parcel.dataPosition() < readObjectEnd) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    name = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    timestamp = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 4:
                    longValue = SafeParcelReader.createLongObject(parcel, readHeader);
                    break;
                case 5:
                    floatValue = SafeParcelReader.createFloatObject(parcel, readHeader);
                    break;
                case 6:
                    stringValue = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 7:
                    origin = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 8:
                    doubleValue = SafeParcelReader.createDoubleObject(parcel, readHeader);
                    break;
                default:
                    // Unknown ids are skipped, so parcels carrying extra fields still read.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Checks that reading did not run past the recorded end.
        SafeParcelReader.checkNoOverread(parcel, readObjectEnd);
        // The constructor converts the float only when the version read is 1.
        return new UserAttributeParcel(version, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
    }

    @Override
    public final UserAttributeParcel[] newArray(int size) {
        return new UserAttributeParcel[size];
    }
}
