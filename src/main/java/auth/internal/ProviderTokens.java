/*
 * Holds the tokens of one identity-provider sign-in or link, built by the constructor or read from
 * a Parcel by CREATOR and written back by writeToParcel. Parcel ids 1 to 9 follow the
 * constructor's parameter order, id 10 is the signed-in user's ID token and id 11 is
 * returnSecureToken. userIdToken and returnSecureToken are the only fields that can change after
 * construction, through the chaining setters.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;
import app.parcel.SafeParcelReader;

/**
 * A sign-in request with an identity provider's tokens: the provider, its ID and access tokens,
 * a token secret, an auth code, a pending token, a nonce and the tenant. For linking, the ID token
 * of the signed-in user goes along.
 */
public final class ProviderTokens extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ProviderTokens> CREATOR = new Parcelable.Creator<ProviderTokens>() {
        @Override
        public ProviderTokens createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.readObjectEnd(parcel);
            // Eleven slots so a field id can index the array directly; slot 0 stays unused, and
            // any id not found in the parcel leaves its slot null.
            String[] values = new String[11];
            // returnSecureToken is true unless the parcel holds id 11, matching the field's own
            // default.
            boolean returnSecureToken = true;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                if (id >= 1 && id <= 10) {
                    // For example, a header with id 3 fills values[3], which becomes providerId in
                    // the constructor call below.
                    values[id] = SafeParcelReader.createString(parcel, header);
                } else if (id == 11) {
                    returnSecureToken = SafeParcelReader.readBoolean(parcel, header);
                } else {
                    // Ids outside 1 to 11 are skipped, so a parcel with extra fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.checkNoOverread(parcel, end);
            // Ids 1 to 9 map onto idToken, accessToken, providerId, email, tokenSecret, authCode,
            // pendingToken, nonce and tenantId in that order; userIdToken and returnSecureToken
            // are set afterwards because the constructor takes neither.
            ProviderTokens tokens = new ProviderTokens(values[1], values[2], values[3], values[4], values[5], values[6], values[7], values[8], values[9]);
            tokens.userIdToken = values[10];
            tokens.returnSecureToken = returnSecureToken;
            return tokens;
        }

        @Override
        public ProviderTokens[] newArray(int size) {
            return new ProviderTokens[size];
        }
    };

    @Nullable public final String idToken;
    @Nullable public final String accessToken;
    @Nullable public final String providerId;
    @Nullable public final String email;
    @Nullable public final String tokenSecret;
    @Nullable public final String authCode;
    @Nullable public final String pendingToken;
    @Nullable public final String nonce;
    @Nullable public final String tenantId;
    @Nullable public String userIdToken;
    public boolean returnSecureToken = true;

    public ProviderTokens(@Nullable String idToken, @Nullable String accessToken, @Nullable String providerId, @Nullable String email,
                          @Nullable String tokenSecret, @Nullable String authCode, @Nullable String pendingToken,
                          @Nullable String nonce, @Nullable String tenantId) {
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.providerId = providerId;
        this.email = email;
        this.tokenSecret = tokenSecret;
        this.authCode = authCode;
        this.pendingToken = pendingToken;
        this.nonce = nonce;
        this.tenantId = tenantId;
    }

    /**
     * Returns this so it can be chained with setUserIdToken.
     */
    public final ProviderTokens setReturnSecureToken(boolean returnSecureToken) {
        this.returnSecureToken = returnSecureToken;
        return this;
    }

    /** The ID token of the signed-in user the credential is to be linked to. */
    public final ProviderTokens setUserIdToken(@Nullable String userIdToken) {
        this.userIdToken = userIdToken;
        return this;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids here must stay the same as those CREATOR reads, or a round trip through a
        // Parcel moves values into the wrong fields.
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeStringField(parcel, 1, idToken, false);
        ParcelWriter.writeStringField(parcel, 2, accessToken, false);
        ParcelWriter.writeStringField(parcel, 3, providerId, false);
        ParcelWriter.writeStringField(parcel, 4, email, false);
        ParcelWriter.writeStringField(parcel, 5, tokenSecret, false);
        ParcelWriter.writeStringField(parcel, 6, authCode, false);
        ParcelWriter.writeStringField(parcel, 7, pendingToken, false);
        ParcelWriter.writeStringField(parcel, 8, nonce, false);
        ParcelWriter.writeStringField(parcel, 9, tenantId, false);
        ParcelWriter.writeStringField(parcel, 10, userIdToken, false);
        ParcelWriter.writeBooleanField(parcel, 11, returnSecureToken);
        ParcelWriter.endObjectHeader(parcel, header);
    }
}
