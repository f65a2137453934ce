/*
 * Parcelable that carries a version, a result code and an extras Bundle. writeToParcel emits them
 * as fields 1, 2 and 3, and ResponseCreator, reached through CREATOR, reads those same field
 * numbers back.
 */
package app.signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

public class ResponseBundle extends AbstractSafeParcelable {

    public final int version;
    public int resultCode;
    public Bundle extras;

    @NonNull
    public static final Parcelable.Creator<ResponseBundle> CREATOR = new ResponseCreator();

    public ResponseBundle(final int version, final int resultCode, final Bundle extras) {
        this.version = version;
        this.resultCode = resultCode;
        this.extras = extras;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    @Override
    public final void writeToParcel(@NonNull final Parcel dest, final int flags) {
        // The position returned by beginObjectHeader is handed to endObjectHeader, so those two
        // calls must bracket all the field writes.
        final int beginObjectHeader = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeIntField(dest, 1, this.version);
        ParcelWriter.writeIntField(dest, 2, this.getResultCode());
        ParcelWriter.writeBundleField(dest, 3, this.extras, false);
        ParcelWriter.endObjectHeader(dest, beginObjectHeader);
    }
}
