/*
 * Holds one logged event as name, parameters, origin and timestamp, and can be sent or stored as a
 * parcel.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;

/** One logged event: its name, parameters, origin and time. */
public final class EventParcel extends AbstractSafeParcelable {
    /**
     * The same creator class writes and reads the parcel, so their field order stays in step.
     */
    public static final Parcelable.Creator<EventParcel> CREATOR = new InstallReferrerParcelCreator();

    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;

    public EventParcel(String name, EventParams params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        InstallReferrerParcelCreator.writeToParcel(this, parcel, flags);
    }

    @Override
    public final String toString() {
        // Leaves out the timestamp.
        return "origin=" + origin + ",name=" + name + ",params=" + params;
    }
}
