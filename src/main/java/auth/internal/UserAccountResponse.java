/*
 * Holds a user account returned by the server, filled by parseFromJson. String fields become null
 * when they are missing or empty. Numeric and boolean fields default to 0 and false, and the
 * provider entries are wrapped in a ProviderInfoList.
 */
package auth.internal;

import androidx.annotation.Nullable;

import app.text.Strings;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserAccountResponse implements JsonParsable {

    public static final String LOG_TAG = "";

    public String idToken;

    public String email;

    public String passwordHash;

    /**
     * Stays null until parseFromJson runs; after parsing it always holds true or false, because
     * the parsed value is boxed with a false default.
     */
    public Boolean emailVerified;

    public String displayName;

    public String photoUrl;

    public ProviderInfoList providerUserInfo;

    public String refreshToken;

    /**
     * Parsed with optLong, so a missing value leaves 0.
     */
    public long expiresIn;

    public UserAccountResponse() {
    }

    public final long getExpiresIn() {
        return this.expiresIn;
    }

    @Nullable
    public final String getIdToken() {
        return this.idToken;
    }

    @Nullable
    public final String getRefreshToken() {
        return this.refreshToken;
    }

    @Nullable
    public final List getProviderUserInfo() {
        // Returns null before any parse has set the wrapper; otherwise it returns the list from
        // that wrapper.
        ProviderInfoList providerUserInfo = this.providerUserInfo;
        if (providerUserInfo != null) {
            return providerUserInfo.getList();
        }
        return null;
    }

    @Override
    public final JsonParsable parseFromJson(String jsonString) throws JsonParseException {
        try {
            JSONObject data = new JSONObject(jsonString);
             // Empty strings are turned into null, so callers can test for absence with a single
             // null check.
             this.email = Strings.emptyToNull(data.optString("email",null));
             this.passwordHash = Strings.emptyToNull(data.optString("passwordHash",null));
             this.emailVerified = data.optBoolean("emailVerified",false);
             this.displayName = Strings.emptyToNull(data.optString("displayName",null));
             this.photoUrl = Strings.emptyToNull(data.optString("photoUrl",null));
             // optJSONArray gives null when the key is missing or the value is not an array; that
             // result is passed unchanged to ProviderInfoList.fromJson.
             this.providerUserInfo = ProviderInfoList.fromJson(data.optJSONArray("providerUserInfo"));
             this.idToken = Strings.emptyToNull(data.optString("idToken",null));
             this.refreshToken = Strings.emptyToNull(data.optString("refreshToken",null));
             this.expiresIn = data.optLong("expiresIn",0L);
            return this;
        } catch (JSONException | NullPointerException e) {
            throw JsonErrors.create(e, LOG_TAG, jsonString);
        }
    }
}
