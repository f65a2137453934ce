// Stand-in for Google Play services' GoogleSignInOptions: what a Google sign-in asks for (scopes,
// ID token for a server client id, account name), parcelled through signin.SignInOptionsCreator
// and stored as JSON by app.signin.SignInAccountStore.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Scope;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import app.api.Api;
import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;
import app.signin.ResponseBundle;
import signin.SignInOptionsCreator;

/**
 * Equality is identity in this stub, since it defines no equals or hashCode, whereas Google Play
 * services' GoogleSignInOptions compares scopes, account, client id and flags, so two identical
 * builds count as different here.
 */
public class GoogleSignInOptions extends AbstractSafeParcelable implements Api.ApiOptions {
    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new SignInOptionsCreator();
    public static final String SCOPE_OPENID = "openid";
    public static final String SCOPE_PROFILE = "profile";
    public static final String SCOPE_EMAIL = "email";
    /** The user's id and basic profile. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new Builder().requestId().requestProfile().build();

    public final int versionCode;
    public final ArrayList<Scope> scopes;
    @Nullable public final Account account;
    public final boolean idTokenRequested;
    public final boolean serverAuthCodeRequested;
    public final boolean forceCodeForRefreshToken;
    @Nullable public final String serverClientId;
    @Nullable public final String hostedDomain;
    public final ArrayList<ResponseBundle> extensions;
    @Nullable public final String logSessionId;

    public GoogleSignInOptions(int versionCode, ArrayList<Scope> scopes, @Nullable Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, @Nullable String serverClientId,
                               @Nullable String hostedDomain, ArrayList<ResponseBundle> extensions, @Nullable String logSessionId) {
        this.versionCode = versionCode;
        this.scopes = scopes != null ? scopes : new ArrayList<>();
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = extensions != null ? extensions : new ArrayList<>();
        this.logSessionId = logSessionId;
    }

    public boolean hasScope(String scopeUri) {
        for (Scope scope : scopes) {
            if (scope.getScopeUri().equals(scopeUri)) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    public Account getAccount() {
        return account;
    }

    public boolean isIdTokenRequested() {
        return idTokenRequested;
    }

    @Nullable
    public String getServerClientId() {
        return serverClientId;
    }

    @NonNull
    public String toJson() {
        try {
            JSONObject json = new JSONObject();
            JSONArray scopeArray = new JSONArray();
            for (Scope scope : scopes) {
                scopeArray.put(scope.getScopeUri());
            }
            json.put("scopes", scopeArray);
            if (account != null) {
                json.put("accountName", account.name);
            }
            json.put("idTokenRequested", idTokenRequested);
            json.put("serverAuthRequested", serverAuthCodeRequested);
            json.put("forceCodeForRefreshToken", forceCodeForRefreshToken);
            json.putOpt("serverClientId", serverClientId);
            json.putOpt("hostedDomain", hostedDomain);
            json.putOpt("logSessionId", logSessionId);
            return json.toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Nullable
    public static GoogleSignInOptions fromJson(@Nullable String text) throws JSONException {
        if (text == null || text.isEmpty()) {
            return null;
        }
        JSONObject json = new JSONObject(text);
        ArrayList<Scope> scopes = new ArrayList<>();
        JSONArray scopeArray = json.getJSONArray("scopes");
        for (int i = 0; i < scopeArray.length(); i++) {
            scopes.add(new Scope(scopeArray.getString(i)));
        }
        String accountName = json.optString("accountName", null);
        return new GoogleSignInOptions(3, scopes, accountName == null ? null : new Account(accountName, "com.google"),
                json.getBoolean("idTokenRequested"), json.getBoolean("serverAuthRequested"),
                json.getBoolean("forceCodeForRefreshToken"), json.optString("serverClientId", null),
                json.optString("hostedDomain", null), null, json.optString("logSessionId", null));
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeIntField(dest, 1, versionCode);
        ParcelWriter.writeParcelableListField(dest, 2, scopes, false);
        ParcelWriter.writeParcelableField(dest, 3, account, flags, false);
        ParcelWriter.writeBooleanField(dest, 4, idTokenRequested);
        ParcelWriter.writeBooleanField(dest, 5, serverAuthCodeRequested);
        ParcelWriter.writeBooleanField(dest, 6, forceCodeForRefreshToken);
        ParcelWriter.writeStringField(dest, 7, serverClientId, false);
        ParcelWriter.writeStringField(dest, 8, hostedDomain, false);
        ParcelWriter.writeParcelableListField(dest, 9, extensions, false);
        ParcelWriter.writeStringField(dest, 10, logSessionId, false);
        ParcelWriter.endObjectHeader(dest, start);
    }

    /** Builds the options of a sign-in, starting empty or from given options. */
    public static final class Builder {
        public final Set<Scope> scopes = new LinkedHashSet<>();
        @Nullable public Account account;
        public boolean idTokenRequested;
        public boolean serverAuthCodeRequested;
        public boolean forceCodeForRefreshToken;
        @Nullable public String serverClientId;
        @Nullable public String hostedDomain;
        public ArrayList<ResponseBundle> extensions = new ArrayList<>();
        @Nullable public String logSessionId;

        public Builder() {
        }

        public Builder(@NonNull GoogleSignInOptions options) {
            scopes.addAll(options.scopes);
            account = options.account;
            idTokenRequested = options.idTokenRequested;
            serverAuthCodeRequested = options.serverAuthCodeRequested;
            forceCodeForRefreshToken = options.forceCodeForRefreshToken;
            serverClientId = options.serverClientId;
            hostedDomain = options.hostedDomain;
            extensions = new ArrayList<>(options.extensions);
            logSessionId = options.logSessionId;
        }

        @NonNull
        public Builder requestId() {
            scopes.add(new Scope(SCOPE_OPENID));
            return this;
        }

        @NonNull
        public Builder requestProfile() {
            scopes.add(new Scope(SCOPE_PROFILE));
            return this;
        }

        @NonNull
        public Builder requestEmail() {
            scopes.add(new Scope(SCOPE_EMAIL));
            return this;
        }

        @NonNull
        public Builder requestScopes(@NonNull Scope scope, @NonNull Scope... more) {
            scopes.add(scope);
            Collections.addAll(scopes, more);
            return this;
        }

        /** Asks for an ID token whose audience is the given server (web) client id. */
        @NonNull
        public Builder requestIdToken(@NonNull String serverClientId) {
            // Any string is taken here, and a second call with another id replaces the first,
            // whereas Google Play services' builder rejects an empty id and throws when two
            // different server client ids are given.
            this.idTokenRequested = true;
            this.serverClientId = serverClientId;
            return this;
        }

        @NonNull
        public Builder setLogSessionId(@NonNull String logSessionId) {
            this.logSessionId = logSessionId;
            return this;
        }

        @NonNull
        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(3, new ArrayList<>(scopes), account, idTokenRequested, serverAuthCodeRequested,
                    forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
        }
    }
}
