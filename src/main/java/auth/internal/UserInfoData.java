/*
 * Parcelable record of one provider linked to an account, with seven optional strings.
 * writeToParcel stores them under field ids 2 to 8, and UserInfoCreator reads them back.
 * UserFactory wraps each one in a ProviderUserInfo when it builds the signed-in user.
 */
package auth.internal;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

/**
 * One linked provider of an account as the server lists it.
 */
public final class UserInfoData extends AbstractSafeParcelable {
    /**
     * Must read the same field ids that writeToParcel writes, or values land in the wrong fields.
     */
    public static final Parcelable.Creator<UserInfoData> CREATOR = new UserInfoCreator();
    @Nullable public final String userId;
    @Nullable public final String providerId;
    @Nullable public final String displayName;
    /**
     * Kept as a raw string; getPhotoUri parses it again on each call.
     */
    @Nullable public final String photoUrl;
    @Nullable public final String email;
    @Nullable public final String phoneNumber;
    @Nullable public final String rawUserInfo;

    public UserInfoData(@Nullable String userId, @Nullable String providerId, @Nullable String displayName, @Nullable String photoUrl,
                        @Nullable String email, @Nullable String phoneNumber, @Nullable String rawUserInfo) {
        this.userId = userId;
        this.providerId = providerId;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.rawUserInfo = rawUserInfo;
    }

    @Nullable public final String getUserId() { return userId; }
    @Nullable public final String getProviderId() { return providerId; }
    @Nullable public final String getDisplayName() { return displayName; }
    @Nullable public final String getEmail() { return email; }
    @Nullable public final String getPhoneNumber() { return phoneNumber; }
    @Nullable public final String getRawUserInfo() { return rawUserInfo; }

    @Nullable
    public final Uri getPhotoUri() {
        // A null or empty URL gives null instead of a Uri; any other text, even a blank one such
        // as a single space, is passed to Uri.parse as it is.
        return TextUtils.isEmpty(photoUrl) ? null : Uri.parse(photoUrl);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel);
        // Ids follow the field order: 2 user id, 3 provider id, 4 display name, 5 photo URL, 6
        // email, 7 phone number, 8 raw user info.
        ParcelWriter.writeStringField(parcel, 2, userId, false);
        ParcelWriter.writeStringField(parcel, 3, providerId, false);
        ParcelWriter.writeStringField(parcel, 4, displayName, false);
        ParcelWriter.writeStringField(parcel, 5, photoUrl, false);
        ParcelWriter.writeStringField(parcel, 6, email, false);
        ParcelWriter.writeStringField(parcel, 7, phoneNumber, false);
        ParcelWriter.writeStringField(parcel, 8, rawUserInfo, false);
        ParcelWriter.endObjectHeader(parcel, header);
    }
}
