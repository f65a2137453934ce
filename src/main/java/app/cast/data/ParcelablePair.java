/*
 * An immutable pair of two nullable TripleFloat values. It compares and hashes by both elements,
 * and writes them to a parcel as fields 2 and 3. DualMediaCreator is the creator that reads it
 * back.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import cast.media.ArrayUtils;

import app.connection.ObjectUtils;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

public final class ParcelablePair extends AbstractSafeParcelable {
    @Nullable
    public final TripleFloat first;
    @Nullable
    public final TripleFloat second;

    public static final Parcelable.Creator<ParcelablePair> CREATOR = new DualMediaCreator();

    public ParcelablePair(@Nullable TripleFloat first, @Nullable TripleFloat second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(@Nullable Object oj) {
        if (this == oj) {
            return true;
        }
        if (!(oj instanceof ParcelablePair)) {
            return false;
        }
        ParcelablePair pair = (ParcelablePair) oj;
        // The elements are compared in order, so the pairs (a, b) and (b, a) are unequal unless a
        // equals b.
        return ArrayUtils.areObjectsEqual(this.first, pair.first) &&
                ArrayUtils.areObjectsEqual(this.second, pair.second);
    }

    @Override
    public final int hashCode() {
        // Both elements feed the hash in the same order that equals checks them, and either may be
        // null.
        return ObjectUtils.hashAll(this.first, this.second);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The position returned by beginObjectHeader has to reach endObjectHeader after both
        // fields are written, and nothing may be written after that call.
        int startPos = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeParcelableField(out, 2, this.first, flags, false);
        ParcelWriter.writeParcelableField(out, 3, this.second, flags, false);
        ParcelWriter.endObjectHeader(out, startPos);
    }
}
