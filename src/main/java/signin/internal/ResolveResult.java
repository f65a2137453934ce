/*
 * Carries a resolve result across a binder: a status code, a ConnectionResult and an optional
 * ResolveAccountRequest. They are written as safe-parcel fields 1 to 3 and read back by
 * ResolveResultCreator with the same ids. SignInCallbacksStub decodes one for transaction code 8
 * and passes it to onResolveResult.
 */
package signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.certificate.ConnectionResult;

import app.connection.ResolveAccountRequest;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

/**
 * Represents the result delivered to {@link SignInServiceCallbacks#onResolveResult}.
 */
public final class ResolveResult extends AbstractSafeParcelable {
    public final static Parcelable.Creator<ResolveResult> CREATOR = new ResolveResultCreator();

    public final int statusCode;


    /**
     * The data to describe the result.
     */
    public final ConnectionResult account;

    @Nullable
    public final ResolveAccountRequest options;


    public ResolveResult(int statusCode, ConnectionResult account, @Nullable ResolveAccountRequest options) {
        this.statusCode = statusCode;
        this.account = account;
        this.options = options;
    }

    public final ConnectionResult getAccount() {
        return account;
    }

    @Nullable
    public final ResolveAccountRequest getOptions() {
        return options;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every field write sits between beginObjectHeader and endObjectHeader, which fills in the
        // object's size at the recorded start so readers can find where it ends.
        int beginParcel = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeIntField(parcel, 1, statusCode);
        ParcelWriter.writeParcelableField(parcel, 2, account, flags, false);
        ParcelWriter.writeParcelableField(parcel, 3, options, flags, false);
        ParcelWriter.endObjectHeader(parcel, beginParcel);
    }
}
