/*
 * Holds a user's tokens and moves them in two forms: as a safe parcel under field ids 2 to 6, and
 * as JSON through toJson and parse. isValid finds the expiry from the issue time plus the lifetime
 * and compares it with the clock, keeping a five-minute margin. The constructors fill a missing
 * lifetime with 3600 seconds and a missing issue time with the current clock.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;
import app.parcel.SafeParcelReader;

/**
 * A user's tokens: the ID (access) token, the refresh token, the ID token's lifetime in seconds,
 * its type and the time it was issued.
 */
public final class TokenResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TokenResponse> CREATOR = new Parcelable.Creator<TokenResponse>() {
        @Override
        public TokenResponse createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.readObjectEnd(parcel);
            String refreshToken = null;
            String accessToken = null;
            Long expiresIn = null;
            String tokenType = null;
            Long issuedAt = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                // Fields are matched by id, so their order in the parcel does not matter, and
                // unknown ids are skipped.
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2:
                        refreshToken = SafeParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        accessToken = SafeParcelReader.createString(parcel, header);
                        break;
                    case 4:
                        expiresIn = SafeParcelReader.createLongObject(parcel, header);
                        break;
                    case 5:
                        tokenType = SafeParcelReader.createString(parcel, header);
                        break;
                    case 6:
                        issuedAt = SafeParcelReader.createLongObject(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.checkNoOverread(parcel, end);
            // The arguments are reordered here: the access token from field 3 goes first and the
            // refresh token from field 2 second.
            return new TokenResponse(accessToken, refreshToken, expiresIn, tokenType, issuedAt);
        }

        @Override
        public TokenResponse[] newArray(int size) {
            return new TokenResponse[size];
        }
    };

    public final String accessToken;
    public final String refreshToken;
    /**
     * Lifetime in seconds; it is never null after construction.
     */
    public final Long expiresIn;
    public final String tokenType;
    /**
     * Issue time in milliseconds since the epoch; it is never null after construction.
     */
    public final Long issuedAt;

    public TokenResponse(String accessToken, String refreshToken, @Nullable Long expiresIn, String tokenType) {
        // Stamps the issue time with the current clock.
        this(accessToken, refreshToken, expiresIn, tokenType, System.currentTimeMillis());
    }

    public TokenResponse(String accessToken, String refreshToken, @Nullable Long expiresIn, String tokenType, @Nullable Long issuedAt) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        // A null lifetime becomes 3600 seconds, one hour.
        this.expiresIn = expiresIn == null ? 3600L : expiresIn;
        this.tokenType = tokenType;
        this.issuedAt = issuedAt == null ? System.currentTimeMillis() : issuedAt;
    }

    /** Reads tokens written by toJson. */
    public static TokenResponse parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // optString falls back to null for absent keys. optLong gives 0 for an absent lifetime
            // or issue time, and the constructor keeps that 0 because it only replaces null.
            return new TokenResponse(object.optString("access_token", null), object.optString("refresh_token", null),
                    object.optLong("expires_in", 0), object.optString("token_type", null), object.optLong("issued_at", 0));
        } catch (JSONException e) {
            // A JSON parse error is rethrown as an unchecked AuthRuntimeException.
            throw new AuthRuntimeException(e);
        }
    }

    public final String toJson() {
        try {
            JSONObject object = new JSONObject();
            // In org.json, putting a null value removes the key, so a null token is simply left
            // out of the JSON.
            object.put("refresh_token", refreshToken);
            object.put("access_token", accessToken);
            object.put("expires_in", expiresIn);
            object.put("token_type", tokenType);
            object.put("issued_at", issuedAt);
            return object.toString();
        } catch (JSONException e) {
            throw new AuthRuntimeException(e);
        }
    }

    /** True while the ID token has more than five minutes left. */
    public final boolean isValid() {
        // Example: a token issued at 1,000,000 ms with a 3600 s lifetime expires at 4,600,000 ms,
        // and with the 300,000 ms margin it counts as valid only while the clock reads below
        // 4,300,000. A null or empty access token is never valid.
        return !TextUtils.isEmpty(accessToken) && System.currentTimeMillis() + 300000L < issuedAt + expiresIn * 1000L;
    }

    public final String getAccessToken() {
        return accessToken;
    }

    public final String getIdToken() {
        // Returns the same value as getAccessToken.
        return accessToken;
    }

    public final String getRefreshToken() {
        return refreshToken;
    }

    public final long getExpiresIn() {
        // Unboxes the field, which the constructor never leaves null.
        return expiresIn;
    }

    public final long getIssuedAt() {
        return issuedAt;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids must match those the CREATOR reads: 2 refresh token, 3 access token, 4
        // lifetime, 5 type, 6 issue time.
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeStringField(parcel, 2, refreshToken, false);
        ParcelWriter.writeStringField(parcel, 3, accessToken, false);
        ParcelWriter.writeLongObjectField(parcel, 4, expiresIn, false);
        ParcelWriter.writeStringField(parcel, 5, tokenType, false);
        ParcelWriter.writeLongObjectField(parcel, 6, issuedAt, false);
        ParcelWriter.endObjectHeader(parcel, header);
    }
}
