/*
 * Describes one API as a name, the builder that makes its client, and the key that identifies that
 * client type. The constructor rejects a null builder or key, so getClientBuilder and getClientKey
 * return non-null values, while the name is stored unchecked. Client lists what a built client
 * must report and do for the connection code. ApiOptions and its nested interfaces let an API's
 * options expose an Account or a GoogleSignInAccount, which callers detect with instanceof.
 */
package app.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

import app.certificate.Feature;

import api.connection.ConnectionCallbacks;
import api.connection.FailureCallback;

import app.connection.AccountAccessor;
import app.connection.ClientSettings;
import app.connection.ConnectionHelper;
import app.connection.Preconditions;

public final class Api<O extends Api.ApiOptions> {

    public interface Client extends AnyClient {

        int getMinApkVersion();

        boolean isConnectingOrConnected();

        void disconnect2();

        void dispatchCallback(@NonNull ConnectionHelper.Task task);

        @Nullable
        String getEndpointName();

        @NonNull
        Feature[] getAvailableFeatures();

        @NonNull
        Set<Scope> getScopesRequired();

        boolean requiresAccount();

        @NonNull
        String getRemotePackageName();

        boolean requiresGooglePlayServices();

        void connect2(@NonNull ConnectionHelper.ResultCallback callback);

        void getRemoteService2(@Nullable AccountAccessor accountAccessor, @Nullable Set<Scope> scopes);

        boolean isConnected();

        void setEndpointAndDisconnect(@NonNull String s2);
    }

    public interface AnyClient {}

    /**
     * Typed with the same options type O as this Api, so the builder only receives options of the
     * kind this Api declares.
     */
    public final AbstractClientBuilder<?, O> clientBuilder;

    public interface ApiOptions {

        final class NoOptions implements ApiOptions {

            public NoOptions() {
            }
        }

        interface HasAccount  extends ApiOptions {

            @NonNull
                Account getAccount();
        }

        interface HasGoogleSignInAccount extends ApiOptions {

            @Nullable
            GoogleSignInAccount getGoogleSignInAccount();
        }

        /**
         * Shared instance for APIs that take no options; NoOptions holds no state, so one instance
         * serves every caller.
         */
        @NonNull
        public static final NoOptions NO_OPTIONS = new NoOptions();
    }

    /**
     * Accepts only Client types, narrowing BaseClientKey, which allows any AnyClient; getClientKey
     * hands it back under the wider type.
     */
    public static final class ClientKey<C extends Client> extends BaseClientKey<C> {}

    public static abstract class ApiBase<A extends AnyClient, O> {}

    public static class BaseClientKey<C extends AnyClient> {}

    public static abstract class AbstractClientBuilder<T extends Client, O> extends ApiBase<T, O> {

        /**
         * Forwards to buildClient with the two listeners crossed. OnConnectionFailedListener
         * extends the connection ConnectionCallbacks and ApiClient.ConnectionCallbacks extends
         * FailureCallback, so each argument fits the other's slot.
         */
        @Deprecated
        @NonNull
        public T buildClientLegacy(@NonNull Context context, @NonNull Looper looper, @NonNull ClientSettings clientSettings, @NonNull O apiOptions, @NonNull ApiClient.OnConnectionFailedListener onConnectionFailedListener, @NonNull ApiClient.ConnectionCallbacks connectionCallbacks) {
            return buildClient(context, looper, clientSettings, apiOptions, onConnectionFailedListener, connectionCallbacks);
        }

        /**
         * Subclasses must override this, because the base version throws, and buildClientLegacy
         * then throws as well.
         */
        @NonNull
        public T buildClient(@NonNull Context context, @NonNull Looper looper, @NonNull ClientSettings clientSettings, @NonNull O apiOptions, @NonNull ConnectionCallbacks connectionCallbacks, @NonNull FailureCallback failureCallback) {
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }

    public final ClientKey<?> clientKey;
    public final String name;

    @NonNull
    public final AbstractClientBuilder<?, O> getClientBuilder() {
        return this.clientBuilder;
    }

    /**
     * The shared type parameter C ties the builder's client type to the key's client type, so a
     * builder and a key for different client classes cannot be paired.
     */
    public <C extends Client> Api(@NonNull String str, @NonNull AbstractClientBuilder<C, O> clientBuilder, @NonNull ClientKey<C> clientKey) {
        Preconditions.checkNotNullWithMessage(clientBuilder, "Cannot construct an Api with a null ClientBuilder");
        Preconditions.checkNotNullWithMessage(clientKey, "Cannot construct an Api with a null ClientKey");
        this.name = str;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    @NonNull
    public final BaseClientKey<?> getClientKey() {
        return this.clientKey;
    }

    @NonNull
    public final String getName() {
        return this.name;
    }
}
