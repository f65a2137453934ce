/*
 * Holds one provider's view of a user (ids, display name, photo, email, phone, verification flag
 * and raw profile text) and serializes it to JSON and to parcel fields 1 to 8. It can be filled
 * field by field, from a UserInfoData, or from a VerifyRequest, which always yields the provider
 * id "firebase" that DefaultUser.linkProviders treats as primary. photoUri is derived from
 * photoUrl and is not written to the parcel, so only the string survives parceling.
 */
package app.auth;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import auth.internal.AuthRuntimeException;
import auth.internal.UserInfoData;
import auth.internal.VerifyRequest;
import app.connection.Preconditions;
import app.auth.credential.AuthTokenProvider;
import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProviderUserInfo extends AbstractSafeParcelable implements AuthTokenProvider {
    public static final Parcelable.Creator<ProviderUserInfo> CREATOR = new ProviderInfoCreator();
    @NonNull
    public final String userId;
    @NonNull
    public final String providerId;
    @Nullable
    public final String displayName;
    /**
     * Kept in step with photoUri; both stay null when no photo is given.
     */
    @Nullable
    public String photoUrl;
    @Nullable
    public final String email;
    @Nullable
    public final String phoneNumber;
    /**
     * UserSession turns a non-empty value into SessionParams; always null for the VerifyRequest
     * constructor.
     */
    @Nullable
    public final String rawUserInfo;
    public final boolean emailVerified;
    @Nullable
    public Uri photoUri;

    public ProviderUserInfo(@NonNull String userId, @NonNull String providerId, @Nullable String email, @Nullable String phoneNumber, @Nullable String displayName, @Nullable String photoUrl, boolean emailVerified, @Nullable String rawUserInfo) {
        this.userId = userId;
        this.providerId = providerId;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        // An empty or null url leaves photoUri null instead of parsing an empty Uri.
        if (!TextUtils.isEmpty(photoUrl)) {
            this.photoUri = Uri.parse(this.photoUrl);
        }
        this.emailVerified = emailVerified;
        this.rawUserInfo = rawUserInfo;
    }

    public ProviderUserInfo(UserInfoData userInfoData) {
        Preconditions.checkNotNull(userInfoData);
        userId = userInfoData.getUserId();
        // The provider id must be non-empty; the user id is not checked, and emailVerified is
        // always false on this path.
        providerId = Preconditions.checkNotEmpty(userInfoData.getProviderId());
        displayName = userInfoData.getDisplayName();
        Uri uri = userInfoData.getPhotoUri();
        if (uri != null) {
            photoUrl = uri.toString();
            photoUri = uri;
        }
        email = userInfoData.getEmail();
        phoneNumber = userInfoData.getPhoneNumber();
        emailVerified = false;
        rawUserInfo = userInfoData.getRawUserInfo();
    }

    public ProviderUserInfo(VerifyRequest verifyRequest, String value) {
        Preconditions.checkNotNull(verifyRequest);
        Preconditions.checkNotEmpty("firebase");
        // The user id must be non-empty here, while the provider id is fixed to "firebase".
        userId = Preconditions.checkNotEmpty(verifyRequest.getUserId());
        providerId = "firebase";
        email = verifyRequest.getEmail();
        displayName = verifyRequest.getDisplayName();
        Uri uri = verifyRequest.getPhotoUri();
        if (uri != null) {
            photoUrl = uri.toString();
            photoUri = uri;
        }
        // Unlike the UserInfoData path, the verification flag comes from the request.
        emailVerified = verifyRequest.isEmailVerified();
        phoneNumber = verifyRequest.getPhoneNumber();
        rawUserInfo = null;
    }

    @Nullable
    public final String getRawUserInfo() {
        return rawUserInfo;
    }

    @Override
    @NonNull
    public final String getProviderId() {
        return providerId;
    }

    @Nullable
    public final String getDisplayName() {
        return displayName;
    }

    @Nullable
    public final String getEmail() {
        return email;
    }

    @Nullable
    public final String getPhoneNumber() {
        return phoneNumber;
    }

    @Nullable
    public final String toJson() {
        // putOpt skips null values, so absent optional fields produce no key at all, while
        // isEmailVerified is always present; a JSONException is logged and rethrown as
        // AuthRuntimeException, so the method returns a string or throws.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("userId", userId);
            jsonObject.putOpt("providerId", providerId);
            jsonObject.putOpt("displayName", displayName);
            jsonObject.putOpt("photoUrl", photoUrl);
            jsonObject.putOpt("email", email);
            jsonObject.putOpt("phoneNumber", phoneNumber);
            jsonObject.putOpt("isEmailVerified", emailVerified);
            jsonObject.putOpt("rawUserInfo", rawUserInfo);
            return jsonObject.toString();
        } catch (JSONException e) {
            Log.d("DefaultAuthUserInfo", "Failed to jsonify this object");
            throw new AuthRuntimeException(e);
        }
    }

    @NonNull
    public final String getUserId() {
        return userId;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // Ids 1 to 8 are fixed and a reader matches on them, so renumbering breaks existing
        // parcels.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeStringField(parcel, 1, userId, false);
        ParcelWriter.writeStringField(parcel, 2, providerId, false);
        ParcelWriter.writeStringField(parcel, 3, displayName, false);
        ParcelWriter.writeStringField(parcel, 4, photoUrl, false);
        ParcelWriter.writeStringField(parcel, 5, email, false);
        ParcelWriter.writeStringField(parcel, 6, phoneNumber, false);
        ParcelWriter.writeBooleanField(parcel, 7, emailVerified);
        ParcelWriter.writeStringField(parcel, 8, rawUserInfo, false);
        ParcelWriter.endObjectHeader(parcel, beginObjectHeader);
    }
}
