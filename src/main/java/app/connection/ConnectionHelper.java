/*
 * Manages a client's binding to a remote service through a ConnectionManager, keeping a numeric
 * connection state under stateLock and posting outcomes as messages to a Handler on the caller's
 * looper. startConnect checks availability first. On success, connect2 moves to state 2, and
 * setState turns that into a bind. On failure, the status is posted for resolution instead. Once
 * the availability check succeeds, RemoteServiceCallback asks the service broker for the service
 * through getRemoteService2, using a request built from subclass hooks. The sequence counter
 * stamps every posted message and connection, and disconnect2 and rebinds increment it, so each
 * message carries the connection attempt it belongs to.
 */
package app.connection;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import app.certificate.ApiAvailabilityBase;
import app.certificate.ConnectionResult;
import app.certificate.Feature;

public abstract class ConnectionHelper<T extends IInterface> {

    /**
     * Shared empty array used as the default for request features and for getApiFeatures, so no
     * call allocates its own.
     */
    public static final Feature[] EMPTY_FEATURES = new Feature[0];
    @NonNull
    public static final String[] SERVICE_NAMES = {"service_esmobile", "service_googleme"};
    @Nullable
    public volatile String endpointName = null;
    public final Context appContext;
    public final ConnectionManager supervisor;
    public final ApiAvailabilityBase availability;
    public final Handler handler;
    public final Looper callbackLooper;
    public final int clientVersion;
    @Nullable
    public final ConnectionCallbacks connectionCallbacks;
    /**
     * Guards connectionState and service; setState holds it for the whole bind or unbind, so state
     * and binding change together.
     */
    public final Object stateLock = new Object();
    /**
     * Guards serviceBroker; getRemoteService2 holds it while calling the broker, so disconnect2
     * cannot null the broker mid-call.
     */
    public final Object brokerLock = new Object();
    /**
     * Raw list whose elements disconnect2 casts to CallbackBase; code locks on the list object
     * itself, not on stateLock or brokerLock.
     */
    public final ArrayList pendingRequests = new ArrayList<>();
    @Nullable
    public final ConnectionFailedListener connectionFailedListener;
    @Nullable
    public final String clientClassName;
    /**
     * Codes used here: 1 disconnected, 2 and 3 connecting (isConnectingOrConnected), 4 connected
     * with a non-null service, 5 makes getService throw DeadObjectException.
     */
    public int connectionState = 1; //CONNECTION_STATE_DISCONNECTED
    @Nullable
    public IInterface service;
    @Nullable
    public ConnectionResult connectionResult = null;
    /**
     * Set by triggerStateChange when the state is 3; while true, isClassAvailable returns false.
     */
    public boolean retrying = false;
    @Nullable
    public ServiceDeathRecipient connection;
    @Nullable
    public ResultCallbacks serviceBroker;
    /**
     * Replaced by both connect2 and connectWithResolution; each call keeps only the latest
     * callback.
     */
    @NonNull
    public ResultCallback connectionProgressCallbacks;
    /**
     * Written by handleConnectionResponse; readers copy it into a local first, because it is
     * volatile and may change between a null check and a field read.
     */
    @Nullable
    public volatile ResultBundle connectionResponse = null;
    /**
     * Read when stamping messages, connections and broker requests; incremented on disconnect and
     * when setState replaces a live connection.
     */
    @NonNull
    public AtomicInteger sequence = new AtomicInteger(0);
    /**
     * Rebuilt every time setState enters state 2 or 3; the unbind paths reuse it to name the
     * service they leave.
     */
    public CallerInfo lookupInfo;
    public int lastResult;
    public long resultTime;
    public long connectedTime;
    public int suspendReason;
    public long suspendTime;
    @Nullable
    public volatile String localStartAction;

    public ConnectionHelper(@NonNull Context context, @NonNull Looper looper, int clientVersion, @Nullable ConnectionCallbacks connectionCallbacks, @Nullable ConnectionFailedListener connectionFailedListener, @Nullable String clientClassName) {
        // Wraps both listeners in nonNullArgument, so this constructor rejects null callbacks even
        // though the full constructor accepts them.
        this(context, looper, ConnectionManager.getInstance(context), ApiAvailabilityBase.getInstance(), clientVersion, nonNullArgument(connectionCallbacks), nonNullArgument(connectionFailedListener), clientClassName);
    }

    public ConnectionHelper(@NonNull Context context, @NonNull Looper callbackLooper, @NonNull ConnectionManager supervisor, @NonNull ApiAvailabilityBase availability, int clientVersion, @Nullable ConnectionCallbacks connectionCallbacks, @Nullable ConnectionFailedListener connectionFailedListener, @Nullable String clientClassName) {
        Preconditions.checkNotNull(context, "Context must not be null");
        this.appContext = context;
        Preconditions.checkNotNull(callbackLooper, "Looper must not be null");
        this.callbackLooper = callbackLooper;
        Preconditions.checkNotNull(supervisor, "Supervisor must not be null");
        this.supervisor = supervisor;
        Preconditions.checkNotNull(availability, "API availability must not be null");
        this.availability = availability;
        // Built on callbackLooper, so every message posted below runs on that looper, not on the
        // posting thread.
        this.handler = new CallbackHandler(this, callbackLooper);
        this.clientVersion = clientVersion;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
        this.clientClassName = clientClassName;
    }

    // Null check usable inside a this(...) call
    private static <V> V nonNullArgument(V value) {
        Preconditions.checkNotNull(value);
        return value;
    }

    /**
     * Static accessors and mutators let collaborating classes in this package read and change the
     * helper's fields through one entry point.
     */
    public static ConnectionResult getConnectionResult(ConnectionHelper connectionHelper) {
        return connectionHelper.connectionResult;
    }

    public static ConnectionFailedListener getConnectionFailedListener(ConnectionHelper baseGmsClient) {
        return baseGmsClient.connectionFailedListener;
    }

    public static Object getBrokerLock(ConnectionHelper baseGmsClient) {
        return baseGmsClient.brokerLock;
    }

    public static ArrayList getPendingRequests(ConnectionHelper baseGmsClient) {
        return baseGmsClient.pendingRequests;
    }

    public static void setConnectionResult(ConnectionHelper baseGmsClient, ConnectionResult connectionResult) {
        baseGmsClient.connectionResult = connectionResult;
    }

    public static void setServiceBroker(ConnectionHelper connectionHelper, ResultCallbacks resultCallbacks) {
        connectionHelper.serviceBroker = resultCallbacks;
    }

    public static void setStateAndService(ConnectionHelper connectionHelper, int state, IInterface service) {
        connectionHelper.setState(state, service);
    }

    /**
     * Stores the response first. When requiresHandshake is true, the response must be non-null
     * because its connectionInfo is read. The account, or null when connectionInfo is missing, is
     * then pushed to SettingsStore.
     */
    public static void handleConnectionResponse(ConnectionHelper connectionHelper, ResultBundle connectionResponse) {
        connectionHelper.connectionResponse = connectionResponse;
        if (connectionHelper.requiresHandshake()) {
            AccountResponse connectionInfo = connectionResponse.connectionInfo;
            SettingsStore.getInstance().setSettings(connectionInfo == null ? null : connectionInfo.getAccount());
        }
    }

    /**
     * Reads the state under the lock but posts outside it. Example: state 3 sets retrying and
     * posts message 5; any other state posts message 4. Both carry the current sequence as arg1
     * and 16 as arg2.
     */
    public static void triggerStateChange(ConnectionHelper connectionHelper, int state) {
        int current_state;
        synchronized (connectionHelper.stateLock) {
            current_state = connectionHelper.connectionState;
        }
        int code;
        if (current_state == 3) {
            connectionHelper.retrying = true;
            code = 5;
        } else {
            code = 4;
        }
        Handler handler = connectionHelper.handler;
        handler.sendMessage(handler.obtainMessage(code, connectionHelper.sequence.get(), 16));
    }

    /**
     * Compare-and-set under stateLock. Example: expected 2 while the state is 3 returns false and
     * changes nothing; a match runs setState inside the same lock.
     */
    public static boolean transitionState(ConnectionHelper connectionHelper, int expectedState, int newState, IInterface service) {
        synchronized (connectionHelper.stateLock) {
            if (connectionHelper.connectionState != expectedState) {
                return false;
            }
            connectionHelper.setState(newState, service);
            return true;
        }
    }

    public static boolean isRetrying(ConnectionHelper connectionHelper) {
        return connectionHelper.retrying;
    }

    /**
     * True only when not retrying, both the service class name and getLocalStartAction() are
     * non-empty, and the class loads; ClassNotFoundException yields false.
     */
    public static boolean isClassAvailable(ConnectionHelper connectionHelper) {
        if (!connectionHelper.retrying && !TextUtils.isEmpty(connectionHelper.getServiceClassName()) && !TextUtils.isEmpty(connectionHelper.getLocalStartAction())) {
            try {
                Class.forName(connectionHelper.getServiceClassName());
                return true;
            } catch (ClassNotFoundException ignored) {
            }
        }
        return false;
    }

    public static ConnectionCallbacks getConnectionCallbacks(ConnectionHelper baseGmsClient) {
        return baseGmsClient.connectionCallbacks;
    }

    /**
     * Subclasses may override this; usesDynamicLookupVersion and the privileged check in setState
     * both read it.
     */
    public int getMinApkVersion() {
        return ApiAvailabilityBase.VERSION_CODE;
    }

    public boolean isConnectingOrConnected() {
        synchronized (this.stateLock) {
            int i = this.connectionState;
            return i == 2 || i == 3;
        }
    }

    /**
     * The sequence is incremented first, so anything stamped earlier carries an old id. Pending
     * listeners are cleared and the list emptied, the broker is dropped so getRemoteService2 only
     * logs, and setState(1) unbinds.
     */
    public void disconnect2() {
        sequence.incrementAndGet();
        synchronized (this.pendingRequests) {
            int size = this.pendingRequests.size();
            for (int i = 0; i < size; i++) {
                ((CallbackBase) pendingRequests.get(i)).clearListener();
            }
            this.pendingRequests.clear();
        }
        synchronized (this.brokerLock) {
            serviceBroker = null;
        }
        setState(1, null);
    }

    /**
     * Runs the task synchronously on the calling thread; nothing is posted to the handler.
     */
    public void dispatchCallback(@NonNull Task connectRunnable) {
        connectRunnable.execute();
    }

    @Nullable
    public final Feature[] getAvailableFeatures() {
        ResultBundle connectResponse = connectionResponse;
        if (connectResponse == null) {
            return null;
        }
        return connectResponse.features;
    }

    public boolean requiresAccount() {
        return false;
    }

    @NonNull
    public String getRemotePackageName() {
        // Requires state 4 and a recorded lookupInfo; otherwise a RuntimeException is thrown
        // rather than returning a stale name.
        if (!isConnected() || lookupInfo == null) {
            throw new RuntimeException("Failed to connect when checking package");
        }
        return lookupInfo.getPackageName();
    }

    public boolean requiresGooglePlayServices() {
        return true;
    }

    /**
     * setState(2, null) is what actually starts the bind, after the progress callback is stored
     * for later results.
     */
    public void connect2(@NonNull ResultCallback backgroundTaskCallback) {
        Preconditions.checkNotNull(backgroundTaskCallback, "Connection progress callbacks cannot be null.");
        this.connectionProgressCallbacks = backgroundTaskCallback;
        setState(2, null);
    }

    @Nullable
    public String getEndpointName() {
        return endpointName;
    }

    @WorkerThread
    public void getRemoteService2(@Nullable AccountAccessor accessor, @NonNull Set<Scope> scopes) {
        Bundle connectBundle = getConnectBundle();
        // The request starts from empty scopes, features and bundle, then the steps below
        // overwrite fields from the subclass hooks.
        Scope[] scopeArr = ServiceRequest.emptyScopes;
        Bundle bundle = new Bundle();
        Feature[] featureArr = ServiceRequest.emptyFeatures;
        ServiceRequest request = new ServiceRequest(6, clientVersion, ApiAvailabilityBase.VERSION_CODE, null, null, scopeArr, bundle, null, featureArr, featureArr, true, 0, false, localStartAction);
        request.packageName = appContext.getPackageName();
        request.extras = connectBundle;
        // Scopes stay empty when null is passed; otherwise the set is copied into an array.
        if (scopes != null) {
            request.scopes = scopes.toArray(new Scope[0]);
        }
        // With an account required, a null getAccount() falls back to a placeholder account of
        // type "com.google", and the accessor's binder is attached only when an accessor is given.
        // Under dynamic lookup the account may stay null.
        if (requiresAccount()) {
            Account account = getAccount();
            if (account == null) {
                account = new Account("<<default account>>", "com.google");
            }
            request.account = account;
            if (accessor != null) {
                request.accountBinder = accessor.asBinder();
            }
        } else if (supportsDynamicLookup()) {
            request.account = this.getAccount();
        }
        // Service-side features are always the empty array; only clientFeatures comes from the
        // subclass.
        request.features = EMPTY_FEATURES;
        request.clientFeatures = getApiFeatures();
        if (requiresHandshake()) {
            request.requireAuth = true;
        }
        try {
            try {
                // Broker read and call both happen under brokerLock. The current sequence goes
                // into GmsCallbacks so the reply is tied to this connection attempt.
                synchronized (brokerLock) {
                    ResultCallbacks resultCallbacks = serviceBroker;
                    if (resultCallbacks != null) {
                        int requestId = sequence.get();
                        resultCallbacks.onComplete(new GmsCallbacks(ConnectionHelper.this, requestId), request);
                    } else {
                        Log.w("GmsClient", "mServiceBroker is null, client disconnected");
                    }
                }
            } catch (DeadObjectException e) {
                Log.w("GmsClient", "IGmsServiceBroker.getService failed", e);
                sendErrorMessage(3);
            }
        } catch (SecurityException e) {
            throw e;
        } catch (RemoteException | RuntimeException e) {
            Log.w("GmsClient", "IGmsServiceBroker.getService failed", e);
            this.postServiceResult(8, null, null, sequence.get());
        }
    }

    public boolean isConnected() {
        boolean connected;
        synchronized (this.stateLock) {
            connected = this.connectionState == 4;
        }
        return connected;
    }

    public void setEndpointAndDisconnect(@NonNull String endpointName) {
        // The endpoint is stored before disconnecting, so it survives the teardown.
        this.endpointName = endpointName;
        disconnect2();
    }

    public final void checkConnected() {
        if (!isConnected()) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
    }

    public void startConnect() {
        // Status 0 proceeds to bind. Any other status resets to state 1 and posts it as a
        // resolution code with no PendingIntent. Both paths use a fresh RemoteServiceCallback.
        int status = availability.getPlayServicesStatus(appContext, getMinApkVersion());
        if (status != 0) {
            setState(1, null);
            connectWithResolution(new RemoteServiceCallback(), status, null);
        } else {
            connect2(new RemoteServiceCallback());
        }
    }

    @Nullable
    public abstract T createServiceInterface(@NonNull IBinder iBinder);

    @Nullable
    public Bundle getExtraArgs() {
        return null;
    }

    @Nullable
    public Account getAccount() {
        return null;
    }

    public boolean shouldAutoBind() {
        return false;
    }

    @NonNull
    public Feature[] getApiFeatures() {
        return EMPTY_FEATURES;
    }

    @Nullable
    public Executor getCallbackExecutor() {
        return null;
    }

    public int getClientVersion() {
        return clientVersion;
    }

    @NonNull
    public final Context getContext() {
        return appContext;
    }

    @NonNull
    public Bundle getConnectBundle() {
        return new Bundle();
    }

    @NonNull
    public final Looper getLooper() {
        return callbackLooper;
    }

    @Nullable
    public String getLocalStartAction() {
        return null;
    }

    @NonNull
    public Set<Scope> getScopes() {
        return Collections.emptySet();
    }

    /**
     * State 5 throws DeadObjectException even though it is checked, then checkConnected requires
     * state 4. The cast to T is unchecked and relies on setState having received an object from
     * the subclass.
     */
    @NonNull
    public final T getService() {
        IInterface service;
        synchronized (stateLock) {
            if (connectionState == 5) {
                throw throwUnchecked(new DeadObjectException());
            }
            checkConnected();
            service = this.service;
            Preconditions.checkNotNull(service, "Client is connected but service is null");
        }
        return (T) service;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws E {
        // Generic type erasure makes this cast a no-op, so the original checked exception
        // propagates. The RuntimeException return type lets callers write throw before the call.
        throw (E) thrown;
    }

    public boolean supportsDynamicLookup() {
        return false;
    }

    @Nullable
    public AccountResponse getAccountInfo() {
        ResultBundle resolveAccountResponse = this.connectionResponse;
        if (resolveAccountResponse == null) {
            return null;
        }
        return resolveAccountResponse.connectionInfo;
    }

    @NonNull
    public abstract String getServiceClassName();

    @NonNull
    public abstract String getServiceAction();

    @NonNull
    public String getServicePackageName() {
        return "com.google.android.gms";
    }

    public boolean usesDynamicLookupVersion() {
        // With the default min version, this compares ApiAvailabilityBase.VERSION_CODE against
        // 211700000; the result feeds CallerInfo for the normal bind path.
        return getMinApkVersion() >= 211700000;
    }

    public boolean hasConnectionResponse() {
        return connectionResponse != null;
    }

    @CallSuper
    public void onConnectCompleted(@NonNull ConnectionResult connectionResult) {
        // Records the error code and time; overrides must call super to keep lastResult current.
        lastResult = connectionResult.getErrorCode();
        resultTime = System.currentTimeMillis();
    }

    @CallSuper
    public void onServiceConnected(@NonNull T iInterface) {
        connectedTime = System.currentTimeMillis();
    }

    @CallSuper
    public void onSuspended(int connectionSuspended) {
        suspendReason = connectionSuspended;
        suspendTime = System.currentTimeMillis();
    }

    /**
     * Message 1 carries the call id as arg1, -1 as arg2, and a ServiceResultTask built from the
     * result code, binder and extras.
     */
    public void postServiceResult(int HandlerType, @Nullable IBinder startServiceIntent, @Nullable Bundle extras, int callId) {
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(1, callId, -1, new ServiceResultTask(this, HandlerType, startServiceIntent, extras)));
    }

    public boolean requiresHandshake() {
        return false;
    }

    /**
     * Message 6 carries the current sequence as arg1 and the code as arg2.
     */
    public void sendErrorMessage(int requestCode) {
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(6, this.sequence.get(), requestCode));
    }

    public void setLocalStartAction(@NonNull String localStartAction) {
        this.localStartAction = localStartAction;
    }

    public void connectWithResolution(@NonNull ResultCallback backgroundTaskCallback, int cancelType, @Nullable PendingIntent intent) {
        Preconditions.checkNotNull(backgroundTaskCallback, "Connection progress callbacks cannot be null.");
        this.connectionProgressCallbacks = backgroundTaskCallback;
        Handler handler = this.handler;
        // Message 3 carries the current sequence, the status as arg2, and the optional
        // PendingIntent as obj.
        handler.sendMessage(handler.obtainMessage(3, this.sequence.get(), cancelType, intent));
    }

    @NonNull
    public final String getClientClassName() {
        String str = this.clientClassName;
        // Falls back to the Context's class name when no client class name was given.
        return str == null ? this.appContext.getClass().getName() : str;
    }

    /**
     * Message 7 carries the call id and a ClientStatusCallback built with the request code and a
     * null bundle.
     */
    public final void sendResolutionError(int requestCode, @Nullable Bundle data, int callId) {
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(7, callId, -1, new ClientStatusCallback(this, requestCode, null)));
    }

    /**
     * Invariant: the service must be non-null exactly for state 4, so setState(4, null) or
     * setState(2, svc) fails checkState before any field changes.
     */
    public final void setState(int newState, @Nullable IInterface service) {
        boolean consistent;
        if (newState == 4) {
            consistent = service != null;
        } else {
            consistent = service == null;
        }

        Preconditions.checkState(consistent);
        synchronized (this.stateLock) {
            this.connectionState = newState;
            this.service = service;
            // State 1 unbinds, 2 and 3 bind, and 4 reports the service through onServiceConnected.
            // Any other value, such as 5, is only stored with a null service.
            if (newState != 1) {
                if (newState != 2 && newState != 3) {
                    if (newState == 4) {
                        Preconditions.checkNotNull(service);
                        onServiceConnected((T) service);
                    }
                } else {
                    ServiceDeathRecipient oldConnection = this.connection;
                    // A leftover connection means connect ran without disconnect. It is unbound
                    // and the sequence incremented, so the old connection's id no longer matches.
                    if (!(oldConnection == null || this.lookupInfo == null)) {
                        Log.e("GmsClient", "Calling connect() while still connected, missing disconnect() for " + this.lookupInfo.getAttributionTag() + " on " + this.lookupInfo.getPackageName());
                        ConnectionManager supervisor = this.supervisor;
                        String attributionTag = this.lookupInfo.getAttributionTag();
                        Preconditions.checkNotNull(attributionTag);
                        supervisor.unbindByName(attributionTag, this.lookupInfo.getPackageName(), this.lookupInfo.getUid(), oldConnection, getClientClassName(), this.lookupInfo.isPrivileged());
                        sequence.incrementAndGet();
                    }
                    // The new connection is stamped with the current sequence, taken after any
                    // increment above.
                    ServiceDeathRecipient newConnection = new ServiceDeathRecipient(ConnectionHelper.this, sequence.get());
                    this.connection = newConnection;
                    CallerInfo lookupInfo;
                    // connectionState was just set to newState. The local path applies only for
                    // state 3 with a non-null local action, binding to this app's package with the
                    // privileged flag true; otherwise the service package and action are used.
                    if (this.connectionState != 3 || getLocalStartAction() == null) {
                        lookupInfo = new CallerInfo(getServicePackageName(), getServiceAction(), false, ConnectionManager.getClientVersion(), usesDynamicLookupVersion());
                    } else {
                        String packageName = this.appContext.getPackageName();
                        String action = getLocalStartAction();
                        lookupInfo = new CallerInfo(packageName, action, true, ConnectionManager.getClientVersion(), false);
                    }

                    this.lookupInfo = lookupInfo;
                    // A privileged lookup needs a minimum version of at least 17895000; lower
                    // values abort the bind with IllegalStateException while stateLock is held.
                    if (lookupInfo.isPrivileged() && getMinApkVersion() < 17895000) {
                        throw new IllegalStateException(new StringBuilder("Internal Error, the minimum apk version of this BaseGmsClient is too low to support dynamic lookup. Start service action: ").append(this.lookupInfo.getAttributionTag()).toString());
                    }

                    ConnectionManager supervisor2 = this.supervisor;
                    String attributionTag2 = this.lookupInfo.getAttributionTag();
                    Preconditions.checkNotNull(attributionTag2);

                    String packageName = this.lookupInfo.getPackageName();
                    int uid = this.lookupInfo.getUid();
                    String clientClassName = this.getClientClassName();
                    boolean isPrivileged = this.lookupInfo.isPrivileged();
                    Executor callbackExecutor = this.getCallbackExecutor();

                    // A failed bind is not thrown; it is logged and posted as resolution code 16
                    // with the current sequence, leaving the state as set.
                    if (!supervisor2.bindService(new ClientKey(attributionTag2, packageName, uid, isPrivileged), newConnection, clientClassName, callbackExecutor)) {
                        Log.w("GmsClient", "unable to connect to service: " + this.lookupInfo.getAttributionTag() + " on " + this.lookupInfo.getPackageName());
                        sendResolutionError(16, null, this.sequence.get());
                    }
                }
            } else {
                // connection and lookupInfo are assigned together in the bind branch, so
                // lookupInfo is present here; lookupInfo is kept after unbinding while connection
                // is cleared.
                ServiceDeathRecipient currentConnection = this.connection;
                if (currentConnection != null) {
                    ConnectionManager supervisor3 = this.supervisor;
                    String attributionTag3 = this.lookupInfo.getAttributionTag();
                    Preconditions.checkNotNull(attributionTag3);
                    String packageName2 = this.lookupInfo.getPackageName();
                    int uid2 = this.lookupInfo.getUid();
                    String clientClassName2 = this.getClientClassName();
                    boolean isPrivileged2 = this.lookupInfo.isPrivileged();
                    supervisor3.unbindByName(attributionTag3, packageName2, uid2, currentConnection, clientClassName2, isPrivileged2);
                    this.connection = null;
                }
            }
        }
    }

    public interface ConnectionCallbacks {
        void onConnected2(@Nullable Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface ConnectionFailedListener {
        void onConnectionFailed(@NonNull ConnectionResult result);
    }

    /**
     * Success requests the service with no account accessor and the subclass's scopes. Failure
     * goes to the failure listener if one exists and is otherwise dropped.
     */
    public class RemoteServiceCallback implements ResultCallback {
        @Override
        public final void onComplete(@NonNull ConnectionResult result) {
            if (result.isSuccess()) {
                getRemoteService2(null, getScopes());
            } else if (ConnectionHelper.getConnectionFailedListener(ConnectionHelper.this) != null) {
                ConnectionHelper.getConnectionFailedListener(ConnectionHelper.this).onConnectionFailed(result);
            }
        }
    }

    public interface ResultCallback {
        void onComplete(@NonNull ConnectionResult result);
    }

    /**
     * Work unit that dispatchCallback runs directly on the caller's thread.
     */
    public interface Task {
        void execute();
    }
}
