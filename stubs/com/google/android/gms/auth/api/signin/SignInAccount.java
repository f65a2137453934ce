// Stand-in for Google Play services' SignInAccount: a Google account with its email and user id,
// parcelled through signin.SignInAccountWrapperCreator (field ids 4, 7 and 8).
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;
import signin.SignInAccountWrapperCreator;

public class SignInAccount extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInAccount> CREATOR = new SignInAccountWrapperCreator();

    public final String email;
    @Nullable public final GoogleSignInAccount googleSignInAccount;
    public final String userId;

    public SignInAccount(String email, @Nullable GoogleSignInAccount googleSignInAccount, String userId) {
        // Null or empty email and userId are kept as given in this stub, whereas Google Play
        // services' SignInAccount requires both to be non-empty and throws otherwise.
        this.email = email;
        this.googleSignInAccount = googleSignInAccount;
        this.userId = userId;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeStringField(dest, 4, email, false);
        ParcelWriter.writeParcelableField(dest, 7, googleSignInAccount, flags, false);
        ParcelWriter.writeStringField(dest, 8, userId, false);
        ParcelWriter.endObjectHeader(dest, start);
    }
}
