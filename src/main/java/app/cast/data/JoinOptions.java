/*
 * Holds a single int connection type as a parcelable value: equality and hash use only that int,
 * toString maps it to a label, and writeToParcel stores it as field 2 inside an object header.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.connection.ObjectUtils;
import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

public final class JoinOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<JoinOptions> CREATOR = new SingleIntCreator();
    public final int connectionType;

    public JoinOptions() {
        // The no-argument form uses type 0, which toString prints as STRONG.
        this(0);
    }

    public JoinOptions(int connectionType) {
        this.connectionType = connectionType;
    }

    /**
     * Returns whether this JoinOptions is equal to the other options.
     */
    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof JoinOptions)) {
            return false;
        }
        final JoinOptions that = (JoinOptions) obj;
        // Two options are equal exactly when their connection types match, which agrees with
        // hashCode, since that hashes only the same int.
        return this.connectionType == that.connectionType;
    }

    @Override
    public final int hashCode() {
        return ObjectUtils.hashAll(this.connectionType);
    }

    @Override
    public final String toString() {
        final String connectionTypeString;
        // Only 0 and 2 have labels; any other value, such as 1 or -5, prints as
        // joinOptions(connectionType=UNKNOWN).
        switch (connectionType) {
            case 0:
                connectionTypeString = "STRONG";
                break;

            case 2:
                connectionTypeString = "INVISIBLE";
                break;

            default:
                connectionTypeString = "UNKNOWN";
                break;
        }

        return String.format("joinOptions(connectionType=%s)", connectionTypeString);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here must be passed to endObjectHeader after every field is
        // written.
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeIntField(dest, 2, connectionType);
        ParcelWriter.endObjectHeader(dest, start);
    }
}
