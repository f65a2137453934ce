package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;
import app.text.Strings;

/**
 * Parcelable response that holds a UserList. parseFromJson fills it from a JSON body whose "users"
 * array is turned into VerifyRequest entries, one per element. writeToParcel writes the list as
 * field 2, and getUsers reads through it.
 */
public final class UserListResponse extends AbstractSafeParcelable implements JsonParsable {
    public static final String TAG = UserListResponse.class.getSimpleName();
    public static final Parcelable.Creator<UserListResponse> CREATOR = new UserListResponseCreator();
    /**
     * This field is null after the no-arg constructor until parseFromJson sets it, so getUsers
     * needs a parse first.
     */
    public UserList users;

    public UserListResponse() {
    }

    public UserListResponse(UserList users) {
        // A null argument becomes a new empty UserList; otherwise the list is copied through
        // UserList.copyOf.
        this.users = users == null ? new UserList() : UserList.copyOf(users);
    }

    @Override
    public final JsonParsable parseFromJson(String json) {
        try {
            UserList response;
            JSONObject object = new JSONObject(json);
            // With no "users" key, such as in {}, the result is new UserList(). With "users"
            // present but null or empty, such as {"users":[]}, it is a UserList over an empty
            // ArrayList.
            if (!object.has("users")) {
                response = new UserList();
            } else {
                JSONArray array = object.optJSONArray("users");
                Parcelable.Creator<UserList> creator = UserList.CREATOR;
                if (array == null || array.length() == 0) {
                    response = new UserList(new ArrayList<>());
                } else {
                    ArrayList entries = new ArrayList(array.length());
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject entry = array.getJSONObject(i);
                        // Each string field is read with a null default and then passed through
                        // emptyToNull, so "" also ends up as null. Missing timestamps default to
                        // 0, and emailVerified defaults to false.
                        entries.add(entry == null ? new VerifyRequest() : new VerifyRequest(Strings.emptyToNull(entry.optString("localId", null)), Strings.emptyToNull(entry.optString("email", null)), entry.optBoolean("emailVerified", false), Strings.emptyToNull(entry.optString("displayName", null)), Strings.emptyToNull(entry.optString("photoUrl", null)), ProviderInfoList.fromJson(entry.optJSONArray("providerUserInfo")), Strings.emptyToNull(entry.optString("rawPassword", null)), Strings.emptyToNull(entry.optString("phoneNumber", null)), entry.optLong("createdAt", 0), entry.optLong("lastLoginAt", 0), false, null, MfaFactorData.parseList(entry.optJSONArray("mfaInfo"))));
                    }
                    response = new UserList(entries);
                }
            }
            this.users = response;
            return this;
        } catch (JSONException | NullPointerException e) {
            // Both JSON errors and null dereferences are rethrown through JsonErrors.create, along
            // with the class tag and the raw input.
            throw JsonErrors.create(e, TAG, json);
        }
    }

    public final List getUsers() {
        return this.users.getUsers();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        // users is the only field written, under id 2.
        ParcelWriter.writeParcelableField(parcel, 2, this.users, i, false);
        ParcelWriter.endObjectHeader(parcel, beginObjectHeader);
    }
}
