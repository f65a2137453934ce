/*
 * Holds email sign-in credentials and turns them into a JSON request body; the constructor
 * validates the email and password, and toJson writes each field that is set.
 */
package auth.internal;

import androidx.annotation.Nullable;

import app.connection.Preconditions;

import org.json.JSONException;
import org.json.JSONObject;

public final class EmailSignInRequest implements JsonSerializable {

    public String email;

    public String password;

    @Nullable
    public final String tenantId;

    /**
     * The email and password are passed through Preconditions.checkNotEmpty before they are
     * stored; captchaResponse is accepted but not kept.
     */
    public EmailSignInRequest(String email, String password, @Nullable String captchaResponse, @Nullable String tenantId) {
        this.email = Preconditions.checkNotEmpty(email);
        this.password = Preconditions.checkNotEmpty(password);
        this.tenantId = tenantId;
    }

    @Override
    public final String toJson() throws JSONException {
        // Only non-null fields are written, so a request without a tenant produces just the
        // "email" and "password" keys.
        JSONObject jsonObj = new JSONObject();
        String emailAddress = this.email;
        if (emailAddress != null) {
            jsonObj.put("email", emailAddress);
        }
        String password = this.password;
        if (password != null) {
            jsonObj.put("password", password);
        }
        String str = this.tenantId;
        if (str != null) {
            jsonObj.put("tenantId", str);
        }
        return jsonObj.toString();
    }
}
