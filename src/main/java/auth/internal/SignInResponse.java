package auth.internal;

import androidx.annotation.NonNull;

import app.text.Strings;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignInResponse implements JsonParsable {

    public static final String LOG_TAG = "Oooo000";

    public String email;
    public String displayName;
    public String idToken;
    public String refreshToken;
    public long expiresIn;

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

    @Override
    public final JsonParsable parseFromJson(String jsonString) throws JsonParseException {
        try {
            JSONObject data = new JSONObject(jsonString);
            this.idToken = Strings.emptyToNull(data.optString("idToken", null));
            this.displayName = Strings.emptyToNull(data.optString("displayName", null));
            this.email = Strings.emptyToNull(data.optString("email", null));
            this.refreshToken = Strings.emptyToNull(data.optString("refreshToken", null));
            this.expiresIn = data.optLong("expiresIn", 0L);
            return this;
        } catch (JSONException | NullPointerException e) {
            throw MessengerIpcClient.wrapParseError(e, LOG_TAG, jsonString);
        }
    }
}
