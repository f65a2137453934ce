/*
 * Wraps an Intent as a safe-parcelable object. The Intent is written as field 1 inside an object
 * header. IntentWrapperCreator reads it back from field 1.
 */
package cast.ipc;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

public final class IntentWrapper extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<IntentWrapper> CREATOR = new IntentWrapperCreator();
    @NonNull
    public Intent intent;

    public IntentWrapper(@NonNull Intent intent) {
        this.intent = intent;
    }

    @NonNull
    public Intent getIntent() {
        return this.intent;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The position returned here is handed back to endObjectHeader, so the field write must
        // stay between the two calls.
        int headerPos = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeParcelableField(dest, 1, this.intent, flags, false);
        ParcelWriter.endObjectHeader(dest, headerPos);
    }
}
