/*
 * Rebuilds a ConditionalUserProperty from a Parcel in SafeParcel layout. It first reads the
 * object's end position, then reads tagged fields one at a time until that end. Each field is sent
 * by its id into a local variable, and at the end all the locals are passed to the constructor.
 * Fields may come in any order or be missing. Missing fields keep the defaults declared before the
 * loop, and ids the switch does not name are skipped.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Reads the fields written by ConditionalUserProperty.writeToParcel. The case ids here must stay equal to
 * the ids used there.
 */
public final class MetadataParcelCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned value bounds the read loop as the end position of this object's data within
        // the parcel.
        int size = SafeParcelReader.readObjectEnd(parcel);
        // These two default to empty strings when fields 25 or 26 are missing, while every other
        // string field stays null.
        String packageName = "";
        String localeCode = "";
        long createdTimestamp = 0;
        long triggerTimestamp = 0;
        long timedOutEventTimestamp = 0;
        long triggerTimeout = 0;
        long timeoutTimestamp = 0;
        String name = null;
        String origin = null;
        String appId = null;
        String eventName = null;
        String triggerEventName = null;
        String timedOutEventName = null;
        String parameterName = null;
        Boolean boolValue = null;
        ArrayList<String> timeline = null;
        String timeoutEvent = null;
        String appVersionName = null;
        // Stays -2147483648 (Integer.MIN_VALUE widened to long) when field 11 is missing.
        long timeToLive = -2147483648L;
        // active and triggerConditionMet default to true, so a parcel without fields 9 or 16
        // yields true for them, not false.
        boolean active = true;
        boolean visible = false;
        int valueCount = 0;
        boolean triggerConditionMet = true;
        boolean conditionDisabled = false;
        // Example: a parcel holding only fields 2 and 23 fills name and timeline, leaves active
        // true and visible false, and leaves every other value at its default.
        while (parcel.dataPosition() < size) {
            // The whole header, not only its id, is passed on to each reader, since the reader
            // needs it to consume exactly that field's bytes.
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Ids 17 and 20 have no case, so like any other unnamed id they fall to the default
            // branch and their bytes are skipped.
            switch (fieldId) {
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    continue;
                case 3:
                    origin = SafeParcelReader.createString(parcel, header);
                    continue;
                case 4:
                    appId = SafeParcelReader.createString(parcel, header);
                    continue;
                case 5:
                    eventName = SafeParcelReader.createString(parcel, header);
                    continue;
                case 6:
                    createdTimestamp = SafeParcelReader.readLong(parcel, header);
                    continue;
                case 7:
                    triggerTimestamp = SafeParcelReader.readLong(parcel, header);
                    continue;
                case 8:
                    triggerEventName = SafeParcelReader.createString(parcel, header);
                    continue;
                case 9:
                    active = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 10:
                    visible = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 11:
                    timeToLive = SafeParcelReader.readLong(parcel, header);
                    continue;
                case 12:
                    timedOutEventName = SafeParcelReader.createString(parcel, header);
                    continue;
                case 13:
                    timedOutEventTimestamp = SafeParcelReader.readLong(parcel, header);
                    continue;
                case 14:
                    triggerTimeout = SafeParcelReader.readLong(parcel, header);
                    continue;
                case 15:
                    valueCount = SafeParcelReader.readInt(parcel, header);
                    continue;
                case 16:
                    triggerConditionMet = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 18:
                    conditionDisabled = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 19:
                    parameterName = SafeParcelReader.createString(parcel, header);
                    continue;
                case 21:
                    boolValue = SafeParcelReader.createBooleanObject(parcel, header);
                    continue;
                case 22:
                    timeoutTimestamp = SafeParcelReader.readLong(parcel, header);
                    continue;
                case 23:
                    timeline = SafeParcelReader.createStringArrayList(parcel, header);
                    continue;
                case 24:
                    timeoutEvent = SafeParcelReader.createString(parcel, header);
                    continue;
                case 25:
                    packageName = SafeParcelReader.createString(parcel, header);
                    continue;
                case 26:
                    localeCode = SafeParcelReader.createString(parcel, header);
                    continue;
                case 27:
                    appVersionName = SafeParcelReader.createString(parcel, header);
                    continue;
                default:
                    // Skipping the unknown field's bytes keeps the position aligned on the next
                    // header, so the loop can go on past ids this reader does not handle.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        // Compares the final read position against the end position once all fields have been
        // consumed.
        SafeParcelReader.checkNoOverread(parcel, size);
        // The arguments follow ascending field-id order. Many neighbours share a type (String,
        // long, boolean), so swapping two of them would still compile but would put values into
        // the wrong properties.
        return new ConditionalUserProperty(name,
                origin,
                appId,
                eventName,
                createdTimestamp,
                triggerTimestamp,
                triggerEventName,
                active, visible,
                timeToLive,
                timedOutEventName,
                timedOutEventTimestamp,
                triggerTimeout,
                valueCount,
                triggerConditionMet, conditionDisabled,
                parameterName,
                boolValue,
                timeoutTimestamp,
                timeline,
                timeoutEvent,
                packageName,
                localeCode,
                appVersionName);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Returns a typed array of the requested length with every element null, as Parcelable
        // arrays are filled afterwards.
        return new ConditionalUserProperty[size];
    }
}
