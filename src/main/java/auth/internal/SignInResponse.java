/*
 * Holds the result of a sign-in call, filled by parseFromJson from the server's JSON. isFailure
 * combines the error message with the confirmation flag. getCredential rebuilds a provider
 * credential from the returned provider id and OAuth tokens, and the remaining getters expose the
 * parsed fields.
 */
package auth.internal;

import androidx.annotation.NonNull;

import app.auth.credential.OAuthCredential2;
import app.text.Strings;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignInResponse implements JsonParsable {

    /**
     * This tag is passed to JsonErrors.create when parsing fails.
     */
    public static final String LOG_TAG = "Oooo000";

    public String email;
    public String displayName;
    public String idToken;
    public String refreshToken;
    /**
     * Read with optLong, so a missing value leaves 0.
     */
    public long expiresIn;
    public String localId;
    public String providerId;
    public String rawUserInfo;
    public boolean isNewUser;
    public boolean needConfirmation;
    public String errorMessage;
    public String tenantId;
    public String oauthIdToken;
    public String oauthAccessToken;

    public SignInResponse() {
    }

    public final long getExpiresIn() {
        return this.expiresIn;
    }

    public final String getIdToken() {
        return this.idToken;
    }

    @NonNull
    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirebaseUser() {
        // Returns providerId, the same field that getCredential uses.
        return this.providerId;
    }

    public final String getUserData() {
        return this.rawUserInfo;
    }

    public final Boolean getUserFlag() {
        // Boxes the parsed isNewUser flag, which is false when the key was absent.
        return Boolean.valueOf(this.isNewUser);
    }

    public final String getTenantId() {
        return this.tenantId;
    }

    /** The server refused the sign-in or asks to confirm a conflicting account. */
    public final boolean isFailure() {
        return this.errorMessage != null || this.needConfirmation;
    }

    public final boolean isCredentialConflict() {
        // Reflects only the confirmation flag; isFailure also covers errorMessage.
        return this.needConfirmation;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    /** The provider credential to retry with, when the server sends its tokens back. */
    public final OAuthCredential2 getCredential() {
        // Returns null when the provider id is missing or when neither OAuth token was returned;
        // one token alone is enough to build the credential.
        if (this.providerId == null || (this.oauthIdToken == null && this.oauthAccessToken == null)) {
            return null;
        }
        // The last two arguments are always passed as null.
        return OAuthCredential2.fromProvider(this.providerId, this.oauthIdToken, this.oauthAccessToken, null, null);
    }

    @Override
    public final JsonParsable parseFromJson(String jsonString) throws JsonParseException {
        try {
            // Every field is overwritten on each call, so reusing an instance does not keep values
            // from an earlier response. Strings go through emptyToNull, so an empty value such as
            // "email": "" is stored as null, the same as a missing key.
            JSONObject data = new JSONObject(jsonString);
            this.idToken = Strings.emptyToNull(data.optString("idToken", null));
            this.displayName = Strings.emptyToNull(data.optString("displayName", null));
            this.email = Strings.emptyToNull(data.optString("email", null));
            this.refreshToken = Strings.emptyToNull(data.optString("refreshToken", null));
            this.expiresIn = data.optLong("expiresIn", 0L);
            this.localId = Strings.emptyToNull(data.optString("localId", null));
            this.providerId = Strings.emptyToNull(data.optString("providerId", null));
            this.rawUserInfo = Strings.emptyToNull(data.optString("rawUserInfo", null));
            this.isNewUser = data.optBoolean("isNewUser", false);
            // A missing key parses as false, so the response counts as a failure only when the
            // server sends true here or an error message.
            this.needConfirmation = data.optBoolean("needConfirmation", false);
            this.errorMessage = Strings.emptyToNull(data.optString("errorMessage", null));
            this.tenantId = Strings.emptyToNull(data.optString("tenantId", null));
            this.oauthIdToken = Strings.emptyToNull(data.optString("oauthIdToken", null));
            this.oauthAccessToken = Strings.emptyToNull(data.optString("oauthAccessToken", null));
            return this;
        } catch (JSONException | NullPointerException e) {
            throw JsonErrors.create(e, LOG_TAG, jsonString);
        }
    }
}
