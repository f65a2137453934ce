/*
 * Callers post work to one Handler, and handleMessage runs every step on that handler's looper,
 * choosing the action by message id. The enqueue methods wrap a call with the current
 * requestGeneration in a ConnectionEntry. handleMessage then finds or creates the
 * ClientConnectionManager for the call's ApiKey in apiInstances and queues the call there, or
 * fails it if a sign-out came in between. signOut raises the generation and posts message 10,
 * which disconnects and drops the clients recorded in keysToRemove. The same handler also gathers
 * telemetry records into a batch, which is flushed when the version changes, when the batch is
 * full, or when a delayed message 17 fires.
 */
package api.connection;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.collection.ArraySet;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiMethodImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.api.Api;
import app.api.GoogleApi;
import app.api.Result;

import app.certificate.ConnectionResult;
import app.certificate.GoogleApiAvailability;

import app.connection.ClientFactory;
import app.connection.ConnectionManager;
import app.connection.ErrorCodeResolver;
import app.connection.InvocationBatch;
import app.connection.InvocationRecord;
import app.connection.ServiceSettings;
import app.connection.SettingsStore;
import common.telemetry.TelemetryClient;


import app.tasks.Task;
import app.tasks.TaskCompletionSource;


/**
 * Process-wide singleton that dispatches API calls to their client connections on a worker handler.
 */
public class GoogleApiManager implements Handler.Callback {
	public static final Status signInRequiredStatus = new Status(4, "The user must be signed in to make this API call.");
	/**
	 * Given to calls whose ConnectionEntry generation no longer matches requestGeneration by the
	 * time handleMessage reaches them.
	 */
	@NonNull
	public static final Status signOutStatus = new Status(4, "Sign-out occurred while this API call was in progress.");
	@Nullable
	public static GoogleApiManager instance;
	/**
	 * Guards creation of instance in getInstance and signOut, and also the activeKeyRequest and
	 * activeKeys pair.
	 */
	public static final Object lock = new Object();

	public static void signOut() {
		synchronized (lock) {
			if (instance != null) {
				// Bumping the generation makes calls queued before sign-out fail with signOutStatus
				instance.requestGeneration.incrementAndGet();
				Handler handler = instance.handler;
				// Posting at the front lets message 10 run before calls already waiting in the
				// queue; those calls then see the raised generation. Nothing happens if no manager
				// has been created yet.
				handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
			}
		}
	}

	@NonNull
	public static GoogleApiManager getInstance(@NonNull Context context) {
		synchronized (lock) {
			if (instance == null) {
				HandlerThread handlerThread = ConnectionManager.getHandlerThread();
				Looper looper = handlerThread.getLooper();
				context = context.getApplicationContext();
				GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
				instance = new GoogleApiManager(context, looper, availability);
			}
			return instance;
		}
	}

	/**
	 * Delays in milliseconds: the short and long delays are only read through the static accessors
	 * below; reconnectDelayMillis spaces the per-key message 12, and messages 1 and 6 reset it.
	 */
	public long shortDelayMillis = 5000L;
	public long longDelayMillis = 120000L;
	public long reconnectDelayMillis = 10000L;

	public final Context context;
	public final Handler handler;
	public final GoogleApiAvailability apiAvailability;
	public final ErrorCodeResolver availabilityHelper;
	/**
	 * While true, isClientVersionSupported returns false, so flushTelemetry drops batches of
	 * version 0 or below; setPaused sets it and message 19 clears it.
	 */
	public boolean paused = false;

	/**
	 * Starting at 1 keeps generated ids apart from 0, which setTaskCompletionListener treats as no
	 * metrics listener.
	 */
	public final AtomicInteger nextClientId = new AtomicInteger(1);
	/**
	 * Sign-out generation: each ConnectionEntry copies its value when enqueued, and signOut
	 * increments it.
	 */
	public final AtomicInteger requestGeneration = new AtomicInteger(0);

	/**
	 * Added to by getOrCreateClient and removed from by message 10, both on the handler thread;
	 * capacity 5 and concurrency level 1 are sizing hints only.
	 */
	public final Map<ApiKey<?>, ClientConnectionManager<?>> apiInstances = new ConcurrentHashMap<>(5, 0.75F, 1);
	@Nullable
	public ConnectionlessLifecycleHelper activeKeyRequest = null;
	/**
	 * Holds the keys supplied by activeKeyRequest; ArraySet has no internal locking, and both
	 * fields change only under lock.
	 */
	public final Set<ApiKey<?>> activeKeys = new ArraySet<>();
	/**
	 * Keys whose clients reported isServiceConnectable in getOrCreateClient; message 10
	 * disconnects and removes those clients, then empties the set.
	 */
	public final Set<ApiKey<?>> keysToRemove = new ArraySet<>();

	/**
	 * Starts true and is turned off in the constructor for a restricted context; volatile, so
	 * reads through isEnabled see that write from any thread.
	 */
	public volatile boolean enabled = true;
	@Nullable
	public TelemetryClient telemetryClient;
	/**
	 * Pending telemetry batch, or null when nothing is buffered; only handleMessage and
	 * flushTelemetry touch it.
	 */
	@Nullable
	public InvocationBatch batch;

	public GoogleApiManager(Context context, Looper looper, GoogleApiAvailability apiAvailability) {
		this.context = context;
		this.handler = new Handler(looper, this);
		this.apiAvailability = apiAvailability;
		availabilityHelper = new ErrorCodeResolver(apiAvailability);
		if (context.isRestricted()) {
			enabled = false;
		}
		// Foreground setup is deferred to message 6 so it runs on the handler thread, not on the
		// caller's.
		handler.sendMessage(handler.obtainMessage(6));
	}

	/**
	 * 63 is the combined length of the three fixed text pieces, so the initial capacity matches
	 * the final message exactly.
	 */
	public static Status connectionFailureStatus(ApiKey<?> apiKey, ConnectionResult connectionResult) {
		String apiName = apiKey.getApiName();
		String connectionResultString = String.valueOf(connectionResult);
		StringBuilder stringBuilder = new StringBuilder(connectionResultString.length() + 63 + String.valueOf(apiName).length());
		stringBuilder.append("API: ");
		stringBuilder.append(apiName);
		stringBuilder.append(" is not available on this device. ");
		stringBuilder.append("Connection failed with: ");
		stringBuilder.append(connectionResultString);
		return new Status(connectionResult, stringBuilder.toString());
	}

	/**
	 * These static accessors read or set fields directly, with no synchronization.
	 */
	public static long getShortDelayMillis(GoogleApiManager manager) {
		return manager.shortDelayMillis;
	}

	public static long getLongDelayMillis(GoogleApiManager manager) {
		return manager.longDelayMillis;
	}

	public static GoogleApiAvailability getApiAvailability(GoogleApiManager manager) {
		return manager.apiAvailability;
	}

	public static Status getConnectionFailureStatus(ApiKey apiKey, ConnectionResult connectionResult) {
		return connectionFailureStatus(apiKey, connectionResult);
	}

	public static long getReconnectDelayMillis(GoogleApiManager manager) {
		return manager.reconnectDelayMillis;
	}

	public static Context getContext(GoogleApiManager manager) {
		return manager.context;
	}

	public static Status getSignInRequiredStatus() {
		return signInRequiredStatus;
	}

	public static Object getLock() {
		return lock;
	}

	public static Map getApiInstances(GoogleApiManager manager) {
		return manager.apiInstances;
	}

	public static Set getActiveKeys(GoogleApiManager manager) {
		return manager.activeKeys;
	}

	/**
	 * Pausing makes isClientVersionSupported return false until message 19 arrives.
	 */
	public static void setPaused(GoogleApiManager manager, boolean paused) {
		manager.paused = paused;
	}

	public static Handler getHandler(GoogleApiManager manager) {
		return manager.handler;
	}

	public static ConnectionlessLifecycleHelper getActiveKeyRequest(GoogleApiManager manager) {
		return manager.activeKeyRequest;
	}

	public static ErrorCodeResolver getAvailabilityHelper(GoogleApiManager manager) {
		return manager.availabilityHelper;
	}

	public static boolean isEnabled(GoogleApiManager manager) {
		return manager.enabled;
	}

	@Override
	@WorkerThread
	public final boolean handleMessage(@NonNull Message msg) {
		boolean handle = true;
		ClientConnectionManager<?> clientConnectionManager = null;
		switch (msg.what) {
			case 18:
				ResponseRecord record = (ResponseRecord) msg.obj;

				// A timestamp of 0 sends this record alone, right away, and leaves the current
				// batch untouched.
				if (record.timestamp == 0L) {
					InvocationBatch singleBatch = new InvocationBatch(record.code, Arrays.asList(record.response));
					getTelemetryClient().execute(singleBatch);
					break;
				}
				if (batch != null) {
					List<InvocationRecord> invocations = batch.getInvocations();
					// Flushes first when the record has a different version or the batch already
					// holds flags records; otherwise appends. Example with flags 3: records one to
					// three fill the batch, and the fourth flushes them and starts a new batch.
					if (batch.getVersion() != record.code || invocations != null && invocations.size() >= record.flags) {
						// The pending timed flush is cancelled because this flush empties the
						// batch; the next batch schedules its own.
						handler.removeMessages(17);
						flushTelemetry();
					} else batch.addInvocation(record.response);
				}

				// batch is null here both for the first record and right after a flush; the new
				// batch is flushed by message 17 after timestamp milliseconds unless it fills
				// first.
				if (batch == null) {
					ArrayList<InvocationRecord> list = new ArrayList<>();
					list.add(record.response);
					batch = new InvocationBatch(record.code, list);
					handler.sendMessageDelayed(handler.obtainMessage(17), record.timestamp);
				}
				break;

			case 17:
				flushTelemetry();
				break;

			case 15:
			case 16:
				// Message 16 removes the feature check and 15 retries it; requests for keys with
				// no client are dropped.
				final FeatureRequest featureRequest = (FeatureRequest)msg.obj;
				if (apiInstances.containsKey(FeatureRequest.getApiKey(featureRequest))) {
					clientConnectionManager = apiInstances.get(FeatureRequest.getApiKey(featureRequest));
					if (msg.what == 16) ClientConnectionManager.removeFeatureCheck(clientConnectionManager, featureRequest);
					else ClientConnectionManager.retryFeatureCheck(clientConnectionManager, featureRequest);
				}
				break;

			case 14:
				// Completes with false when no client exists for the key, otherwise with what
				// timeOutIfIdle returns for that client.
				final ListenerHolder2 checkRequest = (ListenerHolder2)msg.obj;
				final ApiKey listener = checkRequest.getListener();
				TaskCompletionSource<Boolean> resultSource;
				Boolean b;
				if (!apiInstances.containsKey(listener)) {
					resultSource = checkRequest.getResultSource();
					b = false;
				} else {
					b = ClientConnectionManager.timeOutIfIdle(apiInstances.get(listener), false);
					resultSource = checkRequest.getResultSource();
				}
				resultSource.setResult(b);
				break;

			case 13:
			case 8:
			case 4:
				// Messages 4, 8 and 13 carry different kinds of call but share this path; a
				// missing client is created and connected on demand before the call is queued.
				ConnectionEntry entry = (ConnectionEntry)msg.obj;
				clientConnectionManager = apiInstances.get(entry.callback.getApiKey());
				if (clientConnectionManager == null) {
					clientConnectionManager = getOrCreateClient(entry.callback);
				}

				// Calls queued before the last sign-out are failed instead of executed
				if (clientConnectionManager.isServiceConnectable() && requestGeneration.get() != entry.slot) {
					// Example: an entry enqueued with slot 0 and handled after one signOut sees
					// generation 1, so a service-connectable client fails it and disconnects;
					// other clients queue it anyway.
					entry.holder.onStatus(signOutStatus);
					clientConnectionManager.disconnect();
				} else {
					clientConnectionManager.enqueueCall(entry.holder);
				}
				break;

			case 12:
				// Scheduled for each key by message 1, reconnectDelayMillis after it ran.
				if (apiInstances.containsKey(msg.obj)) {
					apiInstances.get(msg.obj).shouldTimeOut();
				}
				break;

			case 11:
				if (apiInstances.containsKey(msg.obj)) {
					apiInstances.get(msg.obj).onResumeTimeout();
				}
				break;

			case 10:
				// Sent by signOut; after removal, the next call for that key builds a fresh
				// manager.
				final Iterator<? extends ApiKey<?>> itr = this.keysToRemove.iterator();

				while (itr.hasNext()) {
					final ClientConnectionManager<?> clientConnectionManager2 = apiInstances.remove(itr.next());
					if (clientConnectionManager2 != null) {
						clientConnectionManager2.disconnect();
					}
				}

				keysToRemove.clear();
				break;

			case 9:
				if (apiInstances.containsKey(msg.obj)) {
					apiInstances.get(msg.obj).resumeConnect();
				}
				break;

			case 7:
				// Sent by enqueueClientRegistration; creates the client if missing and connects
				// it.
				this.getOrCreateClient((GoogleApi)msg.obj);
				break;

			case 6:
				// Foreground tracking needs an Application; any other application context skips
				// registration and keeps the 10000 ms reconnect delay.
				if (!(context.getApplicationContext() instanceof Application)) break;

				ForegroundDetector.register((Application)context.getApplicationContext());
				ForegroundDetector.getInstance().addListener(new ForegroundForwarder(this));
				if (ForegroundDetector.getInstance().checkInBackground(true)) reconnectDelayMillis = 300000L;// 5MIN
				break;

			case 5:
				// arg1 is matched against each client's getTimeoutMs(), and the first match has
				// all its queued calls failed.
				final int i = msg.arg1;
				ConnectionResult connectionResult2 = (ConnectionResult)msg.obj;
				Iterator<? extends ClientConnectionManager<?>> itr2 = apiInstances.values().iterator();
				while (itr2.hasNext()) {
					ClientConnectionManager<?> next = itr2.next();
					if (next.getTimeoutMs() == i) {
						clientConnectionManager = next;
						break;
					}
				}
				if (clientConnectionManager != null) {
					// Error code 13 leads to a status of code 17 carrying the availability error
					// string and message; any other code uses connectionFailureStatus.
					if (connectionResult2.getErrorCode() == 13) {
						final String errorString = apiAvailability.getErrorString(connectionResult2.getErrorCode());
						final String errorMessage = connectionResult2.getErrorMessage();
						final StringBuilder sb2 = new StringBuilder(69 + String.valueOf(errorString).length() + String.valueOf(errorMessage).length());
						sb2.append("Error resolution was canceled by the user, original error message: ");
						sb2.append(errorString);
						sb2.append(": ");
						sb2.append(errorMessage);
						ClientConnectionManager.dispatchFailAll(clientConnectionManager, new Status(17, sb2.toString()));
					} else {
						ClientConnectionManager.dispatchFailAll(clientConnectionManager, connectionFailureStatus(ClientConnectionManager.getApiKey(clientConnectionManager), connectionResult2));
					}
				} else {
					// When no client matches, the failure is logged through Log.wtf with a stack
					// trace and no call is failed.
					StringBuilder sb3 = new StringBuilder(76);
					sb3.append("Could not find API instance ");
					sb3.append(i);
					sb3.append(" while trying to fail enqueued calls.");
					Log.wtf("GoogleApiManager", sb3.toString(), new Exception());
				}
				break;

			case 3:
				// Sent by resetClients; each client's stored connection result is cleared before
				// it reconnects.
				final Iterator<ClientConnectionManager<?>> clientConnectionManagerIterator3 = apiInstances.values().iterator();
				while (true) {
					if (!clientConnectionManagerIterator3.hasNext()) {
						break;
					}
					final ClientConnectionManager<?> clientConnectionManager3 = clientConnectionManagerIterator3.next();
					clientConnectionManager3.clearConnectionResult();
					clientConnectionManager3.connect();
				}
				break;

			case 2:
				final AvailabilityAggregator connectionFailedListener = (AvailabilityAggregator)msg.obj;
				// For each key, records success with the remote package name if the client is
				// connected, or the stored failure if there is one; otherwise it registers the
				// aggregator as pending and connects. A key with no client records
				// ConnectionResult(13) and ends the loop.
				Iterator<? extends ApiKey<?>> clientConnectionManagerIterator2 = connectionFailedListener.getApiKeys().iterator();
				while (true) {
					if (clientConnectionManagerIterator2.hasNext()) {
						final ApiKey clientKey = clientConnectionManagerIterator2.next();
						ClientConnectionManager<?> clientManager = apiInstances.get(clientKey);
						if (clientManager == null) {
							connectionFailedListener.recordResult(clientKey, new ConnectionResult(13), null);
							break;
						}
						if (clientManager.isConnected()) {
							connectionFailedListener.recordResult(clientKey, ConnectionResult.SUCCESS, clientManager.getClientHandle().getRemotePackageName());
						} else {
							final ConnectionResult connectionResult = clientManager.getConnectionResult();
							if (connectionResult != null) {
								connectionFailedListener.recordResult(clientKey, connectionResult, null);
							} else {
								clientManager.addPendingCallback(connectionFailedListener);
								clientManager.connect();
							}
						}
					} else {
						break;
					}
				}
				break;

			case 1:
				// true picks 10000 ms and false 300000 ms; pending message 12s are cancelled and
				// every current key is rescheduled with the new delay.
				reconnectDelayMillis = (true == (boolean)msg.obj) ? 10000L : 300000L;
				handler.removeMessages(12);
				for (final ApiKey<?> apiKey : apiInstances.keySet()) {
					handler.sendMessageDelayed(handler.obtainMessage(12, apiKey), reconnectDelayMillis);
				}
				break;

			case 19:
				paused = false;
				break;

			default:
				handle = false;
				StringBuilder sb = new StringBuilder(31);
				sb.append("Unknown message id: ");
				sb.append(msg.what);
				Log.w("GoogleApiManager", sb.toString());
		}
		return handle;
	}

	public final void resetClients() {
		handler.sendMessage(handler.obtainMessage(3));
	}

	public final void enqueueClientRegistration(@NonNull GoogleApi<?> googleApi) {
		handler.sendMessage(handler.obtainMessage(7, googleApi));
	}

	/**
	 * Switching to a different helper drops the previous helper's keys; calling again with the
	 * same helper adds its keys to those already held.
	 */
	public final void setActiveKeyRequest(@NonNull ConnectionlessLifecycleHelper connectionlessLifecycleHelper) {
		synchronized (lock) {
			if (activeKeyRequest != connectionlessLifecycleHelper) {
				activeKeyRequest = connectionlessLifecycleHelper;
				activeKeys.clear();
			}
			activeKeys.addAll(connectionlessLifecycleHelper.getApiKeys());
		}
	}

	/**
	 * Only the current helper can clear; a call from any other helper leaves the state unchanged.
	 */
	public final void clearActiveKeyRequest(@NonNull ConnectionlessLifecycleHelper connectionlessLifecycleHelper) {
		synchronized (lock) {
			if (activeKeyRequest == connectionlessLifecycleHelper) {
				activeKeyRequest = null;
				activeKeys.clear();
			}
		}
	}

	@WorkerThread
	public final boolean isClientVersionSupported() {
		if (paused) return false;
		ServiceSettings settings = SettingsStore.getInstance().getSettings();

		if (settings != null && !settings.isLoggingEnabled()) return false;

		int cachedErrorCode = availabilityHelper.getCachedErrorCode(context, 203400000);
		return cachedErrorCode == -1 || cachedErrorCode == 0;
	}

	/**
	 * Returns whatever notifyFailure reports; reportConnectionFailure fails queued calls only when
	 * this is false.
	 */
	public final boolean isResolutionAvailable(ConnectionResult connectionResult, int code) {
		return this.apiAvailability.notifyFailure(this.context, connectionResult, code);
	}

	@WorkerThread
	public final ClientConnectionManager<?> getOrCreateClient(GoogleApi<?> googleApi) {
		ApiKey<?> apiKey = googleApi.getApiKey();
		ClientConnectionManager<?> clientConnectionManager = apiInstances.get(apiKey);
		if (clientConnectionManager == null) {
			clientConnectionManager = new ClientConnectionManager(this, googleApi);
			apiInstances.put(apiKey, clientConnectionManager);
		}
		if (clientConnectionManager.isServiceConnectable()) {
			keysToRemove.add(apiKey);
		}
		clientConnectionManager.connect();
		return clientConnectionManager;
	}

	@WorkerThread
	public final TelemetryClient getTelemetryClient() {
		if (telemetryClient == null) {
			telemetryClient = (TelemetryClient) ClientFactory.create(context);
		}
		return telemetryClient;
	}

	@WorkerThread
	public final void flushTelemetry() {
		if (batch != null) {
			if (batch.getVersion() > 0 || isClientVersionSupported()) getTelemetryClient().execute(batch);
			batch = null;
		}
	}

	/**
	 * Returns 1, 2, 3 and so on across calls; the atomic increment gives concurrent callers
	 * distinct ids.
	 */
	public final int generateSessionId() {
		return nextClientId.getAndIncrement();
	}

	/**
	 * Attaches a metrics listener only when clientId is nonzero and createIfEligible returns one;
	 * handler::post as the executor runs it on the handler thread.
	 */
	public final <T> void setTaskCompletionListener(TaskCompletionSource<T> taskCompletionSource, int clientId, GoogleApi googleApi) {
		RequestMetricsTask metricsTask;
		if (clientId != 0 && (metricsTask = RequestMetricsTask.createIfEligible(this, clientId, googleApi.getApiKey())) != null) {
			taskCompletionSource.getTask().addOnCompleteListener(handler::post, metricsTask);
		}
	}

	@Nullable
	public final ClientConnectionManager<?> getClient(ApiKey<?> apiKey) {
		return apiInstances.get(apiKey);
	}

	@NonNull
	public final <O extends Api.ApiOptions> Task<Void> enqueueTaskWithCleanup(@NonNull GoogleApi<O> googleApi,
																			  @NonNull RegistrationBase<Api.AnyClient, ?> registrationBase,
																			  @NonNull ListenerRegistrar<Api.AnyClient, ?> remoteCall,
																			  @NonNull Runnable runnable) {
		TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
		setTaskCompletionListener(taskCompletionSource, registrationBase.getRequestCode(), googleApi);
		final ListenerUnregisterCall registerCall = new ListenerUnregisterCall(new RegistrationBundle(registrationBase, remoteCall, runnable), taskCompletionSource);
		// The generation is read at enqueue time, so a signOut before handling fails this call on
		// a service-connectable client.
		handler.sendMessage(handler.obtainMessage(8, new ConnectionEntry(registerCall, requestGeneration.get(), googleApi)));
		return taskCompletionSource.getTask();
	}

	@NonNull
	public final <O extends Api.ApiOptions> Task<Boolean> enqueueBooleanTask(@NonNull GoogleApi<O> googleApi,
																			 @NonNull ListenerHolder.ListenerKey key,
																			 int callbackId) {
		final TaskCompletionSource<Boolean> taskCompletionSource = new TaskCompletionSource<Boolean>();
		setTaskCompletionListener(taskCompletionSource, callbackId, googleApi);
		FeatureCheckCall featureCheckCall = new FeatureCheckCall(key, taskCompletionSource);

		// Message 13 follows the same handleMessage path as messages 4 and 8.
		handler.sendMessage(handler.obtainMessage(13, new ConnectionEntry(featureCheckCall, requestGeneration.get(), googleApi)));
		return taskCompletionSource.getTask();
	}

	public final void sendTelemetryRequest(InvocationRecord invocation, int code, long timestamp, int flags) {
		// timestamp is the flush delay in milliseconds, with 0 meaning send at once; flags caps
		// the batch size, and code becomes the batch version.
		handler.sendMessage(handler.obtainMessage(18, new ResponseRecord(invocation, code, timestamp, flags)));
	}

	public final <O extends Api.ApiOptions> void enqueueRequest(@NonNull GoogleApi<O> googleApi, int flags, @NonNull ApiMethodImpl<? extends Result, Api.AnyClient> client) {
		final ApiMethodCall apiMethodCall = new ApiMethodCall<>(flags, client);
		// No completion listener is attached here, since no TaskCompletionSource exists for this
		// call.
		handler.sendMessage(handler.obtainMessage(4, new ConnectionEntry(apiMethodCall, requestGeneration.get(), googleApi)));
	}

	public final <O extends Api.ApiOptions, T> void enqueueResultTask(@NonNull GoogleApi<O> googleApi,
																	  int flags,
																	  @NonNull RemoteCall<Api.AnyClient, T> remoteCall,
																	  @NonNull TaskCompletionSource<T> taskCompletionSource,
																	  @NonNull StatusExceptionFactory statusExceptionFactory) {
		// The remote call's feature version serves as the metrics clientId, so a version of 0
		// attaches no listener.
		setTaskCompletionListener(taskCompletionSource, remoteCall.getFeatureVersion(), googleApi);
		final ResultTaskCall<Api.AnyClient, T> resultTaskCall = new ResultTaskCall<Api.AnyClient, T>(flags, remoteCall, taskCompletionSource, statusExceptionFactory);
		handler.sendMessage(handler.obtainMessage(4, new ConnectionEntry(resultTaskCall, requestGeneration.get(), googleApi)));
	}

	// Fails the queued calls of the client with this id unless the failure can be handled by the availability helper
	public final void reportConnectionFailure(@NonNull ConnectionResult result, int code) {
		if (!isResolutionAvailable(result, code)) {
			// code travels as arg1, which message 5 compares with each client's getTimeoutMs().
			handler.sendMessage(handler.obtainMessage(5, code, 0, result));
		}
	}
}
