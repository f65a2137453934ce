/*
 * Bundles a DefaultUser with its SessionParams and multi-factor info and writes them as parcel
 * fields 1 to 3. The one-argument constructor derives SessionParams from the user's provider
 * profiles and copies the user's mfaInfo, while the three-argument constructor stores its
 * arguments as given without null checks.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.connection.Preconditions;
import app.auth.credential.OAuthCredential2;
import app.parcel.ParcelWriter;
import app.parcel.SafeParcelable;

public final class UserSession implements SafeParcelable {
    public static final Parcelable.Creator<UserSession> CREATOR = new AuthResultCreator();
    @NonNull
    public DefaultUser user;
    @Nullable
    public SessionParams additionalInfo;
    @Nullable
    public OAuthCredential2 mfaInfo;

    public UserSession(DefaultUser user) {
        this.user = Preconditions.checkNotNull(user);
        List providerInfos = user.getProviderInfos();
        additionalInfo = null;
        // No break: each provider with non-empty raw user info overwrites the previous match, so
        // with two such providers A then B, B's id and text are used.
        for (int i = 0; i < providerInfos.size(); i++) {
            if (!TextUtils.isEmpty(((ProviderUserInfo) providerInfos.get(i)).getRawUserInfo())) {
                additionalInfo = new SessionParams(((ProviderUserInfo) providerInfos.get(i)).getProviderId(), ((ProviderUserInfo) providerInfos.get(i)).getRawUserInfo(), user.isEmailVerified());
            }
        }
        // When no provider carries raw user info, only the email-verified flag is recorded.
        if (additionalInfo == null) {
            additionalInfo = new SessionParams(user.isEmailVerified());
        }
        mfaInfo = user.getMfaInfo();
    }

    public UserSession(
            @NonNull DefaultUser user,
            @Nullable SessionParams additionalInfo,
            @Nullable OAuthCredential2 mfaInfo) {
        this.user = user;
        this.additionalInfo = additionalInfo;
        this.mfaInfo = mfaInfo;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelableField(parcel, 1, user, i, false);
        ParcelWriter.writeParcelableField(parcel, 2, additionalInfo, i, false);
        ParcelWriter.writeParcelableField(parcel, 3, mfaInfo, i, false);
        ParcelWriter.endObjectHeader(parcel, beginObjectHeader);
    }
}
