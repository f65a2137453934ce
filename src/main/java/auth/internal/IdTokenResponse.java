/*
 * Holds a token response parsed from a JSON string. parseFromJson fills the public fields in place
 * from optional keys and returns the same object. The getters read those fields back, and
 * hasMfaPendingCredential tells whether a pending multi-factor credential came back.
 */
package auth.internal;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed response carrying ID and refresh tokens together with multi-factor data.
 */
public final class IdTokenResponse implements JsonParsable {
    /**
     * Tag passed to JsonErrors.create when parsing fails.
     */
    public static final String TAG = "gg";
    public String localId;
    public String email;
    public String idToken;
    public String refreshToken;
    public boolean isNewUser;
    public long expiresIn;
    @Nullable
    public List mfaInfo;
    @Nullable
    public String mfaPendingCredential;

    public final long getExpiresIn() {
        return this.expiresIn;
    }

    @NonNull
    public final String getIdToken() {
        return this.idToken;
    }

    @Nullable
    public final String getMfaPendingCredential() {
        return this.mfaPendingCredential;
    }

    @NonNull
    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final boolean hasMfaPendingCredential() {
        // An empty string counts as absent, so both null and "" give false.
        return !TextUtils.isEmpty(this.mfaPendingCredential);
    }

    @Nullable
    public final List getMfaInfo() {
        return this.mfaInfo;
    }

    public final boolean isNewUser() {
        return this.isNewUser;
    }

    @Override
    public final JsonParsable parseFromJson(String jsonStr) throws JsonParseException {
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Each key is optional: a missing string becomes null, a missing isNewUser false, and
            // a missing expiresIn 0.
            this.localId = jsonObj.optString("localId", null);
            this.email = jsonObj.optString("email", null);
            this.idToken = jsonObj.optString("idToken", null);
            this.refreshToken = jsonObj.optString("refreshToken", null);
            this.isNewUser = jsonObj.optBoolean("isNewUser", false);
            this.expiresIn = jsonObj.optLong("expiresIn", 0);
            // optJSONArray gives null when mfaInfo is missing, and that null is handed to
            // MfaFactorData.parseList.
            this.mfaInfo = MfaFactorData.parseList(jsonObj.optJSONArray("mfaInfo"));
            this.mfaPendingCredential = jsonObj.optString("mfaPendingCredential", null);
            return this;
        } catch (JSONException | NullPointerException e) {
            throw JsonErrors.create(e, TAG, jsonStr);
        }
    }
}
