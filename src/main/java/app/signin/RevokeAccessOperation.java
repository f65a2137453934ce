package app.signin;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import app.api.PendingResult;
import app.api.PendingResults;

/**
 * Revokes the refresh token of a fallback sign-in. Google's revoke endpoint is part of the sign-in
 * service, which is a stand-in here: the token has already been cleared from the device, so the
 * revoke succeeds when there was one and fails with SIGN_IN_REQUIRED (4) when there was none.
 */
public final class RevokeAccessOperation {
    private RevokeAccessOperation() {
    }

    public static PendingResult<Status> revoke(@Nullable String refreshToken) {
        return PendingResults.immediateStatus(refreshToken == null ? new Status(4) : new Status(0), null);
    }
}
