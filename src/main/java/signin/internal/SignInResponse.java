/*
 * Carries the outcome of a sign-in attempt as a Result: two integer codes and optional Intent
 * data. They are parcelled as safe-parcel fields 1 to 3 and decoded by SignInResponseCreator.
 */
package signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import app.api.Result;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

/**
 * Represents a response after attempting to sign in.
 */
public final class SignInResponse extends AbstractSafeParcelable implements Result {
    public final static Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();
    /**
     * Parcel field 1; 2 by default.
     */
    public final int statusCode;

    /**
     * The result of signing in; 0 means success.
     */
    public int resultCode;

    /**
     * Additional data to retrieve after signing in.
     */
    @Nullable
    public Intent resultData;

    public SignInResponse() {
        this(2, 0, null);
    }

    /**
     * The first argument is stored in statusCode and the second in resultCode, so the no-argument
     * form gives statusCode 2 and resultCode 0. SignInResponseCreator passes field 1 then field 2,
     * which keeps the round trip aligned.
     */
    public SignInResponse(int resultCode, int statusCode, @Nullable Intent resultData) {
        this.statusCode = resultCode;
        this.resultCode = statusCode;
        this.resultData = resultData;
    }

    @Override
    public final Status getStatus() {
        // Only resultCode matters here: 0 yields status 0, and any other value yields 16.
        if (resultCode == 0) {
            return new Status(0);
        }
        return new Status(16);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginParcel = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeIntField(parcel, 1, statusCode);
        ParcelWriter.writeIntField(parcel, 2, resultCode);
        ParcelWriter.writeParcelableField(parcel, 3, resultData, flags, false);
        ParcelWriter.endObjectHeader(parcel, beginParcel);
    }
}
