/*
 * Carries what a client connection is told about its caller: an optional account, the scopes it
 * requires, the real caller's package and class names, sign-in options, and a session id that is
 * set later. The builder collects the account, scopes and caller names, and build always supplies
 * the default sign-in options. The constructor wraps the scope set as unmodifiable, so the getters
 * hand out a read-only view.
 */
package app.connection;

import android.accounts.Account;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import signin.client.SignInOptions;

/** What a client is told about its caller: account, scopes and the calling class and package. */
public final class ClientSettings {

    @Nullable
    private final Account account;
    private final Set<Scope> requiredScopes;
    @Nullable
    private final String realClientPackageName;
    @Nullable
    private final String realClientClassName;
    private final SignInOptions signInOptions;
    @Nullable
    private Integer sessionId;

    public ClientSettings(@Nullable Account account, @NonNull Set<Scope> requiredScopes,
                          @Nullable String realClientPackageName, @Nullable String realClientClassName,
                          @NonNull SignInOptions signInOptions) {
        this.account = account;
        // Wraps the set rather than copying it, so getters return a read-only view of the same
        // set.
        this.requiredScopes = Collections.unmodifiableSet(requiredScopes);
        this.realClientPackageName = realClientPackageName;
        this.realClientClassName = realClientClassName;
        this.signInOptions = signInOptions;
    }

    @Nullable
    public Account getAccount() {
        return account;
    }

    @NonNull
    public Set<Scope> getRequiredScopes() {
        return requiredScopes;
    }

    /** No API adds optional scopes here, so the requested scopes are the required ones. */
    @NonNull
    public Set<Scope> getRequestedScopes() {
        return requiredScopes;
    }

    @Nullable
    public String getClientName() {
        // Reports the real client's class name as the client name.
        return realClientClassName;
    }

    @NonNull
    public SignInOptions getSignInOptions() {
        return signInOptions;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    @Nullable
    public Integer getSessionId() {
        return sessionId;
    }

    public static final class Builder {
        @Nullable
        private Account account;
        /**
         * Scopes accumulate across addAllScopes calls, and the set drops duplicates.
         */
        private final Set<Scope> scopes = new HashSet<>();
        @Nullable
        private String realClientPackageName;
        @Nullable
        private String realClientClassName;

        @NonNull
        public Builder setAccount(@Nullable Account account) {
            this.account = account;
            return this;
        }

        @NonNull
        public Builder addAllScopes(@NonNull Set<Scope> scopes) {
            this.scopes.addAll(scopes);
            return this;
        }

        @NonNull
        public Builder setRealClientPackageName(@Nullable String realClientPackageName) {
            this.realClientPackageName = realClientPackageName;
            return this;
        }

        @NonNull
        public Builder setRealClientClassName(@Nullable String realClientClassName) {
            this.realClientClassName = realClientClassName;
            return this;
        }

        @NonNull
        public ClientSettings build() {
            // Sign-in options cannot be set through the builder, so every built instance gets
            // SignInOptions.DEFAULT.
            return new ClientSettings(account, scopes, realClientPackageName, realClientClassName, SignInOptions.DEFAULT);
        }
    }
}
