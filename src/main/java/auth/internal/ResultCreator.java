/*
 * Rebuilds a SessionResult from a Parcel by walking its field headers up to the object's end
 * position.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/** Creates SessionResult instance from Parcel. */
public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectEnd(parcel);
        String sessionId = null;
        ProviderTokens sessionInfo = null;
        // Field 1 is the session id and field 2 the ProviderTokens. Other ids are skipped, so
        // unknown fields do not stop reading, and absent fields stay null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                sessionId = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                sessionInfo = SafeParcelReader.createParcelable(parcel, header, ProviderTokens.CREATOR);
            }
        }
        // Checks that reading stopped at the recorded end rather than past it.
        SafeParcelReader.checkNoOverread(parcel, end);
        return new SessionResult(sessionId, sessionInfo);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SessionResult[i];
    }
}
