// Stand-in for Google Play services' GoogleSignInAccount: the signed-in Google account (id, ID
// token, email, names, granted scopes), parcelled through signin.SignInAccountCreator and stored
// as JSON by app.signin.SignInAccountStore.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Scope;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;
import signin.SignInAccountCreator;

/**
 * Holds one signed-in account in final fields. Null granted scopes become an empty list. toJson
 * writes each field under its key, skipping null strings and a null photo, and fromJson reads them
 * back, giving null for null or empty text and always setting version code 3. writeToParcel writes
 * the fields under ids 1 to 12 inside an object header, which SignInAccountCreator reads.
 * getRequestedScopes returns a fresh set of the granted scopes.
 */
public class GoogleSignInAccount extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new SignInAccountCreator();

    public final int versionCode;
    @Nullable public final String id;
    @Nullable public final String idToken;
    @Nullable public final String email;
    @Nullable public final String displayName;
    @Nullable public final Uri photoUrl;
    @Nullable public final String serverAuthCode;
    public final long expirationTimeSecs;
    public final String obfuscatedIdentifier;
    public final List<Scope> grantedScopes;
    @Nullable public final String givenName;
    @Nullable public final String familyName;

    public GoogleSignInAccount(int versionCode, @Nullable String id, @Nullable String idToken, @Nullable String email,
                               @Nullable String displayName, @Nullable Uri photoUrl, @Nullable String serverAuthCode,
                               long expirationTimeSecs, String obfuscatedIdentifier, List<Scope> grantedScopes,
                               @Nullable String givenName, @Nullable String familyName) {
        this.versionCode = versionCode;
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTimeSecs = expirationTimeSecs;
        this.obfuscatedIdentifier = obfuscatedIdentifier;
        this.grantedScopes = grantedScopes != null ? grantedScopes : new ArrayList<>();
        this.givenName = givenName;
        this.familyName = familyName;
    }

    @Nullable
    public String getIdToken() {
        return idToken;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    /** The account on the device, or null when the email was not granted. */
    @Nullable
    public Account getAccount() {
        return email == null ? null : new Account(email, "com.google");
    }

    /** The key under which the account and its options are stored. */
    @NonNull
    public String getObfuscatedIdentifier() {
        return obfuscatedIdentifier;
    }

    @NonNull
    public Set<Scope> getRequestedScopes() {
        return new HashSet<>(grantedScopes);
    }

    @NonNull
    public String toJson() {
        try {
            JSONObject json = new JSONObject();
            json.putOpt("id", id);
            json.putOpt("tokenId", idToken);
            json.putOpt("email", email);
            json.putOpt("displayName", displayName);
            json.putOpt("givenName", givenName);
            json.putOpt("familyName", familyName);
            if (photoUrl != null) {
                json.put("photoUrl", photoUrl.toString());
            }
            json.putOpt("serverAuthCode", serverAuthCode);
            json.put("expirationTime", expirationTimeSecs);
            json.put("obfuscatedIdentifier", obfuscatedIdentifier);
            JSONArray scopes = new JSONArray();
            for (Scope scope : grantedScopes) {
                scopes.put(scope.getScopeUri());
            }
            json.put("grantedScopes", scopes);
            return json.toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Nullable
    public static GoogleSignInAccount fromJson(@Nullable String text) throws JSONException {
        if (text == null || text.isEmpty()) {
            return null;
        }
        JSONObject json = new JSONObject(text);
        String photoUrl = json.optString("photoUrl", null);
        ArrayList<Scope> scopes = new ArrayList<>();
        JSONArray scopeArray = json.getJSONArray("grantedScopes");
        for (int i = 0; i < scopeArray.length(); i++) {
            scopes.add(new Scope(scopeArray.getString(i)));
        }
        return new GoogleSignInAccount(3, json.optString("id", null), json.optString("tokenId", null),
                json.optString("email", null), json.optString("displayName", null),
                photoUrl == null ? null : Uri.parse(photoUrl), json.optString("serverAuthCode", null),
                json.getLong("expirationTime"), json.getString("obfuscatedIdentifier"), scopes,
                json.optString("givenName", null), json.optString("familyName", null));
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeIntField(dest, 1, versionCode);
        ParcelWriter.writeStringField(dest, 2, id, false);
        ParcelWriter.writeStringField(dest, 3, idToken, false);
        ParcelWriter.writeStringField(dest, 4, email, false);
        ParcelWriter.writeStringField(dest, 5, displayName, false);
        ParcelWriter.writeParcelableField(dest, 6, photoUrl, flags, false);
        ParcelWriter.writeStringField(dest, 7, serverAuthCode, false);
        ParcelWriter.writeLongField(dest, 8, expirationTimeSecs);
        ParcelWriter.writeStringField(dest, 9, obfuscatedIdentifier, false);
        ParcelWriter.writeParcelableListField(dest, 10, grantedScopes, false);
        ParcelWriter.writeStringField(dest, 11, givenName, false);
        ParcelWriter.writeStringField(dest, 12, familyName, false);
        ParcelWriter.endObjectHeader(dest, start);
    }
}
