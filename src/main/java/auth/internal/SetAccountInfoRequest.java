/*
 * Collects changes to a user account and turns them into a JSON request body. Setters record new
 * values in fields; passing null to setEmail or setPassword instead adds a marker to
 * attributesToDelete. toJson converts those markers into numeric codes and writes each set field.
 * Both deletion lists are built by the single-argument ProviderList constructor, so they can grow.
 */
package auth.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.connection.Preconditions;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SetAccountInfoRequest implements JsonSerializable {

    /**
     * Set only through setIdToken, which rejects empty values; toJson writes it under "idToken"
     * when it is non-null.
     */
    public String idToken;

    public String email;

    public String password;

    public String displayName;

    public String photoUrl;

    @Nullable
    public String tenantId;

    public String emptyKeyValue;

    /**
     * Names of attributes to clear, such as "EMAIL" or "PASSWORD". toJson maps them to the numbers
     * in "deleteAttribute".
     */
    public final ProviderList attributesToDelete;

    /**
     * toJson sends this as "deleteProvider" only when it is not empty.
     */
    public final ProviderList providersToDelete;

    public SetAccountInfoRequest() {
        this.attributesToDelete = new ProviderList(null);
        this.providersToDelete = new ProviderList(null);
    }

    public final boolean hasAttribute(String str) {
        // An empty name is rejected before the lookup.
        Preconditions.checkNotEmpty(str);
        return this.attributesToDelete.getProviders().contains(str);
    }

    @NonNull
    public final SetAccountInfoRequest setEmail(@Nullable String str) {
        if (str == null) {
            // A null email records a deletion and leaves any email set earlier in place, so
            // setEmail("a") followed by setEmail(null) sends both "email" and an EMAIL deletion.
            // Repeated null calls add "EMAIL" again, which produces repeated codes.
            this.attributesToDelete.getProviders().add("EMAIL");
        } else {
            this.email = str;
        }
        return this;
    }

    @NonNull
    public final SetAccountInfoRequest setIdToken(String str) {
        this.idToken = Preconditions.checkNotEmpty(str);
        return this;
    }

    @NonNull
    public final SetAccountInfoRequest setPassword(@Nullable String str) {
        if (str == null) {
            this.attributesToDelete.getProviders().add("PASSWORD");
        } else {
            this.password = str;
        }
        return this;
    }

    @Nullable
    public final String getDisplayName() {
        return this.displayName;
    }

    @Override
    public final String toJson() throws JSONException {
        JSONObject jsonObj = new JSONObject();
        // This flag is written on every request.
        jsonObj.put("returnSecureToken", true);
        if (!this.providersToDelete.getProviders().isEmpty()) {
            List<String> providers = this.providersToDelete.getProviders();
            JSONArray jsonArray = new JSONArray();
            // Providers are copied into the array in list order.
            for (int i = 0; i < providers.size(); i++) {
                jsonArray.put(providers.get(i));
            }
            jsonObj.put("deleteProvider", jsonArray);
        }
        List<String> providers2 = this.attributesToDelete.getProviders();
        // One code slot per attribute marker, so the code array always has the same length as the
        // marker list.
        int[] iArr2 = new int[providers2.size()];
        for (int i = 0; i < providers2.size(); i++) {
            String key = providers2.get(i);
            // Attribute names are sent as the numeric codes of "deleteAttribute".
            int code;
            switch (key) {
                case "EMAIL":
                    code = 1;
                    break;
                case "DISPLAY_NAME":
                    code = 2;
                    break;
                case "PASSWORD":
                    code = 5;
                    break;
                case "PHOTO_URL":
                    code = 4;
                    break;
                default:
                    // Any name outside the four known ones is sent as 0.
                    code = 0;
                    break;
            }
            // For example, setEmail(null) followed by setPassword(null) yields ["EMAIL",
            // "PASSWORD"], which becomes the codes [1, 5].
            iArr2[i] = code;
        }
        // The key is left out entirely when nothing is marked for deletion.
        if (iArr2.length > 0) {
            JSONArray jsonArray2 = new JSONArray();
            for (int i : iArr2) {
                jsonArray2.put(i);
            }
            jsonObj.put("deleteAttribute", jsonArray2);
        }
        // Each remaining field is written only when it is non-null, so fields that were never set
        // are left out of the request.
        String idToken = this.idToken;
        if (idToken != null) {
            jsonObj.put("idToken", idToken);
        }
        String email = this.email;
        if (email != null) {
            jsonObj.put("email", email);
        }
        String password = this.password;
        if (password != null) {
            jsonObj.put("password", password);
        }
        String displayName = this.displayName;
        if (displayName != null) {
            jsonObj.put("displayName", displayName);
        }
        String photoUrl = this.photoUrl;
        if (photoUrl != null) {
            jsonObj.put("photoUrl", photoUrl);
        }
        String emptyKeyValue = this.emptyKeyValue;
        if (emptyKeyValue != null) {
            jsonObj.put("", emptyKeyValue);
        }
        String tenantId = this.tenantId;
        if (tenantId != null) {
            jsonObj.put("tenantId", tenantId);
        }
        return jsonObj.toString();
    }

    @Nullable
    public final String getEmail() {
        return this.email;
    }

    @Nullable
    public final String getPassword() {
        return this.password;
    }

    @Nullable
    public final String getPhotoUrl() {
        return this.photoUrl;
    }
}
