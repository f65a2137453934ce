package app.auth;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

/**
 * Turns an error string from the auth server (for example "INVALID_PASSWORD", optionally followed
 * by " : detail") into a Status with the matching auth error code and a readable message.
 */
public final class ErrorMapper {
    public static Status toStatus(@Nullable String serverError) {
        if (TextUtils.isEmpty(serverError)) {
            return new Status(17499, "An internal error has occurred.");
        }
        String code = serverError;
        int split = serverError.indexOf(':');
        if (split > 0) {
            code = serverError.substring(0, split).trim();
        }
        switch (code) {
            case "INVALID_PASSWORD":
                return new Status(17009, "The password is wrong for this email.");
            case "EMAIL_NOT_FOUND":
                return new Status(17011, "There is no account with this email.");
            case "EMAIL_EXISTS":
                return new Status(17007, "This email is already used by another account.");
            case "INVALID_EMAIL":
                return new Status(17008, "The email address is badly formatted.");
            case "WEAK_PASSWORD":
                return new Status(17026, "The password must have at least 6 characters.");
            case "USER_DISABLED":
                return new Status(17005, "This account has been disabled.");
            case "INVALID_IDP_RESPONSE":
                return new Status(17004, "The supplied credential is malformed or has expired.");
            case "TIMEOUT":
                return new Status(17020, "A network error has occurred.");
            case "REQUIRES_SECOND_FACTOR_AUTH":
                return new Status(17078, "A second factor is required to sign in.");
            default:
                return new Status(17499, "An internal error has occurred. [ " + serverError + " ]");
        }
    }
}
