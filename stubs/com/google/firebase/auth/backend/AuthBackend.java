// Stand-in for the Firebase Auth server (not reachable here): a local backend behind the project's
// auth internals (auth.internal.RemoteClient). Accounts live in the app's files dir
// (firebase-auth/accounts.json): email, salted password hash, linked Google identity, times and
// tokens. It signs up, signs in with email and password or a Google ID token, reads accounts,
// refreshes and checks its own ID tokens (HMAC-signed JWTs), changes account details and keeps
// the password reset mails it sends in an outbox (firebase-auth/outbox.json). Errors carry the
// server's error strings (EMAIL_EXISTS, EMAIL_NOT_FOUND, INVALID_PASSWORD, ...) that
// app.auth.ErrorMapper maps. Email-link and phone sign-in are not enabled on it.
package com.google.firebase.auth.backend;

import android.content.Context;
import android.util.Base64;
import android.util.Patterns;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.auth.JsonParser;
import auth.internal.ActionResult;
import auth.internal.AuthRequest;
import auth.internal.AuthRuntimeException;
import auth.internal.CacheStore;
import auth.internal.EmailSignInRequest;
import auth.internal.IdTokenResponse;
import auth.internal.OneWayRequest;
import auth.internal.ProviderTokens;
import auth.internal.RefreshRequest;
import auth.internal.RemoteClient;
import auth.internal.ResponseCallback;
import auth.internal.SetAccountInfoRequest;
import auth.internal.SetAccountInfoRequestBuilder;
import auth.internal.SignInResponse;
import auth.internal.TokenResponse;
import auth.internal.UserAccountResponse;
import auth.internal.UserInfoRequest;
import auth.internal.UserListResponse;

public final class AuthBackend implements RemoteClient {
    public static final long TOKEN_LIFETIME_SECS = 3600;
    public static final String GOOGLE = "google.com";

    public final File accountsFile;
    public final File outboxFile;
    public final SecureRandom random = new SecureRandom();

    public AuthBackend(Context context) {
        File dir = new File(context.getFilesDir(), "firebase-auth");
        this.accountsFile = new File(dir, "accounts.json");
        this.outboxFile = new File(dir, "outbox.json");
    }

    /** One change on the account store (its signing key and its accounts). */
    public interface Change {
        Object apply(JSONObject store) throws JSONException, BackendException, IOException;
    }

    /** A refused request, with the server's error string. */
    public static final class BackendException extends Exception {
        public BackendException(String error) {
            super(error);
        }
    }

    @Override
    public void sendEmailSignIn(EmailSignInRequest request, ResponseCallback callback) {
        answer(callback, store -> {
            String email = request.email.trim().toLowerCase(Locale.ROOT);
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                throw new BackendException("INVALID_EMAIL");
            }
            if (request.password.length() < 6) {
                throw new BackendException("WEAK_PASSWORD : Password should be at least 6 characters");
            }
            if (findBy(store, "email", email) != null) {
                throw new BackendException("EMAIL_EXISTS");
            }
            JSONObject account = newAccount(store, email);
            setPassword(account, request.password);
            JSONObject response = signInJson(store, account, "password");
            return new SignInResponse().parseFromJson(response.toString());
        });
    }

    @Override
    public void sendOneWayRequest(OneWayRequest request, ResponseCallback callback) {
        answer(callback, store -> {
            JSONObject account = findBy(store, "email", request.email.trim().toLowerCase(Locale.ROOT));
            if (account == null) {
                throw new BackendException("EMAIL_NOT_FOUND");
            }
            if (!account.has("passwordHash") || !hash(account.getString("salt"), request.password).equals(account.getString("passwordHash"))) {
                throw new BackendException("INVALID_PASSWORD");
            }
            JSONObject response = signInJson(store, account, "password");
            return new IdTokenResponse().parseFromJson(response.toString());
        });
    }

    @Override
    public void sendPasswordReset(UserInfoRequest request, ResponseCallback callback) {
        answer(callback, store -> {
            String email = request.value.trim().toLowerCase(Locale.ROOT);
            if (findBy(store, "email", email) == null) {
                throw new BackendException("EMAIL_NOT_FOUND");
            }
            JSONObject outbox = read(outboxFile);
            JSONArray mails = outbox.optJSONArray("mails");
            if (mails == null) {
                mails = new JSONArray();
                outbox.put("mails", mails);
            }
            mails.put(new JSONObject().put("email", email).put("requestType", "PASSWORD_RESET")
                    .put("oobCode", randomHex(16)).put("sentAt", System.currentTimeMillis()));
            write(outboxFile, outbox);
            return new ActionResult(email);
        });
    }

    @Override
    public void sendSession(ProviderTokens request, ResponseCallback callback) {
        answer(callback, store -> {
            if (!GOOGLE.equals(request.providerId)) {
                throw new BackendException("OPERATION_NOT_ALLOWED");
            }
            // Only the Google ID token's decoded claims are checked here (issuer, subject and
            // expiry); its signature and audience are not verified, whereas the Firebase Auth
            // server verifies the Google token before it signs the user in.
            Map claims = googleClaims(request.idToken);
            if (claims == null || !"https://accounts.google.com".equals(claims.get("iss")) || claims.get("sub") == null
                    || !(claims.get("exp") instanceof Number) || ((Number) claims.get("exp")).longValue() * 1000 < System.currentTimeMillis()) {
                throw new BackendException("INVALID_IDP_RESPONSE");
            }
            String googleId = String.valueOf(claims.get("sub"));
            String email = claims.get("email") == null ? null : String.valueOf(claims.get("email")).toLowerCase(Locale.ROOT);
            JSONObject account;
            if (request.userIdToken != null) {
                account = accountOfIdToken(store, request.userIdToken);
            } else {
                account = findBy(store, "googleId", googleId);
                if (account == null && email != null) {
                    account = findBy(store, "email", email);
                }
            }
            boolean isNew = account == null;
            if (isNew) {
                account = newAccount(store, email);
            }
            account.put("googleId", googleId).put("googleEmail", email);
            if (email != null) {
                account.put("emailVerified", true);
            }
            if (claims.get("name") != null && !account.has("displayName")) {
                account.put("displayName", String.valueOf(claims.get("name")));
            }
            JSONObject response = signInJson(store, account, GOOGLE).put("providerId", GOOGLE).put("isNewUser", isNew)
                    .put("rawUserInfo", new JSONObject(claims).toString());
            return new SignInResponse().parseFromJson(response.toString());
        });
    }

    /** The claims of a Google ID token, or null when it is not one. */
    @Nullable
    public static Map googleClaims(@Nullable String idToken) {
        try {
            return idToken == null ? null : JsonParser.parseIdTokenClaims(idToken);
        } catch (IllegalArgumentException | AuthRuntimeException e) {
            return null;
        }
    }

    @Override
    public void sendAccountUpdate(SetAccountInfoRequestBuilder request, ResponseCallback callback) {
        ProviderTokens tokens = new ProviderTokens(request.credential.getIdToken(), request.credential.getAccessToken(),
                request.providerId, null, null, null, null, null, null);
        sendSession(tokens.setUserIdToken(request.idToken), callback);
    }

    @Override
    public void sendRefreshRequest(RefreshRequest request, ResponseCallback callback) {
        answer(callback, store -> {
            JSONObject account = accountOfToken(store, request.token);
            JSONObject user = new JSONObject()
                    .put("localId", account.getString("localId"))
                    .put("email", account.optString("email"))
                    .put("emailVerified", account.optBoolean("emailVerified"))
                    .put("displayName", account.optString("displayName"))
                    .put("createdAt", account.getLong("createdAt"))
                    .put("lastLoginAt", account.getLong("lastLoginAt"));
            JSONArray providers = new JSONArray();
            if (account.has("passwordHash")) {
                providers.put(new JSONObject().put("providerId", "password").put("federatedId", account.getString("email"))
                        .put("email", account.getString("email")));
            }
            if (account.has("googleId")) {
                providers.put(new JSONObject().put("providerId", GOOGLE).put("federatedId", account.getString("googleId"))
                        .put("email", account.optString("googleEmail")).put("displayName", account.optString("displayName")));
            }
            user.put("providerUserInfo", providers);
            return new UserListResponse().parseFromJson(new JSONObject().put("users", new JSONArray().put(user)).toString());
        });
    }

    @Override
    public void sendUserInfoRequest(UserInfoRequest request, ResponseCallback callback) {
        answer(callback, store -> {
            JSONObject account = accountOfToken(store, request.value);
            return new TokenResponse(idToken(store, account, account.optString("signInProvider", "password")),
                    account.getString("refreshToken"), TOKEN_LIFETIME_SECS, "Bearer");
        });
    }

    @Override
    public void sendSetAccountInfo(SetAccountInfoRequest request, ResponseCallback callback) {
        answer(callback, store -> {
            JSONObject account = accountOfIdToken(store, request.idToken);
            if (request.getEmail() != null) {
                String email = request.getEmail().trim().toLowerCase(Locale.ROOT);
                JSONObject other = findBy(store, "email", email);
                if (other != null && other != account) {
                    throw new BackendException("EMAIL_EXISTS");
                }
                account.put("email", email).put("emailVerified", false);
            }
            if (request.getPassword() != null) {
                if (request.getPassword().length() < 6) {
                    throw new BackendException("WEAK_PASSWORD : Password should be at least 6 characters");
                }
                setPassword(account, request.getPassword());
            }
            if (request.getDisplayName() != null) {
                account.put("displayName", request.getDisplayName());
            }
            JSONObject response = signInJson(store, account, account.optString("signInProvider", "password"));
            return new UserAccountResponse().parseFromJson(response.toString());
        });
    }

    @Override
    public void sendAuthRequest(AuthRequest request, ResponseCallback callback) {
        callback.onFailure("OPERATION_NOT_ALLOWED");
    }

    @Override
    public void sendCacheStore(CacheStore request, ResponseCallback callback) {
        callback.onFailure("OPERATION_NOT_ALLOWED");
    }

    /** Runs one change on the stored accounts and answers with its result or its error. */
    public void answer(ResponseCallback callback, Change change) {
        Object result;
        try {
            synchronized (AuthBackend.class) {
                JSONObject store = read(accountsFile);
                if (!store.has("signingKey")) {
                    store.put("signingKey", randomHex(32)).put("accounts", new JSONArray());
                }
                result = change.apply(store);
                write(accountsFile, store);
            }
        } catch (BackendException e) {
            callback.onFailure(e.getMessage());
            return;
        } catch (JSONException | IOException e) {
            callback.onFailure("INTERNAL_ERROR : " + e.getMessage());
            return;
        }
        callback.onSuccess(result);
    }

    public JSONObject newAccount(JSONObject store, @Nullable String email) throws JSONException {
        long now = System.currentTimeMillis();
        JSONObject account = new JSONObject().put("localId", randomHex(14)).put("createdAt", now).put("lastLoginAt", now)
                .put("emailVerified", false);
        if (email != null) {
            account.put("email", email);
        }
        store.getJSONArray("accounts").put(account);
        return account;
    }

    public void setPassword(JSONObject account, String password) throws JSONException {
        String salt = randomHex(16);
        account.put("salt", salt).put("passwordHash", hash(salt, password));
    }

    /** Signs the account in: a new refresh token and ID token, as the sign-in response's JSON. */
    public JSONObject signInJson(JSONObject store, JSONObject account, String provider) throws JSONException {
        // Each sign-in overwrites the account's single stored refresh token. An earlier refresh
        // token then no longer finds the account in accountOfToken and fails as INVALID_ID_TOKEN.
        // On the Firebase Auth server, earlier refresh tokens stay valid until the account is
        // deleted or disabled, or has a major change such as a new password or email.
        account.put("lastLoginAt", System.currentTimeMillis()).put("refreshToken", randomHex(32)).put("signInProvider", provider);
        return new JSONObject().put("localId", account.getString("localId")).put("email", account.optString("email"))
                .put("displayName", account.optString("displayName")).put("idToken", idToken(store, account, provider))
                .put("refreshToken", account.getString("refreshToken")).put("expiresIn", TOKEN_LIFETIME_SECS);
    }

    /**
     * The ID token here is an HS256 JWT with issuer firebase-auth-backend, signed with the store's
     * own signingKey, so only this backend can check it. The Firebase Auth server instead issues
     * RS256 tokens signed with Google's keys, whose issuer is securetoken.google.com followed by
     * the project.
     */
    public String idToken(JSONObject store, JSONObject account, String provider) throws JSONException {
        long now = System.currentTimeMillis() / 1000;
        JSONObject claims = new JSONObject().put("iss", "firebase-auth-backend").put("sub", account.getString("localId"))
                .put("iat", now).put("exp", now + TOKEN_LIFETIME_SECS).put("email", account.optString("email"))
                .put("firebase", new JSONObject().put("sign_in_provider", provider));
        String body = encode(new JSONObject().put("alg", "HS256").put("typ", "JWT")) + "." + encode(claims);
        return body + "." + sign(store, body);
    }

    /** The account a refresh token or a valid ID token of this backend belongs to. */
    public JSONObject accountOfToken(JSONObject store, String token) throws JSONException, BackendException {
        JSONObject account = findBy(store, "refreshToken", token);
        return account != null ? account : accountOfIdToken(store, token);
    }

    public JSONObject accountOfIdToken(JSONObject store, @Nullable String token) throws JSONException, BackendException {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length != 3 || !sign(store, parts[0] + "." + parts[1]).equals(parts[2])) {
            throw new BackendException("INVALID_ID_TOKEN");
        }
        Map claims = JsonParser.parseIdTokenClaims(token);
        if (((Number) claims.get("exp")).longValue() * 1000 < System.currentTimeMillis()) {
            throw new BackendException("TOKEN_EXPIRED");
        }
        JSONObject account = findBy(store, "localId", String.valueOf(claims.get("sub")));
        if (account == null) {
            throw new BackendException("USER_NOT_FOUND");
        }
        return account;
    }

    @Nullable
    public static JSONObject findBy(JSONObject store, String key, String value) throws JSONException {
        JSONArray accounts = store.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.getJSONObject(i);
            if (value != null && value.equals(account.optString(key, null))) {
                return account;
            }
        }
        return null;
    }

    public String sign(JSONObject store, String body) throws JSONException {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(store.getString("signingKey").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.encodeToString(mac.doFinal(body.getBytes(StandardCharsets.UTF_8)),
                    Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encode(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public String randomHex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        StringBuilder text = new StringBuilder();
        for (byte b : data) {
            text.append(String.format(Locale.ROOT, "%02x", b));
        }
        return text.toString();
    }

    public static JSONObject read(File file) throws JSONException, IOException {
        if (!file.exists()) {
            return new JSONObject();
        }
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    public static void write(File file, JSONObject json) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
