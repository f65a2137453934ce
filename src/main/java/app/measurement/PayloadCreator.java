/*
 * Rebuilds a ConditionalUserPropertyParcel from a Parcel as a Parcelable.Creator. createFromParcel
 * takes a bound from SafeParcelReader.readObjectEnd, then reads field headers in a loop until the
 * parcel position reaches that bound. Each field is routed by its id, 2 through 12, to a string,
 * long, boolean or nested-parcelable reader, and other ids go to skipUnknownField. Fields may come
 * in any order, and any that never appear keep their defaults. checkNoOverread runs after the
 * loop, before the object is built.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class PayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Despite its name, start is the upper bound of the loop below, and reading stops once the
        // parcel position reaches it.
        int start = SafeParcelReader.readObjectEnd(parcel);
        // These defaults (null, 0 or false) stay for any field id absent from the parcel.
        String name = null;
        String origin = null;
        UserAttributeParcel lastSeenProperty = null;
        long lastSeenEpochMillis = 0L;
        boolean active = false;
        String activeEventName = null;
        EventParcel activeEvent = null;
        long triggerTimeoutMillis = 0L;
        EventParcel timedOutEvent = null;
        long timeToLiveMillis = 0L;
        EventParcel expiredEvent = null;

        // If an id appears twice, the later read overwrites the earlier one.
        while (parcel.dataPosition() < start) {
            int field = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(field)) {
                case 2:
                    name = SafeParcelReader.createString(parcel, field);
                    break;
                case 3:
                    origin = SafeParcelReader.createString(parcel, field);
                    break;
                case 4:
                    lastSeenProperty = SafeParcelReader.createParcelable(parcel, field, UserAttributeParcel.CREATOR);
                    break;
                case 5:
                    lastSeenEpochMillis = SafeParcelReader.readLong(parcel, field);
                    break;
                case 6:
                    active = SafeParcelReader.readBoolean(parcel, field);
                    break;
                case 7:
                    activeEventName = SafeParcelReader.createString(parcel, field);
                    break;
                case 8:
                    activeEvent = SafeParcelReader.createParcelable(parcel, field, EventParcel.CREATOR);
                    break;
                case 9:
                    triggerTimeoutMillis = SafeParcelReader.readLong(parcel, field);
                    break;
                case 10:
                    timedOutEvent = SafeParcelReader.createParcelable(parcel, field, EventParcel.CREATOR);
                    break;
                case 11:
                    timeToLiveMillis = SafeParcelReader.readLong(parcel, field);
                    break;
                case 12:
                    expiredEvent = SafeParcelReader.createParcelable(parcel, field, EventParcel.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, field);
            }
        }

        // This runs after the loop so that the final position is checked against start before the
        // object is created.
        SafeParcelReader.checkNoOverread(parcel, start);
        // The arguments follow field ids 2 to 12 in order, so any new field must go in the
        // matching constructor position.
        return new ConditionalUserPropertyParcel(
                name,
                origin,
                lastSeenProperty,
                lastSeenEpochMillis,
                active,
                activeEventName,
                activeEvent,
                triggerTimeoutMillis,
                timedOutEvent,
                timeToLiveMillis,
                expiredEvent);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the concrete type with length i, all entries null.
        return new ConditionalUserPropertyParcel[i];
    }
}
