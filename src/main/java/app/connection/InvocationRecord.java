/*
 * Holds one invocation entry: three integer components, start and end times as longs, optional
 * title and summary strings, and two further integers. These are written as safe-parcel fields 1
 * through 9 in that order, and NumericPayloadCreator serves as CREATOR.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.parcel.ParcelWriter;
import app.parcel.AbstractSafeParcelable;

public class InvocationRecord extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<InvocationRecord> CREATOR = new NumericPayloadCreator();
    public final long endTime;
    public final int index;
    public final int level;

    @Nullable
    public final String summary;

    @Nullable
    public final String title;
    public final long startTime;
    public final int major;
    public final int minor;
    public final int patch;

    /**
     * Argument order matches the field ids written by writeToParcel, not the order of the field
     * declarations, so any creator must pass values in this order.
     */
    public InvocationRecord(int major, int minor, int patch, long startTime, long endTime, @Nullable String title, @Nullable String summary, int level, int index) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.summary = summary;
        this.level = level;
        this.index = index;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // Ids 1 to 9 must stay stable, since a reader matches values by field id rather than by
        // position.
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeIntField(parcel, 1, this.major);
        ParcelWriter.writeIntField(parcel, 2, this.minor);
        ParcelWriter.writeIntField(parcel, 3, this.patch);
        ParcelWriter.writeLongField(parcel, 4, this.startTime);
        ParcelWriter.writeLongField(parcel, 5, this.endTime);
        ParcelWriter.writeStringField(parcel, 6, this.title, false);
        ParcelWriter.writeStringField(parcel, 7, this.summary, false);
        ParcelWriter.writeIntField(parcel, 8, this.level);
        ParcelWriter.writeIntField(parcel, 9, this.index);
        ParcelWriter.endObjectHeader(parcel, headerStart);
    }
}
