package auth.internal;

import androidx.annotation.Nullable;

/**
 * Server answer to a phone sign-in: the tokens and whether the account is new, or, when the
 * number belongs to another account, the phone number and a temporary proof to retry with.
 */
public final class BundleRequest {
    @Nullable public final String idToken;
    @Nullable public final String refreshToken;
    public final long expiresIn;
    public final boolean isNewUser;
    @Nullable public final String phoneNumber;
    @Nullable public final String temporaryProof;

    public BundleRequest(@Nullable String idToken, @Nullable String refreshToken, long expiresIn, boolean isNewUser,
                         @Nullable String phoneNumber, @Nullable String temporaryProof) {
        this.idToken = idToken;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
        this.isNewUser = isNewUser;
        this.phoneNumber = phoneNumber;
        this.temporaryProof = temporaryProof;
    }

    @Nullable
    public final String getAccessToken() {
        return idToken;
    }

    @Nullable
    public final String getRefreshToken() {
        return refreshToken;
    }

    public final long getExpiresIn() {
        return expiresIn;
    }

    public final Boolean isNewUser() {
        return isNewUser;
    }

    @Nullable
    public final String getSessionInfo() {
        return phoneNumber;
    }

    @Nullable
    public final String getError() {
        return temporaryProof;
    }
}
