package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import java.util.ArrayList;

/**
 * Reads the fields written by MetadataParcel.writeToParcel. The case ids here must stay equal to
 * the ids used there.
 */
public final class MetadataParcelCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // size marks the end of this object; the loop stops there.
        int size = ParcelReader.readObjectEnd(parcel);
        // packageName and localeCode default to empty strings, not null, when fields 25 and 26 are
        // absent.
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
        // Default kept when field 11 is absent: Integer.MIN_VALUE widened to long.
        long timeToLive = -2147483648L;
        // active and triggerConditionMet default to true when absent; the other booleans default
        // to false.
        boolean active = true;
        boolean visible = false;
        int valueCount = 0;
        boolean triggerConditionMet = true;
        boolean conditionDisabled = false;
        // Fields may arrive in any order. A repeated id overwrites the earlier value, so the last
        // one wins.
        while (parcel.dataPosition() < size) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            switch (fieldId) {
                case 2:
                    name = ParcelReader.createString(parcel, header);
                    continue;
                case 3:
                    origin = ParcelReader.createString(parcel, header);
                    continue;
                case 4:
                    appId = ParcelReader.createString(parcel, header);
                    continue;
                case 5:
                    eventName = ParcelReader.createString(parcel, header);
                    continue;
                case 6:
                    createdTimestamp = ParcelReader.readLong(parcel, header);
                    continue;
                case 7:
                    triggerTimestamp = ParcelReader.readLong(parcel, header);
                    continue;
                case 8:
                    triggerEventName = ParcelReader.createString(parcel, header);
                    continue;
                case 9:
                    active = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 10:
                    visible = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 11:
                    timeToLive = ParcelReader.readLong(parcel, header);
                    continue;
                case 12:
                    timedOutEventName = ParcelReader.createString(parcel, header);
                    continue;
                case 13:
                    timedOutEventTimestamp = ParcelReader.readLong(parcel, header);
                    continue;
                case 14:
                    triggerTimeout = ParcelReader.readLong(parcel, header);
                    continue;
                case 15:
                    valueCount = ParcelReader.readInt(parcel, header);
                    continue;
                case 16:
                    triggerConditionMet = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 18:
                    conditionDisabled = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 19:
                    parameterName = ParcelReader.createString(parcel, header);
                    continue;
                case 21:
                    boolValue = ParcelReader.createBooleanObject(parcel, header);
                    continue;
                case 22:
                    timeoutTimestamp = ParcelReader.readLong(parcel, header);
                    continue;
                case 23:
                    timeline = ParcelReader.createStringArrayList(parcel, header);
                    continue;
                case 24:
                    timeoutEvent = ParcelReader.createString(parcel, header);
                    continue;
                case 25:
                    packageName = ParcelReader.createString(parcel, header);
                    continue;
                case 26:
                    localeCode = ParcelReader.createString(parcel, header);
                    continue;
                case 27:
                    appVersionName = ParcelReader.createString(parcel, header);
                    continue;
                default:
                    // Unknown ids, including 17 and 20, are skipped so parcels carrying extra
                    // fields still read.
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        ParcelReader.checkNoOverread(parcel, size);
        // Goes through the non-validating constructor, so an absent name yields null instead of an
        // exception. Arguments follow that constructor's order, with timeToLive after visible.
        return new MetadataParcel(name,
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
        return new MetadataParcel[size];
    }
}
