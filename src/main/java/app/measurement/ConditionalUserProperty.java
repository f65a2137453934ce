/*
 * Holds a set of conditional-property values with two constructors and a hand-written parcel form.
 * The validating constructor requires a non-empty name and turns an empty origin into null. The
 * reading constructor takes its arguments in a different order and stores each one unchanged.
 * writeToParcel writes all 24 fields under fixed ids from 2 to 27 in ascending order, and CREATOR
 * reads them back; every field is final.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.connection.Preconditions;
import app.parcel.ParcelWriter;
import app.parcel.AbstractSafeParcelable;

import java.util.List;

/**
 * Parcel with numbered fields. The ids in writeToParcel are the wire contract shared with
 * MetadataParcelCreator, so changing one on either side alone breaks reading. Ids 17 and 20 are
 * not used.
 */
public final class ConditionalUserProperty extends AbstractSafeParcelable {

    /**
     * The reading side of writeToParcel; Android looks up this static field to rebuild instances
     * from a parcel.
     */
    public static final Parcelable.Creator<ConditionalUserProperty> CREATOR = new MetadataParcelCreator();

    /**
     * Wire field 6; AppInfoProvider fills it with the clock time when it builds request metadata.
     */
    public final long createdTimestamp;

    /**
     * Wire field 3; an instance from the reading constructor can hold an empty string here, but
     * one from the validating constructor cannot.
     */
    @Nullable
    public final String origin;

    /**
     * Wire field 16, the last id before the gap at 17.
     */
    public final boolean triggerConditionMet;

    @Nullable
    public final String triggerEventName;

    public final boolean conditionDisabled;

    public final long triggerTimestamp;

    /**
     * Wire field 25, written after timeoutEvent; both constructors store it without checks.
     */
    public final String packageName;

    /**
     * Wire field 9, written just before visible at 10.
     */
    public final boolean active;

    /**
     * Wire field 26; AppInfoProvider passes the default Locale's string form in this slot.
     */
    public final String localeCode;

    /**
     * Wire field 5; it is the fifth argument of the validating constructor and the fourth of the
     * reading one.
     */
    @Nullable
    public final String eventName;

    /**
     * Wire field 22, the long that follows boolValue at 21.
     */
    public final long timeoutTimestamp;

    /**
     * Wire field 11; it is the fourth argument of the validating constructor and the tenth of the
     * reading one.
     */
    public final long timeToLive;

    /**
     * Wire field 21; as a nullable Boolean it has three states: true, false or absent.
     */
    @Nullable
    public final Boolean boolValue;

    public final int valueCount;

    /**
     * Wire field 23, written with the string-list writer, so its elements are treated as strings.
     */
    @Nullable
    public final List timeline;

    /**
     * Wire field 2, the first one written; the validating constructor rejects a null or empty
     * value.
     */
    @Nullable
    public final String name;

    @Nullable
    public final String parameterName;

    public final long triggerTimeout;

    /**
     * Wire field 27, the last one written; AppInfoProvider leaves it null when the package lookup
     * fails.
     */
    @Nullable
    public final String appVersionName;

    public final boolean visible;

    @Nullable
    public final String timedOutEventName;

    /**
     * Wire field 24; AppInfoProvider passes null here.
     */
    @Nullable
    public final String timeoutEvent;

    /**
     * Wire field 4; AppInfoProvider fills it with the instance id, which may be null.
     */
    @Nullable
    public final String appId;

    @Deprecated
    public final long timedOutEventTimestamp;

    /**
     * Validating constructor. name must be non-empty.
     */
    public ConditionalUserProperty(
        @Nullable String name,
        @Nullable String origin,
        @Nullable String appId,
        long timeToLive,
        @Nullable String eventName,
        long createdTimestamp,
        long triggerTimestamp,
        @Nullable String triggerEventName,
        boolean active,
        boolean visible,
        @Nullable String timedOutEventName,
        long timedOutEventTimestamp,
        long triggerTimeout,
        int valueCount,
        boolean triggerConditionMet,
        boolean conditionDisabled,
        @Nullable String parameterName,
        @Nullable Boolean boolValue,
        long timeoutTimestamp,
        @Nullable List timeline,
        @Nullable String timeoutEvent,
        String packageName,
        String localeCode,
        @Nullable String appVersionName) {
        // Checked before any field is set, so a bad name fails the whole construction.
        Preconditions.checkNotEmpty(name);
        this.name = name;
        // null and "" are both stored as null, so readers only need a null check for origin.
        this.origin = true != TextUtils.isEmpty(origin) ? origin : null;
        this.appId = appId;
        this.timeToLive = timeToLive;
        this.eventName = eventName;
        this.createdTimestamp = createdTimestamp;
        this.triggerTimestamp = triggerTimestamp;
        this.triggerEventName = triggerEventName;
        this.active = active;
        this.visible = visible;
        this.timedOutEventName = timedOutEventName;
        this.timedOutEventTimestamp = 0;
        this.triggerTimeout = triggerTimeout;
        this.valueCount = valueCount;
        this.triggerConditionMet = triggerConditionMet;
        this.conditionDisabled = conditionDisabled;
        this.parameterName = parameterName;
        this.boolValue = boolValue;
        this.timeoutTimestamp = timeoutTimestamp;
        this.timeline = timeline;
        this.timeoutEvent = timeoutEvent;
        this.packageName = packageName;
        this.localeCode = localeCode;
        this.appVersionName = appVersionName;
    }

    /**
     * Non-validating constructor used when reading a parcel; every argument is stored as given.
     * Its parameter order differs from the constructor above: eventName comes fourth and
     * timeToLive comes after visible.
     */
    public ConditionalUserProperty(@Nullable String name,
                            @Nullable String origin,
                            @Nullable String appId,
                            @Nullable String eventName,
                            long createdTimestamp,
                            long triggerTimestamp,
                            @Nullable String triggerEventName,
                            boolean active,
                            boolean visible,
                            long timeToLive,
                            @Nullable String timedOutEventName,
                            long timedOutEventTimestamp,
                            long triggerTimeout,
                            int valueCount,
                            boolean triggerConditionMet,
                            boolean conditionDisabled,
                            @Nullable String parameterName,
                            @Nullable Boolean boolValue,
                            long timeoutTimestamp,
                            @Nullable List timeline,
                            @Nullable String timeoutEvent,
                            String packageName,
                            String localeCode,
                            String appVersionName
    ) {
        // No validation here: name may be null and origin may be empty, so parcel data is kept
        // exactly as read.
        this.name = name;
        this.origin = origin;
        this.appId = appId;
        this.timeToLive = timeToLive;
        this.eventName = eventName;
        this.createdTimestamp = createdTimestamp;
        this.triggerTimestamp = triggerTimestamp;
        this.triggerEventName = triggerEventName;
        this.active = active;
        this.visible = visible;
        this.timedOutEventName = timedOutEventName;
        this.timedOutEventTimestamp = timedOutEventTimestamp;
        this.triggerTimeout = triggerTimeout;
        this.valueCount = valueCount;
        this.triggerConditionMet = triggerConditionMet;
        this.conditionDisabled = conditionDisabled;
        this.parameterName = parameterName;
        this.boolValue = boolValue;
        this.timeoutTimestamp = timeoutTimestamp;
        this.timeline = timeline;
        this.timeoutEvent = timeoutEvent;
        this.packageName = packageName;
        this.localeCode = localeCode;
        this.appVersionName = appVersionName;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // headerStart must be passed to endObjectHeader after the last field to close this object.
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        // Each id below must match the case label MetadataParcelCreator uses for the same field.
        ParcelWriter.writeStringField(parcel, 2, this.name, false);
        ParcelWriter.writeStringField(parcel, 3, this.origin, false);
        ParcelWriter.writeStringField(parcel, 4, this.appId, false);
        ParcelWriter.writeStringField(parcel, 5, this.eventName, false);
        ParcelWriter.writeLongField(parcel, 6, this.createdTimestamp);
        ParcelWriter.writeLongField(parcel, 7, this.triggerTimestamp);
        ParcelWriter.writeStringField(parcel, 8, this.triggerEventName, false);
        ParcelWriter.writeBooleanField(parcel, 9, this.active);
        ParcelWriter.writeBooleanField(parcel, 10, this.visible);
        // timeToLive is written after visible, matching its position in the reading constructor's
        // argument list.
        ParcelWriter.writeLongField(parcel, 11, this.timeToLive);
        ParcelWriter.writeStringField(parcel, 12, this.timedOutEventName, false);
        ParcelWriter.writeLongField(parcel, 13, this.timedOutEventTimestamp);
        ParcelWriter.writeLongField(parcel, 14, this.triggerTimeout);
        // The only int write; every other numeric field is written as a long.
        ParcelWriter.writeIntField(parcel, 15, this.valueCount);
        ParcelWriter.writeBooleanField(parcel, 16, this.triggerConditionMet);
        // Id 18 follows 16 directly, and id 21 follows 19 directly.
        ParcelWriter.writeBooleanField(parcel, 18, this.conditionDisabled);
        ParcelWriter.writeStringField(parcel, 19, this.parameterName, false);
        // The Boolean-object writer is used because boolValue is a nullable Boolean, not a
        // primitive.
        ParcelWriter.writeBooleanObjectField(parcel, 21, this.boolValue, false);
        ParcelWriter.writeLongField(parcel, 22, this.timeoutTimestamp);
        ParcelWriter.writeStringListField(parcel, 23, this.timeline, false);
        ParcelWriter.writeStringField(parcel, 24, this.timeoutEvent, false);
        ParcelWriter.writeStringField(parcel, 25, this.packageName, false);
        ParcelWriter.writeStringField(parcel, 26, this.localeCode, false);
        ParcelWriter.writeStringField(parcel, 27, this.appVersionName, false);
        ParcelWriter.endObjectHeader(parcel, headerStart);
    }
}
