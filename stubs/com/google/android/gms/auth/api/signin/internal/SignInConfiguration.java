// Stand-in for Google Play services' SignInConfiguration: the calling package and the options of
// a sign-in, handed to SignInHubActivity under the "config" extra (app.signin.SignInUtils) and
// parcelled through app.signin.SignInConfigurationCreator (field ids 2 and 5).
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;
import app.signin.SignInConfigurationCreator;

public final class SignInConfiguration extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInConfiguration> CREATOR = new SignInConfigurationCreator();

    public final String packageName;
    public final GoogleSignInOptions options;

    public SignInConfiguration(String packageName, GoogleSignInOptions options) {
        this.packageName = packageName;
        this.options = options;
    }

    public GoogleSignInOptions getOptions() {
        return options;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeStringField(dest, 2, packageName, false);
        ParcelWriter.writeParcelableField(dest, 5, options, flags, false);
        ParcelWriter.endObjectHeader(dest, start);
    }
}
