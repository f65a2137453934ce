// Stand-in for Google Play services' account picker and sign-in service (not rebuilt here): it
// signs in the account the options name, else the device's first Google account (AccountManager,
// type "com.google"), else an account of its own (OWN_EMAIL). It grants the requested scopes, names
// the user after the email's local part (profile scope) and, when asked, makes an unsigned ID
// token (JWT with "alg":"none") whose claims carry the issuer, the requesting server client id
// (aud), a user id derived from the email (sub), the email (email scope) and the name (profile).
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class PlayServicesSignIn {
    public static final String OWN_EMAIL = "google.user@example.com";
    public static final long TOKEN_LIFETIME_SECS = 3600;

    private PlayServicesSignIn() {
    }

    @NonNull
    public static GoogleSignInAccount signIn(@NonNull Context context, @NonNull GoogleSignInOptions options) {
        String email = pickAccount(context, options);
        String userId = userIdOf(email);
        long now = System.currentTimeMillis() / 1000;
        boolean emailGranted = options.hasScope(GoogleSignInOptions.SCOPE_EMAIL);
        String name = options.hasScope(GoogleSignInOptions.SCOPE_PROFILE) ? email.split("@")[0] : null;
        String idToken = options.isIdTokenRequested()
                ? makeIdToken(options.getServerClientId(), userId, emailGranted ? email : null, name, now) : null;
        return new GoogleSignInAccount(3, userId, idToken, emailGranted ? email : null, name, null, null,
                now + TOKEN_LIFETIME_SECS, userId, options.scopes, null, null);
    }

    static String pickAccount(Context context, GoogleSignInOptions options) {
        if (options.getAccount() != null) {
            return options.getAccount().name;
        }
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        return accounts.length > 0 ? accounts[0].name : OWN_EMAIL;
    }

    /** A stable 21-digit id per email, so a returning user keeps the same id. */
    static String userIdOf(String email) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
            return new BigInteger(1, digest).toString().substring(0, 21);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String makeIdToken(String audience, String userId, String email, String name, long now) {
        try {
            JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
            JSONObject claims = new JSONObject()
                    .put("iss", "https://accounts.google.com")
                    .put("aud", audience)
                    .put("sub", userId)
                    .put("iat", now)
                    .put("exp", now + TOKEN_LIFETIME_SECS);
            if (email != null) {
                claims.put("email", email).put("email_verified", true);
            }
            claims.putOpt("name", name);
            return encode(header) + "." + encode(claims) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static String encode(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
