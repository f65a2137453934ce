/*
 * Carries a result code and an account payload across a binder as a safe parcel. writeToParcel
 * writes them and CallbackResultCreator reads them back under the matching field ids 1 and 2.
 */
package signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.AccountInfo;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

/**
 * Represents the request sent with {@link SignInServiceProxy#signIn}.
 */
public final class CallbackResult extends AbstractSafeParcelable {
    public final static Parcelable.Creator<CallbackResult> CREATOR = new CallbackResultCreator();

    public final int code;

    /**
     * Represents the account payload of the request.
     */
    public final AccountInfo payload;

    public CallbackResult(int resultCode, AccountInfo payload) {
        code = resultCode;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header start is kept so endObjectHeader can record the object's size once both
        // fields are written; the two calls must bracket every field write.
        int beginParcel = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeIntField(dest, 1, code);
        ParcelWriter.writeParcelableField(dest, 2, payload, flags, false);
        ParcelWriter.endObjectHeader(dest, beginParcel);
    }
}
