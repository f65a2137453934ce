/*
 * Base for a client bound to a remote service interface T. The constructors resolve the shared
 * ConnectionManager and availability helper, wrap the caller's callbacks, and pass everything to
 * ConnectionHelper with the client name from ClientSettings. The account and requested scopes are
 * copied from ClientSettings once, at construction. The scopes go through validateScopes, so a
 * subclass hook cannot add scopes the settings did not request, and the getters then expose them
 * read-only.
 */
package app.connection;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import app.api.Api;
import app.api.ApiClient;
import app.certificate.ApiAvailabilityBase;

import api.connection.FailureCallback;

public abstract class AbstractServiceClient<T extends IInterface> extends ConnectionHelper<T> implements Api.Client {
    public final ClientSettings clientSettings;
    @Nullable
    public final Account account;
    public final Set<Scope> scopes;

    /**
     * Looks up the shared ConnectionManager and ApiAvailabilityBase. Both callbacks are
     * null-checked here, whereas the full constructor accepts null.
     */
    public AbstractServiceClient(@NonNull Context context, @NonNull Looper looperLooper, int callbackId, @NonNull ClientSettings clientSettings, @NonNull api.connection.ConnectionCallbacks connectionCallbacks, @NonNull FailureCallback onConnectionFailedListener) {
        this(context, looperLooper, ConnectionManager.getInstance(context), ApiAvailabilityBase.getInstance(), callbackId, clientSettings, Preconditions.checkNotNull(connectionCallbacks), Preconditions.checkNotNull(onConnectionFailedListener));
    }

    @Deprecated
    public AbstractServiceClient(@NonNull Context context, @NonNull Looper looperLooper, int callbackId, @NonNull ClientSettings clientSettings, @NonNull ApiClient.OnConnectionFailedListener callbacks, @NonNull ApiClient.ConnectionCallbacks connectionCallbacks) {
        this(context, looperLooper, callbackId, clientSettings, (api.connection.ConnectionCallbacks) callbacks, (FailureCallback) connectionCallbacks);
    }

    public AbstractServiceClient(@NonNull Context context, @NonNull Looper looperLooper, @NonNull app.connection.ConnectionManager supervisor, @NonNull ApiAvailabilityBase availability, int ckey, @NonNull ClientSettings clientSettings, @Nullable api.connection.ConnectionCallbacks connectionCallbacks, @Nullable FailureCallback onConnectionFailedListener) {
        // Non-null callbacks are wrapped in forwarding adapters, while a null callback stays null
        // rather than being wrapped.
        super(context, looperLooper, supervisor, availability, ckey, connectionCallbacks == null ? null : new ForwardingCallbacks(connectionCallbacks), onConnectionFailedListener == null ? null : new ForwardingListener(onConnectionFailedListener), clientSettings.getClientName());

        this.clientSettings = clientSettings;
        this.account = clientSettings.getAccount();
        Set<Scope> scopes = clientSettings.getRequestedScopes();
        // validateScopes calls the overridable expandScopes while this constructor is still
        // running, so an override runs before any subclass field is assigned and must not depend
        // on them.
        this.scopes = validateScopes(scopes);
    }

    @NonNull
    @Override
    public Set<Scope> getScopesRequired() {
        // Scopes count as required only for clients that need an account; otherwise an empty set
        // is returned even when scopes were requested.
        if (requiresAccount()) {
            return scopes;
        }
        return Collections.emptySet();
    }

    @Nullable
    @Override
    public final Account getAccount() {
        return account;
    }

    @Nullable
    @Override
    public final Executor getCallbackExecutor() {
        return null;
    }

    @NonNull
    @Override
    public final Set<Scope> getScopes() {
        return scopes;
    }

    /**
     * Every scope returned by expandScopes must already be in the input set, and the returned set
     * is what gets stored. For example, input {a} expanding to {a, b} throws, while {a} expanding
     * to {a} or to the empty set passes.
     */
    public final Set<Scope> validateScopes(@NonNull Set<Scope> scopes) {
        Set<Scope> validateScopes = expandScopes(scopes);
        for (Scope expandedScope : validateScopes) {
            if (!scopes.contains(expandedScope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        return validateScopes;
    }

    @NonNull
    public final ClientSettings getClientSettings() {
        return clientSettings;
    }

    /**
     * The default returns the input unchanged, so validation always passes unless a subclass
     * overrides this.
     */
    @NonNull
    public Set<Scope> expandScopes(@NonNull Set<Scope> scopes) {
        return scopes;
    }

}
