/*
 * Holds a list of scope strings and an optional error text as a sign-in API Result. Both are
 * parcelled as safe-parcel fields 1 and 2 and decoded by ScopeResultCreator.
 */
package signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import java.util.List;

import app.api.Result;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

/**
 * Represents a Sign In API result holding a list of scopes.
 */
public final class ScopeResult extends AbstractSafeParcelable implements Result {
    public final static Parcelable.Creator<ScopeResult> CREATOR = new ScopeResultCreator();

    /**
     * Represents a list of scopes.
     */
    public final List<String> scopes;

    @Nullable
    public final String error;

    public ScopeResult(List<String> scopes, @Nullable String error) {
        this.scopes = scopes;
        this.error = error;
    }

    @Override
    public final Status getStatus() {
        // The status depends only on whether error is null: null gives status 0, and any error
        // text, whatever it says, gives 16. The scopes list is not consulted.
        if (error == null) {
            return new Status(0);
        }
        return new Status(16);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginParcel = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeStringListField(parcel, 1, scopes, false);
        ParcelWriter.writeStringField(parcel, 2, error, false);
        ParcelWriter.endObjectHeader(parcel, beginParcel);
    }
}
