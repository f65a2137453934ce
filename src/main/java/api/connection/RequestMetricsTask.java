/*
 * Completion listener that records one telemetry InvocationRecord per API call. Before the call,
 * createIfEligible decides whether a task exists at all and whether timestamps are captured. On
 * completion, onComplete repeats the logging checks, maps the task outcome to error and status
 * codes, measures the elapsed time, and hands the record to the manager's sendTelemetryRequest.
 * Both methods use findTelemetryConfig, which also gates on the connection manager's retry
 * counter; only createIfEligible increments that counter.
 */
package api.connection;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.api.Status;

import app.api.StatusException;
import app.certificate.ConnectionResult;
import app.connection.AccountResponse;
import app.connection.InvocationRecord;
import app.connection.ServiceSettings;
import app.connection.SettingsStore;
import app.connection.ConnectionHelper;
import app.tasks.OnCompleteListener;
import app.tasks.Task;

import app.util.ArrayUtils;

public final class RequestMetricsTask<T> implements OnCompleteListener<T> {
    /** Reference to the parent manager */
    public final GoogleApiManager apiManager;
    /** The id reported in the invocation record */
    public final int clientId;
    /** The key of the given request */
    public final ApiKey<?> request;
    /** The start time (milliseconds) of the API call, or 0 when it is not logged */
    public final long startTimeMillis;
    /** The start time (elapsed realtime) of the API call, or 0 when it is not logged */
    public final long startElapsedRealtime;

    public RequestMetricsTask(GoogleApiManager apiManager, int clientId, ApiKey<?> request,
                       long startTimeMillis, long startElapsedRealtime,
                       @Nullable String attributionTag, @Nullable String name) {
        this.apiManager = apiManager;
        this.clientId = clientId;
        this.request = request;
        this.startTimeMillis = startTimeMillis;
        this.startElapsedRealtime = startElapsedRealtime;
    }

    @Nullable
    public static <T> RequestMetricsTask<T> createIfEligible(
            GoogleApiManager apiManager, int clientId, ApiKey<?> request) {
        // Without a supported client version, no task is created at all.
        if (!apiManager.isClientVersionSupported()) {
            return null;
        }

        // Stays true when no settings are stored, so timestamps are then captured.
        boolean shouldAttemptLog = true;
        ServiceSettings settings = SettingsStore.getInstance().getSettings();
        if (settings != null) {
            // Logging turned off in the settings suppresses the whole task, not just its
            // timestamps.
            if (!settings.isLoggingEnabled()) {
                return null;
            }
            // The metrics flag decides timestamp capture unless a qualifying account config
            // overrides it below.
            shouldAttemptLog = settings.isMetricsEnabled();

            ClientConnectionManager<?> connectionManager = apiManager.getClient(request);
            if (connectionManager != null) {
                // Telemetry is only recorded for ConnectionHelper handles.
                if (!(connectionManager.getClientHandle() instanceof ConnectionHelper)) {
                    return null;
                }

                ConnectionHelper<?> client =
                        (ConnectionHelper<?>) connectionManager.getClientHandle();
                // Only a handle that already has a connection response and is neither connecting
                // nor connected consults its account config, which can veto the task.
                if (client.hasConnectionResponse() && !client.isConnectingOrConnected()) {
                    AccountResponse config = findTelemetryConfig(connectionManager, client, clientId);
                    if (config == null) {
                        return null;
                    }
                    // Each task created for such a client bumps the retry count that
                    // findTelemetryConfig compares with config.getVersion(). For example, with
                    // version 3, counts 0, 1 and 2 pass and the fourth task is refused.
                    connectionManager.incrementRetryCount();
                    shouldAttemptLog = config.isSecondFlag();
                }
            }
        }

        // Zero timestamps mark the call as untimed, and onComplete tests startTimeMillis > 0 to
        // detect this.
        return new RequestMetricsTask<>(
                apiManager, clientId, request,
                shouldAttemptLog ? System.currentTimeMillis() : 0,
                shouldAttemptLog ? SystemClock.elapsedRealtime() : 0,
                null, null);
    }

    @Nullable
    public static AccountResponse findTelemetryConfig(
            ClientConnectionManager<?> connectionManager, ConnectionHelper<?> client, int clientId) {
        AccountResponse config = client.getAccountInfo();
        // Returns null when there is no account info or its first flag is false.
        if (config == null || !config.isFirstFlag()) {
            return null;
        }
        int[] scopeIds = config.getScopeIds();
        // A scope id list acts as an allow list that must contain clientId, for example scopeIds
        // {1, 2} with clientId 3 gives null. Without that list, the extra id list acts as a deny
        // list.
        if (scopeIds != null) {
            if (!ArrayUtils.contains(scopeIds, clientId)) {
                return null;
            }
        } else {
            int[] extraIds = config.getExtraIds();
            if (extraIds != null && ArrayUtils.contains(extraIds, clientId)) {
                return null;
            }
        }
        // The config is returned only while the retry count is below its version.
        if (connectionManager.getRetryCount() < config.getVersion()) {
            return config;
        }
        return null;
    }

    @Override
    @WorkerThread
    public final void onComplete(@NonNull Task<T> task) {
        // The same gates are checked again at completion, when the settings or the connection
        // state can differ from their values when the task was created.
        if (!apiManager.isClientVersionSupported()) {
            return;
        }

        ServiceSettings settings = SettingsStore.getInstance().getSettings();
        if (settings != null && !settings.isLoggingEnabled()) {
            return;
        }

        ClientConnectionManager<?> connectionManager = apiManager.getClient(request);
        // Records are sent only for ConnectionHelper handles; otherwise completion does nothing.
        if (connectionManager != null && connectionManager.getClientHandle() instanceof ConnectionHelper) {
            ConnectionHelper<?> client =
                    (ConnectionHelper<?>) connectionManager.getClientHandle();
            // A start time of 0 means no timestamps were captured at creation, so timing stays
            // off.
            boolean shouldAttemptLog = startTimeMillis > 0;
            // The client version goes into the record.
            int interval = client.getClientVersion();
            int cacheKey;
            int limit;
            int raw;
            // With settings, the sample rate, batch size and settings version feed
            // sendTelemetryRequest. A qualifying account config replaces the batch-size value with
            // its own version, and its second flag decides timing.
            if (settings != null) {
                shouldAttemptLog &= settings.isMetricsEnabled();
                limit = settings.getSampleRate();
                raw = settings.getBatchSize();
                cacheKey = settings.getVersion();
                if (client.hasConnectionResponse() && !client.isConnectingOrConnected()) {
                    AccountResponse config = findTelemetryConfig(connectionManager, client, clientId);
                    if (config == null) {
                        return;
                    }
                    // Unlike createIfEligible, this path does not increment the retry count, so
                    // completion does not use up an attempt.
                    shouldAttemptLog = config.isSecondFlag() && startTimeMillis > 0;
                    raw = config.getVersion();
                }
            } else {
                // These defaults apply only when no settings exist, and they reach
                // sendTelemetryRequest in the same positions as the settings values.
                cacheKey = 0;
                limit = 5000;
                raw = 100;
            }

            // Outcome codes: success gives 0/0, cancellation gives 100/-1, a StatusException gives
            // its status code and connection error code or -1, any other exception gives 101/-1.
            int errorCode;
            int statusCode;
            if (task.isSuccessful()) {
                errorCode = 0;
                statusCode = 0;
            } else if (task.isCanceled()) {
                errorCode = 100;
                statusCode = -1;
            } else {
                Exception exception = task.getException();
                if (exception instanceof StatusException) {
                    Status status = ((StatusException) exception).getStatus();
                    errorCode = status.getStatusCode();
                    ConnectionResult connectionResult = status.getConnectionResult();
                    statusCode = (connectionResult == null) ? -1 : connectionResult.getErrorCode();
                } else {
                    errorCode = 101;
                    statusCode = -1;
                }
            }

            // When timing is off, both timestamps are 0 and elapsed is -1, so the record is still
            // sent but carries no times.
            long startTimeMillis = shouldAttemptLog ? this.startTimeMillis : 0;
            long nowRealtime = shouldAttemptLog ? System.currentTimeMillis() : 0;
            // The difference is taken on the monotonic clock, so wall-clock changes do not affect
            // it. For example, a start of 10000 and a current reading of 10250 give 250 ms.
            int elapsedMillis = shouldAttemptLog
                    ? (int) (SystemClock.elapsedRealtime() - this.startElapsedRealtime)
                    : -1;
            InvocationRecord response = new InvocationRecord(
                    clientId, errorCode, statusCode, startTimeMillis, nowRealtime, null, null, interval, elapsedMillis);
            apiManager.sendTelemetryRequest(response, cacheKey, limit, raw);
        }
    }
}
