/*
 * Base for an API facade that routes its calls through the GoogleApiManager obtained for the
 * application context. The constructor stores the application context and, on Android R and later,
 * reads an attribution tag by reflection. It builds an ApiKey from the api, options and tag, takes
 * a session id from the manager and registers itself with it. doRead, doWrite and
 * doBestEffortWrite all pass through executeTask with method types 0, 1 and 2. Each returns the
 * Task of a TaskCompletionSource handed to the manager. buildClient and createClientHelper both
 * take ClientSettings from createClientSettingsBuilder, which reads the account and scopes from
 * the options.
 */
package app.api;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.Scope;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.Set;

import api.connection.ApiKey;
import api.connection.ClientConnectionManager;
import api.connection.ConnectionlessClient;
import api.connection.ConnectionlessLifecycleHelper;
import api.connection.GoogleApiManager;
import api.connection.ListenerHolder;
import api.connection.ListenerHolders;
import api.connection.ListenerRegistration;
import api.connection.ListenerRegistrar;
import api.connection.RegistrationBase;
import api.connection.RemoteCall;
import api.connection.ServiceBrokerClient;
import api.connection.SignInClientImpl;
import api.connection.StatusExceptionConverter;
import api.connection.StatusExceptionFactory;

import app.connection.ClientSettings;
import app.connection.ConnectionHelper;
import app.connection.Preconditions;

import app.util.BuildFlags;

import app.tasks.Task;
import app.tasks.TaskCompletionSource;

public abstract class GoogleApi<O extends Api.ApiOptions> {

    /**
     * The ClientConnectionManager fills both listener slots of buildClientLegacy, so it must
     * implement both listener interfaces. The attribution tag is applied only when it is non-null,
     * and only to a ConnectionHelper or a ServiceBrokerClient. A client that is both receives both
     * calls.
     */
    @WorkerThread
    public final Api.Client buildClient(Looper looper, ClientConnectionManager<O> clientConnectionManager) {
        ClientSettings clientSettings = createClientSettingsBuilder().build();

        Api.Client client = Preconditions.checkNotNull(api.getClientBuilder()).buildClientLegacy(
                context, looper, clientSettings, options, clientConnectionManager, clientConnectionManager);

        String attributionTag = getAttributionTag();
        if (attributionTag != null && client instanceof ConnectionHelper) {
            ((ConnectionHelper) client).setLocalStartAction(attributionTag);
        }

        if (attributionTag != null && client instanceof ServiceBrokerClient) {
            ((ServiceBrokerClient) client).setLastLogMessage(attributionTag);
        }
        return client;
    }

    /**
     * Settings come from the same builder as in buildClient, so the sign-in client gets the same
     * account and scopes.
     */
    public final SignInClientImpl createClientHelper(Context context, Handler handler) {
        return new SignInClientImpl(context, handler, createClientSettingsBuilder().build());
    }

    /**
     * Null below Android R or when the reflective call fails; it is also passed into ApiKey.of.
     */
    @Nullable
    public final String attributionTag;

    /**
     * Session id taken from the manager once, during construction.
     */
    public final int clientId;

    /**
     * Pairs the looper that GoogleApi keeps and hands to listener holders with the mapper passed
     * to the manager for result tasks.
     */
    public static class Settings2 {

        /**
         * Built with neither field set, so it holds a StatusExceptionConverter and the main
         * looper.
         */
        @NonNull
        public static final Settings2 DEFAULT_SETTINGS = new Builder().build();

        @NonNull
        public final StatusExceptionFactory exceptionMapper;

        @NonNull
        public final Looper looper;

        public Settings2(StatusExceptionFactory statusExceptionFactory, Account account, Looper looper) {
            this.exceptionMapper = statusExceptionFactory;
            this.looper = looper;
        }

        public Settings2(StatusExceptionFactory statusExceptionFactory, Account account, Looper looper, ApiUtils apiUtils) {
            this(statusExceptionFactory, null, looper);
        }

        public static class Builder {

            public Looper looper;

            public StatusExceptionFactory exceptionMapper;

            /**
             * Defaults are written back into the builder's fields, so a second build on the same
             * builder reuses the same StatusExceptionConverter instance.
             */
            @NonNull
            public Settings2 build() {
                if (exceptionMapper == null) {
                    exceptionMapper = new StatusExceptionConverter();
                }
                if (looper == null) {
                    looper = Looper.getMainLooper();
                }
                return new Settings2(exceptionMapper, null, looper, null);
            }

            @NonNull
            public Builder setLooper(@NonNull Looper looper) {
                Preconditions.checkNotNullWithMessage(looper, "Looper must not be null.");
                this.looper = looper;
                return this;
            }

            @NonNull
            public Builder setExceptionMapper(@NonNull StatusExceptionFactory exception) {
                Preconditions.checkNotNullWithMessage(exception, "StatusExceptionMapper must not be null.");
                this.exceptionMapper = exception;
                return this;
            }
        }
    }

    public final O options;

    @Deprecated
    public GoogleApi(@NonNull Activity activity, @NonNull Api<O> api, @NonNull O options, @NonNull StatusExceptionFactory statusExceptionFactory) {
        // Uses the activity's main looper with the given mapper, and passes the activity on so the
        // lifecycle registration check in the main constructor can apply.
        this(activity, api, options, new Settings2.Builder().setExceptionMapper(statusExceptionFactory).setLooper(activity.getMainLooper()).build());
    }

    public final int getClientId() {
        return clientId;
    }

    @Deprecated
    public GoogleApi(@NonNull Context context, @NonNull Api<O> api, @NonNull O options, @NonNull StatusExceptionFactory exceptionFactory) {
        // Leaves the looper unset, so build falls back to the main looper.
        this(context, api, options, new Settings2.Builder().setExceptionMapper(exceptionFactory).build());
    }

    @NonNull
    public <TResult, A extends Api.AnyClient> Task<TResult> doWrite(@NonNull RemoteCall<A, TResult> remoteCall) {
        // Method type 1, the same value that enqueueWrite passes.
        return executeTask(1, remoteCall);
    }

    @NonNull
    public ApiClient getClient() {
        return this.client;
    }

    /**
     * A sign-in account's Account takes precedence. HasAccount is consulted only when the options
     * are not HasGoogleSignInAccount or return a null sign-in account, and for options of neither
     * kind the account stays null. Scopes come only from the sign-in account's requested scopes
     * and are otherwise empty; e.g. NO_OPTIONS gives a null account and no scopes.
     */
    @NonNull
    public ClientSettings.Builder createClientSettingsBuilder() {
        ClientSettings.Builder builder = new ClientSettings.Builder();

        Account account = null;
        O apiOptions = this.options;
        GoogleSignInAccount signInAccount;
        if (apiOptions instanceof Api.ApiOptions.HasGoogleSignInAccount
                && (signInAccount = ((Api.ApiOptions.HasGoogleSignInAccount)apiOptions).getGoogleSignInAccount()) != null) {
            account = signInAccount.getAccount();
        } else {
            if (apiOptions instanceof Api.ApiOptions.HasAccount) {
                account = ((Api.ApiOptions.HasAccount)apiOptions).getAccount();
            }
        }
        builder.setAccount(account);

        Set<Scope> emptySet = Collections.emptySet();
        O scopeOptions = options;
        if (scopeOptions instanceof Api.ApiOptions.HasGoogleSignInAccount) {
            GoogleSignInAccount googleSignInAccount = ((Api.ApiOptions.HasGoogleSignInAccount)scopeOptions).getGoogleSignInAccount();
            if (googleSignInAccount != null) {
                emptySet = googleSignInAccount.getRequestedScopes();
            }
        }
        builder.addAllScopes(emptySet);
        // The class name and package come from the stored application context, not from the
        // context the caller passed.
        builder.setRealClientClassName(context.getClass().getName());
        builder.setRealClientPackageName(context.getPackageName());
        return builder;
    }

    @NonNull
    public <TResult, A extends Api.AnyClient> Task<TResult> doBestEffortWrite(@NonNull RemoteCall<A, TResult> remoteCall) {
        // Method type 2; this is the only difference from doWrite.
        return executeTask(2, remoteCall);
    }

    /**
     * Both the register side's listener key and the unregister side's notifier must be non-null,
     * or the call reports that the listener has already been released. The raw casts drop the
     * client type A so the pair can be passed under Api.AnyClient.
     */
    @NonNull
    public <A extends Api.AnyClient> Task<Void> registerListener(@NonNull ListenerRegistration<A, ?> listenerRegistration) {
        Preconditions.checkNotNull(listenerRegistration);
        Preconditions.checkNotNullWithMessage(listenerRegistration.register.getListenerKey(), "Listener has already been released.");
        Preconditions.checkNotNullWithMessage(listenerRegistration.unregister.getNotifier(), "Listener has already been released.");
        return this.manager.enqueueTaskWithCleanup(this,
                (RegistrationBase<Api.AnyClient, ?>) (RegistrationBase) listenerRegistration.register,
                (ListenerRegistrar<Api.AnyClient, ?>) (ListenerRegistrar) listenerRegistration.unregister,
                listenerRegistration.cleanup);
    }

    public final ApiKey<O> apiKey;
    public final ApiClient client;
    public final StatusExceptionFactory exceptionMapper;
    public final Api<O> api;
    public final Context context;

    @NonNull
    public <TResult, A extends Api.AnyClient> Task<TResult> doRead(@NonNull RemoteCall<A, TResult> remoteCall) {
        // Method type 0; reads, writes and best-effort writes differ only in this number.
        return executeTask(0, remoteCall);
    }

    @NonNull
    public <A extends Api.AnyClient, T extends com.google.android.gms.common.api.internal.ApiMethodImpl<? extends Result, A>> T enqueueWrite(@NonNull T task) {
        enqueueTask(1, task);
        return task;
    }

    public final Looper looper;
    @NonNull
    public final GoogleApiManager manager;

    @NonNull
    public Task<Boolean> clearListener(@NonNull ListenerHolder.ListenerKey<?> listenerKey, int methodKey) {
        Preconditions.checkNotNullWithMessage(listenerKey, "Listener key cannot be null.");
        return this.manager.enqueueBooleanTask(this, listenerKey, methodKey);
    }

    @NonNull
    public final ApiKey<O> getApiKey() {
        return this.apiKey;
    }

    @NonNull
    public O getOptions() {
        return this.options;
    }

    @NonNull
    public Context getContext() {
        return this.context;
    }

    public GoogleApi(@NonNull Context context, @Nullable Activity activity, Api<O> api, O options, Settings2 settings) {
        // The checks run before any field is assigned, so a null context, api or settings stops
        // construction.
        Preconditions.checkNotNullWithMessage(context, "Null context is not permitted.");
        Preconditions.checkNotNullWithMessage(api, "Api must not be null.");
        Preconditions.checkNotNullWithMessage(settings, "Settings must not be null; use Settings.DEFAULT_SETTINGS instead.");
        // The application context is kept, not the given one, so an Activity is not held through
        // this field; the attribution tag is still read from the original context.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        String str = null;
        // Context.getAttributionTag is reached by reflection. Any of the three reflective
        // exceptions leaves the tag null instead of stopping construction.
        if (BuildFlags.isAtLeastR()) {
            try {
                str = (String)Context.class.getMethod("getAttributionTag").invoke(context);
            } catch (NoSuchMethodException e2) {
            } catch (IllegalAccessException e3) {
            } catch (InvocationTargetException e4) {}
        }
        this.attributionTag = str;
        this.api = api;
        this.options = options;
        this.looper = settings.looper;
        // The tag is an input to the key along with the api and options.
        this.apiKey = ApiKey.of(api, options, str);
        this.client = new ConnectionlessClient<>(this);
        GoogleApiManager apiManager = GoogleApiManager.getInstance(applicationContext);
        this.manager = apiManager;
        this.clientId = apiManager.generateSessionId();
        this.exceptionMapper = settings.exceptionMapper;
        // Lifecycle registration happens only for a non-null Activity that is not a
        // GoogleApiActivity, and only when running on the main looper. The Context-only
        // constructor passes null and so never registers.
        if (activity != null && !(activity instanceof GoogleApiActivity) && Looper.myLooper() == Looper.getMainLooper()) {
            ConnectionlessLifecycleHelper.registerApiKey(activity, this.manager, this.apiKey);
        }
        // Registration with the manager is the last step, after every field is assigned.
        this.manager.enqueueClientRegistration(this);
    }

    public GoogleApi(@NonNull Context context, @NonNull Api<O> api, @NonNull O options, @NonNull Settings2 settings) {
        this(context, null, api, options, settings);
    }

    @MainThread
    public GoogleApi(@NonNull Activity activity, @NonNull Api<O> api, @NonNull O options, @NonNull Settings2 settings) {
        this(activity, activity, api, options, settings);
    }

    /**
     * Checks the task is still unset before handing it to the manager with the method type.
     */
    public final <A extends Api.AnyClient, T extends com.google.android.gms.common.api.internal.ApiMethodImpl<? extends Result, A>> T enqueueTask(int apiMethod,
                                                                                             @NonNull T task) {
        task.prepareForEnqueue();
        // The raw cast widens the task's client type for the manager; returning the same object
        // lets callers keep using it.
        this.manager.enqueueRequest(this, apiMethod, (com.google.android.gms.common.api.internal.ApiMethodImpl) task);
        return task;
    }

    @Nullable
    public String getAttributionTag() {
        return this.attributionTag;
    }

    /**
     * Each call creates a new TaskCompletionSource and gives it to the manager along with the
     * exception mapper. The caller receives that source's Task.
     */
    public final <TResult, A extends Api.AnyClient>  Task<TResult> executeTask(final int methodType, @NonNull RemoteCall<A, TResult> remoteCall) {
        TaskCompletionSource<TResult> taskCompletionSource = new TaskCompletionSource<>();
        this.manager.enqueueResultTask(this, methodType, (RemoteCall) remoteCall, taskCompletionSource, this.exceptionMapper);
        return taskCompletionSource.getTask();
    }

    @NonNull
    public <L> ListenerHolder<L> createListenerHolder(@NonNull L listener, @NonNull String listenerType) {
        // Holders are bound to this instance's looper, taken from Settings2.
        return ListenerHolders.createListenerHolder(listener, this.looper, listenerType);
    }

    @NonNull
    public Looper getLooper() {
        return this.looper;
    }
}
