/*
 * Holds three float values as a parcelable value object. It writes them to a parcel as field ids 2
 * through 4, and its CREATOR handles reading. equals and hashCode compare and hash the same three
 * floats.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.connection.ObjectUtils;
import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

public final class TripleFloat extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TripleFloat> CREATOR = new Vector3Creator();
    public final float first;
    public final float second;
    public final float third;

    public TripleFloat(float first, float second, float third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TripleFloat)) {
            return false;
        }
        TripleFloat triple = (TripleFloat) obj;
        // Uses float ==, so 0.0f equals -0.0f, while a NaN field makes two distinct instances
        // unequal.
        return this.first == triple.first && this.second == triple.second && this.third == triple.third;
    }

    public final int hashCode() {
        // Adding 0.0f turns -0.0f into 0.0f, so values that == treats as equal also hash equally.
        // For example, (-0f, 1f, 2f) and (0f, 1f, 2f) give the same hash.
        return ObjectUtils.hashAll(this.first + 0.0f, this.second + 0.0f, this.third + 0.0f);
    }

    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeFloatField(dest, 2, this.first);
        ParcelWriter.writeFloatField(dest, 3, this.second);
        ParcelWriter.writeFloatField(dest, 4, this.third);
        ParcelWriter.endObjectHeader(dest, header);
    }
}
