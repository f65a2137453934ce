/*
 * Parcelable value pairing a status code with an enabled flag, with equality and hashing on both
 * fields. It is written with a header followed by two numbered fields, and IntBoolPairCreator
 * reads it back.
 */
package cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.connection.ObjectUtils;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

public final class CastStatus extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<CastStatus> CREATOR;
    public final boolean enabled;
    public final int statusCode;
    
    static {
        CREATOR = new IntBoolPairCreator();
    }
    
    /**
     * Argument order is code then flag, the reverse of the field declarations.
     */
    public CastStatus(final int statusCode, final boolean enabled) {
        this.statusCode = statusCode;
        this.enabled = enabled;
    }
    
    @Override
    public final boolean equals(@Nullable final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CastStatus)) {
            return false;
        }
        final CastStatus castStatus = (CastStatus)o;
        // Two instances are equal only when both the code and the flag match, which keeps equals
        // consistent with hashCode below.
        return this.statusCode == castStatus.statusCode && this.enabled == castStatus.enabled;
    }
    
    @Override
    public final int hashCode() {
        return ObjectUtils.hashAll(this.statusCode, this.enabled);
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The header start position is kept so endObjectHeader can record the total length,
        // letting a reader skip to the end.
        final int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        // Field ids 2 and 3 must match the ids the creator reads.
        ParcelWriter.writeIntField(parcel, 2, this.statusCode);
        ParcelWriter.writeBooleanField(parcel, 3, this.enabled);
        ParcelWriter.endObjectHeader(parcel, beginObjectHeader);
    }
}
