/*
 * Manages one API client's connection on the owner's handler thread: it queues calls until the
 * client can run them, tracks listener registrations and feature checks, and handles reconnection.
 * Calls enter through enqueueCall, which runs them via tryRunFeatureCall or queues them and starts
 * connect. Connection callbacks move to the handler thread, where handleConnected re-registers
 * listeners and drains the queue, while handleSuspended and handleConnectionFailure fail calls,
 * store the result or schedule a resume. pendingCalls, resuming and connectionResult are shared by
 * these paths, and most methods assert they run on the handler thread. Delayed handler messages 9,
 * 11 and 12 are keyed by apiKey, and messages 15 and 16 by FeatureRequest.
 */
package api.connection;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.collection.ArrayMap;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import app.api.Api;
import app.api.ApiClient;
import app.api.ApiException;
import app.api.GoogleApi;

import app.certificate.ConnectionResult;
import app.certificate.Feature;

import app.connection.ObjectUtils;
import app.connection.Preconditions;

import app.tasks.TaskCompletionSource;

import app.util.ArrayUtils;

import common.telemetry.TelemetryService;

/**
 * Serves as both the connection-callback and the failure listener for its own client, because the
 * constructor passes this to buildClient.
 */
public final class ClientConnectionManager<O extends Api.ApiOptions> implements ApiClient.OnConnectionFailedListener, ApiClient.ConnectionCallbacks {

    /**
     * Built on the handler's looper, so its callbacks can arrive on that thread or be posted there
     * by onConnected and onConnectionSuspended.
     */
    public final Api.Client client;

    public final ApiKey<O> apiKey;
    public final GoogleApiManager owner;
    /**
     * FIFO of calls waiting for a connection or a missing feature; a call leaves it when it runs
     * or fails.
     */
    public final Queue<ApiResultCallback> pendingCalls;
    /**
     * Aggregators that each receive the next connection result once, after which the set is
     * cleared.
     */
    public final Set<AvailabilityAggregator> pendingCallbacks;
    /**
     * Registrations replayed on every connect; entries that lack a feature or throw
     * RemoteException are dropped in handleConnected.
     */
    public final Map<ListenerHolder.ListenerKey<?>, RegistrationBundle> registeredListeners;
    /**
     * Passed to every call in runApiCall; while it has pending operations, checkIdleTimeout keeps
     * the connection open.
     */
    public final PendingOperations connectionSequence;
    /**
     * Used as the id in isResolutionAvailable and postError, and returned by getTimeoutMs.
     */
    public final int clientId;
    /**
     * One entry per FeatureRequest by equality; each entry has message 15 and message 16 timers on
     * the handler.
     */
    public final List<FeatureRequest> pendingFeatureChecks;

    @Nullable
    public final SignInClientImpl clientSession;

    /**
     * Last failure, stored only when it arrived with no calls queued; enqueueCall replays it if it
     * has a resolution.
     */
    @Nullable
    public ConnectionResult connectionResult;
    /**
     * True while waiting to reconnect after a suspension or error 18; cancelTimeout and
     * resumeConnect act only while it is set.
     */
    public boolean resuming;
    /**
     * Only incrementRetryCount changes it, and nothing in this class resets it.
     */
    public int retryCount;

    @WorkerThread
    public ClientConnectionManager(GoogleApiManager owner, GoogleApi googleApi) {
        this.owner = owner;
        this.pendingCalls = new LinkedList();
        this.pendingCallbacks = new HashSet<>();
        this.registeredListeners = new HashMap<>();
        this.pendingFeatureChecks = new ArrayList<>();
        this.connectionResult = null;
        this.retryCount = 0;

        // Must be assigned before the requiresAccount check below, which reads this.client.
        this.client = googleApi.buildClient(GoogleApiManager.getHandler(owner).getLooper(), this);
        this.apiKey = googleApi.getApiKey();
        this.connectionSequence = new PendingOperations();
        // Passed as the id to isResolutionAvailable and postError.
        this.clientId = googleApi.getClientId();
        // clientSession is non-null exactly when the client requires an account. connect() depends
        // on this through Preconditions.checkNotNull.
        if (this.client.requiresAccount()) {
            this.clientSession = googleApi.createClientHelper(GoogleApiManager.getContext(owner), GoogleApiManager.getHandler(owner));
        } else {
            this.clientSession = null;
        }
    }

    public static Api.Client getClient(ClientConnectionManager manager) {
        return manager.client;
    }

    public static ApiKey getApiKey(ClientConnectionManager manager) {
        return manager.apiKey;
    }

    /**
     * Static entry points that forward to the instance methods of the same role.
     */
    public static void dispatchConnected(ClientConnectionManager manager) {
        manager.handleConnected();
    }

    public static void dispatchFailAll(ClientConnectionManager manager, Status status) {
        manager.failAll(status);
    }

    public static void dispatchSuspended(ClientConnectionManager manager, int cause) {
        manager.handleSuspended(cause);
    }

    // Drops a feature-check request and fails the queued calls that still need its feature.
    public static void removeFeatureCheck(ClientConnectionManager manager, FeatureRequest request) {
        // Acts only if the request was still pending; removing messages 15 and 16 cancels both of
        // its timers.
        if (manager.pendingFeatureChecks.remove(request)) {
            GoogleApiManager.getHandler(manager.owner).removeMessages(15, request);
            GoogleApiManager.getHandler(manager.owner).removeMessages(16, request);
            Feature feature = FeatureRequest.getFeature(request);
            // Matching calls are collected first and removed afterwards, so pendingCalls is not
            // changed while it is being iterated.
            ArrayList<ApiResultCallback> matching = new ArrayList<>(manager.pendingCalls.size());
            for (Iterator<ApiResultCallback> iterator = manager.pendingCalls.iterator(); iterator.hasNext();) {
                ApiResultCallback call = iterator.next();
                if (call instanceof ClientFeatureOperation) {
                    Feature[] requiredFeatures = ((ClientFeatureOperation) call).getRequiredFeatures(manager);
                    if (requiredFeatures != null && ArrayUtils.contains(requiredFeatures, feature)) {
                        matching.add(call);
                    }
                }
            }
            int size = matching.size();
            for (int i = 0; i < size; i++) {
                ApiResultCallback call = matching.get(i);
                manager.pendingCalls.remove(call);
                // Each matching call leaves the queue and fails with an ApiException that carries
                // the missing feature.
                call.onFailure(new ApiException(feature));
            }
        }
    }

    // Retries a pending feature check: reconnects if needed, otherwise runs the queued calls.
    public static void retryFeatureCheck(ClientConnectionManager manager, FeatureRequest request) {
        // Does nothing once the request has been removed or while a resume is in progress.
        if (manager.pendingFeatureChecks.contains(request) && !manager.resuming) {
            if (!manager.client.isConnected()) {
                manager.connect();
                return;
            }
            // The request stays in pendingFeatureChecks; runQueuedCalls checks the features again,
            // so calls that still lack them stay queued.
            manager.runQueuedCalls();
        }
    }

    /**
     * The boolean argument is ignored; passing false means a pending connectionSequence does not
     * reschedule the keep-alive.
     */
    public static boolean timeOutIfIdle(ClientConnectionManager manager, boolean ignored) {
        return manager.checkIdleTimeout(false);
    }

    /**
     * Removing before sending leaves at most one message 12 for this apiKey, so each call restarts
     * the delay.
     */
    public final void scheduleKeepAlive() {
        GoogleApiManager.getHandler(owner).removeMessages(12, apiKey);
        GoogleApiManager.getHandler(owner).sendMessageDelayed(GoogleApiManager.getHandler(owner).obtainMessage(12, apiKey), GoogleApiManager.getReconnectDelayMillis(owner));
    }

    @WorkerThread
    public final boolean shouldTimeOut() {
        // Passing true makes a pending connectionSequence reschedule the keep-alive instead of
        // only declining to disconnect.
        return this.checkIdleTimeout(true);
    }

    @Nullable
    @WorkerThread
    public final Feature findMissingFeature(@Nullable Feature[] features) {
        // A null or empty array means nothing is required, so the result is null.
        if (features != null && (features.length != 0)) {

            // A client that reports null features is treated as offering none, so every requested
            // feature is then missing.
            Feature[] indices = this.client.getAvailableFeatures();
            if (indices == null) {
                indices = new Feature[0];
            }

            int length = indices.length;
            Map map = new ArrayMap(length);

            int i;
            for (i = 0; i < length; ++i) {
                Feature feature = indices[i];
                // If the client lists a name twice, the later version overwrites the earlier one.
                map.put(feature.getName(), feature.getVersion());
            }

            for (i = 0, length = features.length; i < length; ++i) {
                Feature feature = features[i];
                Long version = (Long) map.get(feature.getName());
                // Returns the first requested feature that is absent or too old; for example, if
                // the client offers x at version 3, a request for x at 5 is returned, but one for
                // x at 2 passes.
                if (version == null || version < feature.getVersion()) {
                    return feature;
                }
            }
        }

        return null;
    }

    @WorkerThread
    public final void notifyAllListeners(ConnectionResult connectionResult) {
        for (AvailabilityAggregator recorder : pendingCallbacks) {
            // The remote package name is passed only for SUCCESS; every other result passes null.
            String accountName = ObjectUtils.areObjectsEqual(connectionResult, ConnectionResult.SUCCESS) ? this.client.getRemotePackageName() : null;
            recorder.recordResult(apiKey, connectionResult, accountName);
        }
        // Clearing here means a callback added later waits for the next result.
        pendingCallbacks.clear();
    }

    @WorkerThread
    public final void failAll(Status status) {
        Preconditions.checkHandlerThread(GoogleApiManager.getHandler(owner));
        this.completePendingCalls(status, null, false);
    }

    @WorkerThread
    public final void runQueuedCalls() {
        // Works on a copy so entries can be removed from pendingCalls inside the loop; it stops at
        // the first disconnect, leaving the rest queued, and calls waiting for a feature (false)
        // also stay.
        List<ApiResultCallback> activeRunner = new ArrayList<>(this.pendingCalls);
        int size = activeRunner.size();
        for (int i = 0; i < size; i++) {
            ApiResultCallback activeFeatureRunner = activeRunner.get(i);
            if (!this.client.isConnected()) {
                return;
            }
            if (this.tryRunFeatureCall(activeFeatureRunner)) {
                this.pendingCalls.remove(activeFeatureRunner);
            }
        }
    }

    @WorkerThread
    public final void completePendingCalls(
            @Nullable Status status,
            @Nullable Exception exception,
            boolean removeOnlyInProgress
    ) {
        Preconditions.checkHandlerThread(GoogleApiManager.getHandler(owner));
        // Exactly one of status and exception must be non-null; both null or both set throws.
        if (!((status != null) ^ (exception != null)))
            throw new IllegalArgumentException("Status XOR exception should be null");
        Iterator<ApiResultCallback> iterator = pendingCalls.iterator();
        while (iterator.hasNext()) {
            ApiResultCallback apiResultCallback = iterator.next();
            // With removeOnlyInProgress set, only calls whose statusCode is 2 are completed; the
            // others stay queued.
            if (removeOnlyInProgress && apiResultCallback.statusCode != 2) {
                continue;
            }
            if (status != null) {
                apiResultCallback.onStatus(status);
            } else {
                apiResultCallback.onFailure(exception);
            }
            iterator.remove();
        }
    }

    @WorkerThread
    public final void handleConnected() {
        // Order: clear the stored failure, report SUCCESS, stop the resume timers, re-register
        // listeners, then run queued calls and restart the keep-alive.
        this.clearConnectionResult();
        this.notifyAllListeners(ConnectionResult.SUCCESS);
        this.cancelTimeout();
        Iterator<RegistrationBundle> iterator = this.registeredListeners.values().iterator();
        while (iterator.hasNext()) {
            RegistrationBundle registration = iterator.next();
            // A listener is registered again only when the client offers all its features;
            // otherwise it falls through to removal.
            if (this.findMissingFeature(registration.registrar.getFeatures()) == null) {
                try {
                    registration.registrar.registerListener(this.client, new TaskCompletionSource<>());
                    continue;
                } catch (DeadObjectException unused) {
                    // A dead binder suspends with cause 3 and disconnects; break leaves the
                    // remaining listeners in the map, unprocessed.
                    this.onConnectionSuspended(3);
                    this.client.setEndpointAndDisconnect("DeadObjectException thrown while calling register listener method.");
                    break;
                } catch (RemoteException unused2) {
                }
            }
            // Reached when a feature is missing or registration threw RemoteException; successful
            // registrations skip it through continue.
            iterator.remove();
        }
        this.runQueuedCalls();
        this.scheduleKeepAlive();
    }

    @WorkerThread
    public final void handleSuspended(int cause) {
        this.clearConnectionResult();
        // Sets resuming before sending messages 9 (short delay) and 11 (long delay), which
        // cancelTimeout later removes.
        this.resuming = true;
        this.connectionSequence.onConnectionLost(cause, this.client.getEndpointName());
        GoogleApiManager.getHandler(owner).sendMessageDelayed(Message.obtain(GoogleApiManager.getHandler(owner), 9, apiKey), GoogleApiManager.getShortDelayMillis(owner));
        GoogleApiManager.getHandler(owner).sendMessageDelayed(Message.obtain(GoogleApiManager.getHandler(owner), 11, apiKey), GoogleApiManager.getLongDelayMillis(owner));
        GoogleApiManager.getAvailabilityHelper(owner).clearCache();
        Collection<RegistrationBundle> items = this.registeredListeners.values();
        for (RegistrationBundle registration : items) {
            // Runs each registration's completion callback; the registrations stay in the map for
            // the next handleConnected.
            registration.completionCallback.run();
        }
    }

    @WorkerThread
    public final void runApiCall(@NonNull ApiResultCallback runner) {
        // Tells the call about connectionSequence and whether the client requires an account,
        // because isServiceConnectable returns requiresAccount.
        runner.onCompleted(this.connectionSequence, this.isServiceConnectable());
        try {
            runner.doExecute(this);
        } catch (DeadObjectException e) {
            // Cause 1 marks a dead binder during a call, whereas handleConnected uses 3 during
            // listener registration.
            onConnectionSuspended(1);
            this.client.setEndpointAndDisconnect("DeadObjectException thrown while running ApiCallRunner.");
        }
    }

    @WorkerThread
    public final void cancelTimeout() {
        // Does nothing unless resuming; otherwise it removes both resume timers and clears the
        // flag.
        if (this.resuming) {
            GoogleApiManager.getHandler(owner).removeMessages(11, this.apiKey);
            GoogleApiManager.getHandler(owner).removeMessages(9, this.apiKey);
            this.resuming = false;
        }
    }

    @WorkerThread
    public final boolean tryRunFeatureCall(ApiResultCallback runner) {
        // A call without feature requirements runs at once, and true tells the caller to drop it
        // from the queue.
        if (!(runner instanceof ClientFeatureOperation)) {
            this.runApiCall(runner);
            return true;
        } else {
            ClientFeatureOperation featureRunner = (ClientFeatureOperation) runner;
            Feature requiredFeature = this.findMissingFeature(featureRunner.getRequiredFeatures(this));
            if (requiredFeature == null) {
                this.runApiCall(runner);
                return true;
            } else {
                String clientName = this.client.getClass().getName();
                String featureName = requiredFeature.getName();
                long featureVersion = requiredFeature.getVersion();
                int length = clientName.length();
                int featureNameLength = String.valueOf(featureName).length();
                // The capacity covers the two lengths plus the fixed text of the message.
                StringBuilder stringBuilder = new StringBuilder(length + 77 + featureNameLength);
                stringBuilder.append(clientName).append(" could not execute call because it requires feature (").append(featureName).append(", ").append(featureVersion).append(").");
                Log.w("GoogleApiManager", stringBuilder.toString());
                // The call waits for the feature only when the owner is enabled and the call is
                // eligible; otherwise it fails at once and true drops it.
                if (GoogleApiManager.isEnabled(owner) && featureRunner.isEligible(this)) {
                    FeatureRequest request = new FeatureRequest(this.apiKey, requiredFeature);
                    // Lookup uses FeatureRequest equality. For an existing request only
                    // timer 15 restarts, so its deadline (16) is kept. A new request gets both
                    // timers and reports ConnectionResult(2).
                    int index = this.pendingFeatureChecks.indexOf(request);
                    if (index >= 0) {
                        FeatureRequest request1 = this.pendingFeatureChecks.get(index);
                        GoogleApiManager.getHandler(owner).removeMessages(15, request1);
                        GoogleApiManager.getHandler(owner).sendMessageDelayed(Message.obtain(GoogleApiManager.getHandler(owner), 15, request1), GoogleApiManager.getShortDelayMillis(owner));
                    } else {
                        this.pendingFeatureChecks.add(request);
                        GoogleApiManager.getHandler(owner).sendMessageDelayed(Message.obtain(GoogleApiManager.getHandler(owner), 15, request), GoogleApiManager.getShortDelayMillis(owner));
                        GoogleApiManager.getHandler(owner).sendMessageDelayed(Message.obtain(GoogleApiManager.getHandler(owner), 16, request), GoogleApiManager.getLongDelayMillis(owner));
                        ConnectionResult result = new ConnectionResult(2, null);
                        // The error is posted to the active key request if that request tracks
                        // this key; otherwise the owner's isResolutionAvailable gets it.
                        if (!this.tryResolveError(result)) {
                            this.owner.isResolutionAvailable(result, this.clientId);
                        }

                    }

                    // False keeps the call in pendingCalls, or makes enqueueCall add it, until the
                    // feature check is retried or removed.
                    return false;
                } else {
                    ((ApiResultCallback) runner).onFailure(new ApiException(requiredFeature));
                    return true;
                }
            }
        }
    }

    @WorkerThread
    public final boolean checkIdleTimeout(boolean allowPending) {
        Preconditions.checkHandlerThread(GoogleApiManager.getHandler(owner));
        // Only a connected client with no registered listeners can time out; any other state
        // returns false.
        if (this.client.isConnected() && this.registeredListeners.size() == 0) {
            if (this.connectionSequence.hasPending()) {
                if (allowPending) {
                    this.scheduleKeepAlive();
                }
                return false;
            } else {
                this.client.setEndpointAndDisconnect("Timing out service connection.");
                return true;
            }
        } else {
            return false;
        }
    }

    @WorkerThread
    public final boolean tryResolveError(@NonNull ConnectionResult result) {
        // The active key request and its key set belong to the owner, so they are read under the
        // owner's shared lock.
        synchronized (GoogleApiManager.getLock()) {
            if (GoogleApiManager.getActiveKeyRequest(owner) != null && GoogleApiManager.getActiveKeys(owner).contains(apiKey)) {
                GoogleApiManager.getActiveKeyRequest(owner).postError(result, this.clientId);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Returns clientId, the same value passed as the id to isResolutionAvailable.
     */
    public final int getTimeoutMs() {
        return this.clientId;
    }

    @WorkerThread
    public final int getRetryCount() {
        return this.retryCount;
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // Already on the handler looper the work runs inline; from any other thread it is posted
        // so shared state is touched only on that thread.
        if (Looper.myLooper() == GoogleApiManager.getHandler(owner).getLooper()) {
            this.handleSuspended(cause);
        } else {
            GoogleApiManager.getHandler(owner).post(new ClientFailureTask(this, cause));
        }
    }

    @Override
    public final void onConnected(@Nullable Bundle bundle) {
        if (Looper.myLooper() == GoogleApiManager.getHandler(owner).getLooper()) {
            this.handleConnected();
        } else {
            GoogleApiManager.getHandler(owner).post(new ConnectTask(this));
        }
    }

    @Override
    @WorkerThread
    public final void onFailure(@NonNull ConnectionResult result) {
        handleConnectionFailure(result, null);
    }

    /**
     * Returns the field itself, so changes made by a caller affect which listeners handleConnected
     * re-registers.
     */
    public final Map<ListenerHolder.ListenerKey<?>, RegistrationBundle> getRegisteredListeners() {
        return this.registeredListeners;
    }

    @Nullable
    @WorkerThread
    public final ConnectionResult getConnectionResult() {
        Preconditions.checkHandlerThread(GoogleApiManager.getHandler(owner));
        return this.connectionResult;
    }

    public final Api.Client getClientHandle() {
        return this.client;
    }

    @WorkerThread
    public final void clearConnectionResult() {
        Preconditions.checkHandlerThread(GoogleApiManager.getHandler(owner));
        this.connectionResult = null;
    }

    @WorkerThread
    public final void connect() {
        Preconditions.checkHandlerThread(GoogleApiManager.getHandler(owner));
        // Does nothing if the client is already connected or connecting.
        if (!this.client.isConnected() && !this.client.isConnectingOrConnected()) {
            try {
                int availabilityStatus = GoogleApiManager.getAvailabilityHelper(owner).resolveErrorCode(GoogleApiManager.getContext(owner), this.client);
                // A nonzero code means the service is unavailable; for example, code 2 becomes
                // ConnectionResult(2), is logged and goes to handleConnectionFailure.
                if (availabilityStatus != 0) {
                    ConnectionResult failure = new ConnectionResult(availabilityStatus, null);
                    String name = this.client.getClass().getName();
                    String failureStr = failure.toString();
                    int length = name.length();
                    int failureLength = failureStr.length();
                    StringBuilder message = new StringBuilder(length + 35 + failureLength);

                    message.append("The service for ").append(name).append(" is not available: ").append(failureStr);
                    Log.w("GoogleApiManager", message.toString());
                    handleConnectionFailure(failure, null);
                    return;
                }

            } catch (IllegalStateException e2) {
                // An IllegalStateException from the availability check is reported as error code
                // 10.
                handleConnectionFailure(new ConnectionResult(10), e2);
                return;
            }
            Api.Client currentClient = client;
            SignInCoordinator signInCoordinator = new SignInCoordinator(owner, currentClient, apiKey);
            if (currentClient.requiresAccount()) {
                // requiresAccount being true means the constructor created clientSession, so
                // checkNotNull passes; the session connects before the client.
                Preconditions.checkNotNull(this.clientSession).connect(signInCoordinator);
            }
            try {
                this.client.connect2(signInCoordinator);
            } catch (SecurityException e2) {
                // A SecurityException from connect2 is also reported as error code 10.
                handleConnectionFailure(new ConnectionResult(10), e2);
            }
        }
    }

    /**
     * Returns requiresAccount, which runApiCall passes to each call.
     */
    public final boolean isServiceConnectable() {
        return this.client.requiresAccount();
    }

    @WorkerThread
    public final void onSignInFailed(@NonNull ConnectionResult connectionResult) {
        Preconditions.checkHandlerThread(GoogleApiManager.getHandler(owner));
        Api.Client currentClient = client;
        String clientName = currentClient.getClass().getName();
        String errorStr = String.valueOf(connectionResult);
        int length = clientName.length();
        int errorLength = errorStr.length();
        StringBuilder message = new StringBuilder(length + 25 + errorLength);
        message.append("onSignInFailed for ").append(clientName).append(" with ").append(errorStr);
        // The client disconnects before the failure is handled, so handleConnectionFailure sees a
        // disconnected client.
        currentClient.setEndpointAndDisconnect(message.toString());
        handleConnectionFailure(connectionResult, null);
    }

    @WorkerThread
    public final void enqueueCall(ApiResultCallback call) {
        Preconditions.checkHandlerThread(GoogleApiManager.getHandler(owner));
        // When connected, a call that ran restarts the keep-alive, and a call waiting for a
        // feature is queued.
        if (this.client.isConnected()) {
            if (this.tryRunFeatureCall(call)) {
                this.scheduleKeepAlive();
                return;
            }
            this.pendingCalls.add(call);
            return;
        }
        this.pendingCalls.add(call);
        // When disconnected, the call is queued first; a stored resolvable failure is then
        // reported again, and otherwise a connection attempt starts.
        if (this.connectionResult != null && this.connectionResult.hasResolution()) {
            this.handleConnectionFailure(this.connectionResult, null);
        } else {
            this.connect();
        }
    }

    @WorkerThread
    public final void incrementRetryCount() {
        retryCount = (retryCount + 1);
    }

    @WorkerThread
    public final void handleConnectionFailure(@NonNull ConnectionResult result, @Nullable Exception exception) {
        Preconditions.checkHandlerThread(GoogleApiManager.getHandler(owner));
        SignInClientImpl session = this.clientSession;
        if (session != null) {
            session.disconnect();
        }

        this.clearConnectionResult();
        GoogleApiManager.getAvailabilityHelper(owner).clearCache();
        this.notifyAllListeners(result);
        // A telemetry client with any error except 24 pauses the owner and sends message 19 after
        // 300000 ms, which is five minutes.
        if (this.client instanceof TelemetryService && result.getErrorCode() != 24) {
            GoogleApiManager.setPaused(owner, true);
            GoogleApiManager.getHandler(owner).sendMessageDelayed(GoogleApiManager.getHandler(owner).obtainMessage(19), 300000);
        }

        // Error 4 fails every queued call with the sign-in-required status.
        if (result.getErrorCode() == 4) {
            this.failAll(GoogleApiManager.getSignInRequiredStatus());
            return;
        }

        // With nothing waiting, the result is only stored so a later enqueueCall can act on it.
        if (this.pendingCalls.isEmpty()) {
            connectionResult = result;
            return;
        }

        // An exception, as from connect, fails every queued call with that exception instead of a
        // status.
        if (exception != null) {
            Preconditions.checkHandlerThread(GoogleApiManager.getHandler(owner));
            this.completePendingCalls(null, exception, false);
            return;
        }

        if (GoogleApiManager.isEnabled(owner)) {
            // First fails calls in progress, then offers the error to the active key request and
            // then to the owner; if neither takes it, error 18 or an active resume schedules
            // message 9, and anything else fails all calls.
            this.completePendingCalls(GoogleApiManager.getConnectionFailureStatus(this.apiKey, result), null, true);
            if (!this.pendingCalls.isEmpty()) {
                if (!this.tryResolveError(result)) {
                    if (!this.owner.isResolutionAvailable(result, this.clientId)) {
                        if (result.getErrorCode() == 18) {
                            this.resuming = true;
                        }

                        if (this.resuming) {
                            GoogleApiManager.getHandler(owner).sendMessageDelayed(Message.obtain(GoogleApiManager.getHandler(owner), 9, this.apiKey), GoogleApiManager.getShortDelayMillis(owner));
                        } else {
                            this.failAll(GoogleApiManager.getConnectionFailureStatus(this.apiKey, result));
                        }
                    }
                }
            }
            return;
        }

        // When the owner is not enabled, every queued call fails with the connection-failure
        // status.
        this.failAll(GoogleApiManager.getConnectionFailureStatus(this.apiKey, result));
    }

    @WorkerThread
    public final void addPendingCallback(AvailabilityAggregator callback) {
        Preconditions.checkHandlerThread(GoogleApiManager.getHandler(owner));
        // The field is a HashSet, so adding the same callback twice has no further effect.
        this.pendingCallbacks.add(callback);
    }

    @WorkerThread
    public final void resumeConnect() {
        Preconditions.checkHandlerThread(GoogleApiManager.getHandler(owner));
        if (this.resuming) {
            this.connect();
        }
    }

    @WorkerThread
    public final void onResumeTimeout() {
        Preconditions.checkHandlerThread(GoogleApiManager.getHandler(owner));
        if (this.resuming) {
            this.cancelTimeout();
            int availabilityStatus = GoogleApiManager.getApiAvailability(owner).isGooglePlayServicesAvailable(GoogleApiManager.getContext(owner));
            // Status 21 is used when the availability check returns 18, and status 22 otherwise;
            // the calls fail before the client disconnects.
            Status status = availabilityStatus == 18 ? new Status(21, "Connection timed out waiting for Google Play services update to complete.") : new Status(22, "API failed to connect while resuming due to an unknown error.");
            this.failAll(status);
            this.client.setEndpointAndDisconnect("Timing out connection while resuming.");
        }
    }

    @WorkerThread
    public final void disconnect() {
        Preconditions.checkHandlerThread(GoogleApiManager.getHandler(owner));
        // Fails queued calls first, so only the FeatureCheckCall entries enqueued below remain.
        this.failAll(GoogleApiManager.signOutStatus);
        this.connectionSequence.cancelAll();

        // Iterates over a copied array, so the loop is unaffected if the enqueued calls change
        // registeredListeners.
        for (ListenerHolder.ListenerKey<?> key : this.registeredListeners.keySet().toArray(new ListenerHolder.ListenerKey<?>[0])) {
            this.enqueueCall(new FeatureCheckCall(key, new TaskCompletionSource<>()));
        }

        // Aggregators receive error 4, the same code that handleConnectionFailure turns into
        // sign-in-required.
        this.notifyAllListeners(new ConnectionResult(4));
        if (this.client.isConnected()) {
            this.client.dispatchCallback(new SignOutCallback(this));
        }
    }

    public final boolean isConnected() {
        return this.client.isConnected();
    }
}
