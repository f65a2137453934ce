/*
 * Holds one conditional user property (its name, origin, value, creation time, active flag,
 * trigger event name and timeout, time-to-live, and the events for timeout, trigger and expiry)
 * and serializes it into an Android Parcel. writeToParcel writes each field under its own numeric
 * id, from 2 to 12, between a header opened by beginObjectHeader and closed by endObjectHeader.
 * The copy constructor assigns each field from the source object, so a copy refers to the same
 * UserAttributeParcel and EventParcel objects as its source. MeasurementServiceClient uses that
 * copy to hand a snapshot to a queued task.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.connection.Preconditions;
import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

public final class ConditionalUserPropertyParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConditionalUserPropertyParcel> CREATOR = new PayloadCreator();
    @Nullable
    public String name;
    public String origin;
    public long creationTimestamp;
    public UserAttributeParcel value;
    public boolean active;
    @Nullable
    public String triggerEventName;
    @Nullable
    public final EventParcel timedOutEvent;
    public long triggerTimeout;
    @Nullable
    public EventParcel triggerEvent;
    public final long timeToLive;
    @Nullable
    public final EventParcel expiredEvent;

    /**
     * Parameter order differs from field order: the value object comes third and the creation
     * timestamp fourth. The three longs are, in order, the creation timestamp, the trigger timeout
     * and the time-to-live.
     */
    public ConditionalUserPropertyParcel(@Nullable String str, String str2, UserAttributeParcel userAttributeParcel, long j, boolean z, @Nullable String str3, @Nullable EventParcel eventParcel, long j2, @Nullable EventParcel eventParcel2, long j3, @Nullable EventParcel eventParcel3) {
        this.name = str;
        this.origin = str2;
        this.value = userAttributeParcel;
        this.creationTimestamp = j;
        this.active = z;
        this.triggerEventName = str3;
        this.timedOutEvent = eventParcel;
        this.triggerTimeout = j2;
        this.triggerEvent = eventParcel2;
        this.timeToLive = j3;
        this.expiredEvent = eventParcel3;
    }

    /**
     * Fails fast on a null source through Preconditions.checkNotNull. The string and long fields
     * are copied by value and the parcel fields by reference, so changing the copy's name later
     * leaves the source unchanged.
     */
    public ConditionalUserPropertyParcel(ConditionalUserPropertyParcel conditionalUserPropertyParcel) {
        Preconditions.checkNotNull(conditionalUserPropertyParcel);
        this.name = conditionalUserPropertyParcel.name;
        this.origin = conditionalUserPropertyParcel.origin;
        this.value = conditionalUserPropertyParcel.value;
        this.creationTimestamp = conditionalUserPropertyParcel.creationTimestamp;
        this.active = conditionalUserPropertyParcel.active;
        this.triggerEventName = conditionalUserPropertyParcel.triggerEventName;
        this.timedOutEvent = conditionalUserPropertyParcel.timedOutEvent;
        this.triggerTimeout = conditionalUserPropertyParcel.triggerTimeout;
        this.triggerEvent = conditionalUserPropertyParcel.triggerEvent;
        this.timeToLive = conditionalUserPropertyParcel.timeToLive;
        this.expiredEvent = conditionalUserPropertyParcel.expiredEvent;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position must be passed back to endObjectHeader so the header can record
        // the object's size. The field ids below must stay stable for anything that reads this
        // layout.
        int l = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeStringField(parcel, 2, this.name, false);
        ParcelWriter.writeStringField(parcel, 3, this.origin, false);
        ParcelWriter.writeParcelableField(parcel, 4, this.value, i, false);
        ParcelWriter.writeLongField(parcel, 5, this.creationTimestamp);
        ParcelWriter.writeBooleanField(parcel, 6, this.active);
        ParcelWriter.writeStringField(parcel, 7, this.triggerEventName, false);
        ParcelWriter.writeParcelableField(parcel, 8, this.timedOutEvent, i, false);
        ParcelWriter.writeLongField(parcel, 9, this.triggerTimeout);
        ParcelWriter.writeParcelableField(parcel, 10, this.triggerEvent, i, false);
        ParcelWriter.writeLongField(parcel, 11, this.timeToLive);
        ParcelWriter.writeParcelableField(parcel, 12, this.expiredEvent, i, false);
        ParcelWriter.endObjectHeader(parcel, l);
    }
}
