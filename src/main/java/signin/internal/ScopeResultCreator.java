/*
 * Decodes ScopeResult objects from their safe-parcel form, reading field 1 as a string list and
 * field 2 as a string.
 */
package signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.parcel.SafeParcelReader;

/**
 * Represents a factory for creating {@link ScopeResult} instances.
 */
public final class ScopeResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int index = SafeParcelReader.readObjectEnd(parcel);

        // Both start null, so a parcel without field 1 produces a ScopeResult whose scopes is null
        // rather than empty, and one without field 2 has status 0.
        ArrayList<String> scopes = null;
        String error = null;

        while (parcel.dataPosition() < index) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    scopes = SafeParcelReader.createStringArrayList(parcel, header);
                    break;
                case 2:
                    error = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Fields with other ids are skipped, so unknown additions pass through without
                    // error.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        SafeParcelReader.checkNoOverread(parcel, index);
        return new ScopeResult(scopes, error);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ScopeResult[size];
    }
}
