/*
 * Connectionless cast client that caches one device's session state and turns caller requests into
 * remote calls on the device controller service. Public operations build RemoteCall writes through
 * the GoogleApi base. The sendRequest, registerChannel, sendChannelMessage and
 * requestStopApplication helpers record a TaskCompletionSource that the static complete and fail
 * methods later settle with a status code. Status updates enter through onDeviceStatusUpdated and
 * onApplicationStatusUpdated, which compare new values with cached fields and notify the
 * CastListener on a change or on the first update. stateLock guards the session task and stopLock
 * the stop task, while the pendingRequests and messageCallbacks maps are locked on themselves.
 */
package app.cast.data;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import app.binder.LooperHandler;
import app.api.Api;
import app.api.GoogleApi;
import app.api.StatusException;
import app.connection.Preconditions;
import app.connection.ResultFactory;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;

import api.connection.ListenerRegistration;
import api.connection.RemoteCall;

import cast.media.ApplicationId;
import cast.media.ArrayUtils;
import cast.media.CastConnectionlessClient;
import cast.media.CastConstants;
import cast.media.CastDeviceControllerListener;
import cast.media.CastDeviceControllerProxy;
import cast.media.CastLogger;
import cast.media.DeviceStatus;

public final class CastClient extends GoogleApi implements CastApi {
    public static final CastLogger logger;
    public static final Api.AbstractClientBuilder clientKey;
    public static final Api API;
    /**
     * Created with this client; attachDeviceController registers it and stopApplication
     * unregisters it, both under the key castDeviceControllerListenerKey.
     */
    @VisibleForTesting
    public final CastMessageListener deviceControllerListener;
    public final CastDevice castDevice;
    public final Cast.CastListener castListener;
    /**
     * Maps a namespace to its SessionStartedCallback; every access synchronizes on the map itself,
     * and a second put for the same namespace replaces the first callback.
     */
    @VisibleForTesting
    public final Map messageCallbacks;
    /**
     * Holds CastCallbacks added through addListener; getListeners hands out this same list.
     */
    public final List listeners;
    /**
     * Id source for sendRequest; incrementAndGet makes the first id 1.
     */
    public final AtomicLong requestIdCounter;
    /**
     * Lock for pendingSessionResult.
     */
    public final Object stateLock;
    /**
     * Lock for pendingStopResult.
     */
    public final Object stopLock;
    /**
     * Maps a Long request id to the task awaiting its reply; entries leave when
     * completePendingRequest handles the id or when posting the message throws.
     */
    @VisibleForTesting
    public final Map pendingRequests;

    /**
     * Starts at 1; isSessionActive treats only 2 as an active session, while
     * ensureActiveConnection rejects only 1.
     */
    public int connectionState;
    public Handler handler;

    /**
     * Holds at most one session task; setPendingSessionResult fails an earlier one with status
     * 2477 before replacing it.
     */
    @VisibleForTesting
    @Nullable
    public TaskCompletionSource pendingSessionResult;

    /**
     * Holds at most one stop task; a second stop request while this is set fails at once with
     * status 2001.
     */
    @VisibleForTesting
    @Nullable
    public TaskCompletionSource pendingStopResult;

    /**
     * Last reported active input state; reset sets it to -1.
     */
    public int activeInputState;
    /**
     * Last reported standby state; reset sets it to -1.
     */
    public int standbyState;

    /**
     * Last application metadata taken from a device status, compared with ArrayUtils.equals to
     * detect changes.
     */
    @Nullable
    public AppInfo activeDeviceState;

    /**
     * Last application id seen by onApplicationStatusUpdated.
     */
    @Nullable
    public String statusText;

    public double volume;
    public boolean muted;
    /**
     * While true, the next device status update notifies the listener for every part even when
     * nothing changed; the update clears it.
     */
    public boolean firstDeviceStatusUpdate;
    public boolean firstApplicationStatusUpdate;

    /**
     * Last control state from a device status; it is stored without notifying the listener.
     */
    @Nullable
    public ParcelablePair applicationMetadata;

    static {
        logger = new CastLogger("CastClient");
        clientKey = new ClientFactory2();
        // The Api pairs the clientKey factory with CastConstants.KEY_TWO and is passed to the
        // GoogleApi base by every instance.
        API = new Api("Cast.API_CXLESS", clientKey, CastConstants.KEY_TWO);
    }

    /**
     * Takes the listener and device from options and starts with connectionState 1 and empty
     * request and callback maps; a null options throws from the precondition check.
     */
    public CastClient(Context context, Cast.CastOptions options) {
        super(context, API, options, GoogleApi.Settings2.DEFAULT_SETTINGS);
        this.deviceControllerListener = new CastMessageListener(this);
        this.stateLock = new Object();
        this.stopLock = new Object();
        // The synchronized wrapper serializes single add and get calls; iterating over it still
        // needs a lock on the list.
        this.listeners = Collections.synchronizedList(new ArrayList());
        Preconditions.checkNotNull(context, "context cannot be null");
        Preconditions.checkNotNull(options, "CastOptions cannot be null");
        this.castListener = options.castListener;
        this.castDevice = options.castDevice;
        this.pendingRequests = new HashMap();
        this.messageCallbacks = new HashMap();
        this.requestIdCounter = new AtomicLong(0L);
        this.connectionState = 1;
        getVolumeIncrement();
    }

    /**
     * Empties messageCallbacks for callers that hold only a client reference.
     */
    public static void clearMessageCallbacks(CastClient client) {
        client.clearCallbacks();
    }

    /**
     * Compares each part of a device status with the cached value, stores any change and notifies
     * castListener, or notifies anyway while firstDeviceStatusUpdate is set. Metadata, volume or
     * mute, active input and standby each have their own check and their own listener method, and
     * the control state is stored silently.
     */
    public static void onDeviceStatusUpdated(CastClient client, DeviceStatus status) {
        boolean inputChanged = true;
        AppInfo applicationMetadata = status.getApplicationMetadata();
        // A metadata change calls onMediaStatusChanged with the new metadata.
        if (!ArrayUtils.equals(applicationMetadata, client.activeDeviceState)) {
            client.activeDeviceState = applicationMetadata;
            if (client.castListener != null) {
                client.castListener.onMediaStatusChanged(client.activeDeviceState);
            }
        }
        double newVolume = status.getVolume();
        // Volume changes smaller than this tolerance are ignored
        boolean changed = !Double.isNaN(newVolume) && Math.abs(newVolume - client.volume) > 1.0E-7;
        if (changed) {
            client.volume = newVolume;
        }
        // A mute toggle sets the shared flag even when the volume is unchanged, e.g. 0.5 muted to
        // 0.5 unmuted still reports.
        boolean mute = status.isMute();
        if (mute != client.muted) {
            client.muted = mute;
            changed = true;
        }
        CastLogger log = logger;
        Object[] arr = new Object[2];
        String str = "hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b";
        arr[0] = changed ? Boolean.TRUE : Boolean.FALSE;
        arr[1] = client.firstDeviceStatusUpdate ? Boolean.TRUE : Boolean.FALSE;
        log.debug(str, arr);
        // A volume or mute change, or the first update, calls onRemoteDisplaySessionEnded.
        if (client.castListener != null && (changed || client.firstDeviceStatusUpdate)) {
            client.castListener.onRemoteDisplaySessionEnded();
        }
        Double.isNaN(status.getVolumeIncrement());
        // A new active input value calls onApplicationStatusChanged with it, e.g. moving from -1
        // after reset to 1 reports.
        int activeInputState = status.getActiveInputState();
        if (activeInputState != client.activeInputState) {
            client.activeInputState = activeInputState;
        } else {
            inputChanged = false;
        }
        log.debug("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", inputChanged ? Boolean.TRUE : Boolean.FALSE, client.firstDeviceStatusUpdate ? Boolean.TRUE : Boolean.FALSE);
        if (client.castListener != null && (inputChanged || client.firstDeviceStatusUpdate)) {
            client.castListener.onApplicationStatusChanged(client.activeInputState);
        }
        boolean hasStandbyStateChanged = false;
        // A new standby value calls onActiveInputChanged with the standby state.
        int standbyState = status.getStandbyState();
        if (standbyState != client.standbyState) {
            client.standbyState = standbyState;
            hasStandbyStateChanged = true;
        }
        log.debug("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", new Object[]{hasStandbyStateChanged ? Boolean.TRUE : Boolean.FALSE, client.firstDeviceStatusUpdate ? Boolean.TRUE : Boolean.FALSE});
        if (client.castListener != null && (hasStandbyStateChanged || client.firstDeviceStatusUpdate)) {
            client.castListener.onActiveInputChanged(client.standbyState);
        }
        // Control state changes are stored without notifying the listener.
        if (!ArrayUtils.equals(client.applicationMetadata, status.getControlState())) {
            client.applicationMetadata = status.getControlState();
        }
        // Cleared only after all checks so that each check sees the first-update flag.
        client.firstDeviceStatusUpdate = false;
    }

    /**
     * Delegates to failPendingStopResult, which fails and clears pendingSessionResult under
     * stateLock with the given code.
     */
    public static void failPendingSessionResult(CastClient client, int code) {
        client.failPendingStopResult(code);
    }

    /**
     * Resolves the pending session task with result if one exists, then clears it, so a later call
     * finds nothing to settle.
     */
    public static void completePendingSessionResult(CastClient client, Cast.CastSession result) {
        TaskCompletionSource pendingResult;
        synchronized(client.stateLock) {
            pendingResult = client.pendingSessionResult;
            if(pendingResult != null) {
                pendingResult.setResult(result);
            }
            client.pendingSessionResult = null;
        }
    }

    /**
     * Removes the task for requestId under the map lock and settles it outside the lock: code 0
     * gives a null result and any other code a StatusException for that code. An unknown or
     * already handled id, e.g. a second reply for id 5, is ignored.
     */
    public static void completePendingRequest(CastClient client, long requestId, int code) {
        TaskCompletionSource result;
        synchronized(client.pendingRequests) {
            result = (TaskCompletionSource)client.pendingRequests.get(Long.valueOf(requestId));
            client.pendingRequests.remove(Long.valueOf(requestId));
        }
        if(result != null) {
            if (code == 0) {
                result.setResult(null);
                return;
            }
            result.setException(createStatusResult(code));
        }
    }

    /**
     * Code 0 resolves the stop task with Status(0) and any other code fails it; with no stop
     * pending the call does nothing.
     */
    public static void completePendingStopResult(CastClient client, int code) {
        synchronized(client.stopLock) {
            if(client.pendingStopResult == null) {
                return;
            }
            if(code == 0) {
                client.pendingStopResult.setResult(new Status(0));
            }
            else {
                client.pendingStopResult.setException(createStatusResult(code));
            }
            client.pendingStopResult = null;
        }
    }

    public static void setConnectionState(CastClient client, int state) {
        client.connectionState = state;
    }

    /**
     * Wraps a status code in the StatusException that failed tasks carry, built by ResultFactory.
     */
    public static StatusException createStatusResult(int code) {
        return ResultFactory.resultFor(new Status(code));
    }

    /**
     * Creates the handler on the client's looper at the first call and returns the same one
     * afterwards.
     */
    public static Handler getHandler(CastClient client) {
        if(client.handler == null) {
            client.handler = new LooperHandler(client.getLooper());
        }
        return client.handler;
    }

    public static Cast.CastListener getListener(CastClient client) {
        return client.castListener;
    }

    public static CastDevice getCastDevice(CastClient client) {
        return client.castDevice;
    }

    public static CastLogger getLogger() {
        return CastClient.logger;
    }

    public static Task unregisterDeviceControllerListener(CastClient client, CastDeviceControllerListener listener) {
        return client.unregisterListener(listener);
    }

    public static List getListeners(CastClient client) {
        return client.listeners;
    }

    public static void setActiveDeviceState(CastClient client, AppInfo info) {
        client.activeDeviceState = info;
    }

    public static void setStatusText(CastClient client, String text) {
        client.statusText = text;
    }

    public static void setFirstApplicationStatusUpdate(CastClient client, boolean update) {
        client.firstApplicationStatusUpdate = update;
    }

    public static void setFirstDeviceStatusUpdate(CastClient client, boolean update) {
        client.firstDeviceStatusUpdate = update;
    }

    /**
     * Stores the application id as statusText and calls onApplicationDisconnected when it differs
     * from the previous id or while firstApplicationStatusUpdate is set; the flag is cleared
     * afterwards.
     */
    public static void onApplicationStatusUpdated(CastClient client, ApplicationId applicationId) {
        String appId = applicationId.getAppId();
        boolean hasChanged = true;
        if (!ArrayUtils.equals(appId, client.statusText)) {
            client.statusText = appId;
        } else {
            hasChanged = false;
        }
        logger.debug("hasChanged=%b, mFirstApplicationStatusUpdate=%b", hasChanged, client.firstApplicationStatusUpdate);
        if (client.castListener != null && (hasChanged || client.firstApplicationStatusUpdate)) {
            client.castListener.onApplicationDisconnected();
        }
        client.firstApplicationStatusUpdate = false;
    }

    /**
     * Returns cached device and application state to defaults; the first-update flags are left
     * alone, so callers set them separately.
     */
    public static void reset(CastClient client) {
        client.activeInputState = -1;
        client.standbyState = -1;
        client.activeDeviceState = null;
        client.statusText = null;
        client.volume = 0.0;
        client.getVolumeIncrement();
        client.muted = false;
        client.applicationMetadata = null;
    }

    /**
     * Validates the namespace, stores a non-null callback locally and then issues a write whose
     * executor calls launchApplication with the namespace on the service, plus leaveChannel when a
     * callback was given. A null callback skips the local store but still sends the remote call.
     */
    @Override
    public final Task addMessageReceivedCallback(String partID, Cast.SessionStartedCallback callback) {
        ArrayUtils.validateNamespace(partID);
        if(callback != null) {
            synchronized(this.messageCallbacks) {
                this.messageCallbacks.put(partID, callback);
            }
        }
        return super.doWrite(RemoteCall.newBuilder().setExecutor((origin, responseCallback) -> {
            // Runs inside the executor, so the connection state is checked when the remote call
            // executes rather than when this method is called.
            ensureActiveConnection();
            ((CastDeviceControllerProxy)((CastConnectionlessClient) origin).getService()).launchApplication(partID);
            if (callback != null) {
                ((CastDeviceControllerProxy)((CastConnectionlessClient) origin).getService()).leaveChannel(partID);
            }
            responseCallback.setResult(null);
        }).setFeatureVersion(8413).build());
    }

    @Override
    public final boolean isSessionActive() {
        // Only connectionState 2 counts; 1 or any other value gives false.
        return this.connectionState == 2;
    }

    @Override
    public final void addListener(CastCallbacks cb) {
        // Throws on null before anything is added, so the list never receives a null from this
        // method.
        Preconditions.checkNotNull(cb);
        this.listeners.add(cb);
    }

    @Override
    public final Task sendMessage(String partIdentifier, String message) {
        ArrayUtils.validateNamespace(partIdentifier);
        if(TextUtils.isEmpty(message)) {
            throw new IllegalArgumentException("The message payload cannot be null or empty");
        }
        if(message.length() > 524288) {
            logger.warn("Message send failed. Message exceeds maximum size");
            throw new IllegalArgumentException("Message exceeds maximum size524288");
        }
        return super.doWrite(RemoteCall.newBuilder().setExecutor(new ErrorResultCallback(this, null, partIdentifier, message)).setFeatureVersion(8405).build());
    }

    @Override
    public final Task removeMessageCallbacks(String namespace) {
        if(TextUtils.isEmpty(namespace)) {
            throw new IllegalArgumentException("Channel namespace cannot be null or empty");
        }
        Cast.SessionStartedCallback callback;
        synchronized(this.messageCallbacks) {
            callback = (Cast.SessionStartedCallback) this.messageCallbacks.remove(namespace);
        }
        return super.doWrite(RemoteCall.newBuilder().setExecutor((origin, responseCallback) -> {
            ensureActiveConnection();
            if (callback != null) {
                ((CastDeviceControllerProxy)((CastConnectionlessClient) origin).getService()).launchApplication(namespace);
            }
            responseCallback.setResult(null);
        }).setFeatureVersion(8414).build());
    }

    @Override
    public final Task stopApplication() {
        Task task = super.doWrite(RemoteCall.newBuilder().setExecutor(SuccessNullCallback.INSTANCE).setFeatureVersion(8403).build());
        this.clearCallbacks();
        unregisterListener(this.deviceControllerListener);
        return task;
    }

    @Override
    public final Task attachDeviceController() {
        return super.registerListener(ListenerRegistration.builder().setListenerHolder(super.createListenerHolder(this.deviceControllerListener, "castDeviceControllerListenerKey")).setRegisterMethod(new StatusResultCallback(this)).setUnregisterMethod(BooleanSuccessCallback.INSTANCE).setFeatures(CastFeatureFlags.CXLESS_CLIENT_MINIMAL).setFeatureVersion(8428).build());
    }

    /**
     * Builds a holder only to obtain its key; clearListener then removes the registration made
     * under that key.
     */
    public final Task unregisterListener(final CastDeviceControllerListener listener) {
        return super.clearListener(Preconditions.checkNotNull(super.createListenerHolder(listener, "castDeviceControllerListenerKey").getListenerKey(), "Key must not be null"), 8415);
    }

    /**
     * Requires connectionState 2 and throws before sending otherwise; after the service call the
     * task becomes the pending session result, failing any earlier one with 2477.
     */
    public final void registerChannel(String namespace, LaunchOptions options, CastConnectionlessClient client, TaskCompletionSource pendingResult) {
        this.ensureConnected();
        ((CastDeviceControllerProxy)client.getService()).sendMessage(namespace, options);
        this.setPendingSessionResult(pendingResult);
    }

    /**
     * Follows the registerChannel pattern with joinChannel on the service.
     */
    public final void sendChannelMessage(String namespace, String message, JoinOptions options, CastConnectionlessClient client, TaskCompletionSource pendingResult) {
        this.ensureConnected();
        ((CastDeviceControllerProxy)client.getService()).joinChannel(namespace, message, null);
        this.setPendingSessionResult(pendingResult);
    }

    public final void sendRequest(String partId, String namespace, String message, CastConnectionlessClient client, TaskCompletionSource pendingResult) {
        // Ids start at 1. An id is consumed even if the connection check then throws. The entry is
        // stored before the post so that an immediate reply finds it. On any exception the entry
        // is removed and the task failed.
        long id = this.requestIdCounter.incrementAndGet();
        this.ensureConnected();
        try {
            synchronized(this.pendingRequests) {
                this.pendingRequests.put(id, pendingResult);
            }
            ((CastDeviceControllerProxy)client.getService()).postMessage(namespace, message, id);
        }
        catch(Exception e) {
            synchronized(this.pendingRequests) {
                this.pendingRequests.remove(id);
            }
            // The exception reaches the caller through the task, not as a throw from this method.
            pendingResult.setException(e);
        }
    }

    /**
     * The stop is sent to the service before stopLock is checked, so a second request still
     * reaches the service while its own task fails with 2001 and the first task stays pending.
     */
    public final void requestStopApplication(String partId, CastConnectionlessClient client, TaskCompletionSource pendingResult) {
        this.ensureConnected();
        ((CastDeviceControllerProxy)client.getService()).stopApplication(partId);
        synchronized(this.stopLock) {
            if(this.pendingStopResult != null) {
                pendingResult.setException(CastClient.createStatusResult(2001));
                return;
            }
            this.pendingStopResult = pendingResult;
            return;
        }
    }

    /**
     * Fails and clears pendingSessionResult; setPendingSessionResult calls it while already
     * holding stateLock, which works because Java monitors are reentrant.
     */
    public final void failPendingStopResult(int code) {
        synchronized(this.stateLock) {
            if(this.pendingSessionResult != null) {
                this.pendingSessionResult.setException(createStatusResult(code));
            }
            this.pendingSessionResult = null;
        }
    }

    public final void clearCallbacks() {
        logger.debug("removing all MessageReceivedCallbacks", new Object[0]);
        synchronized(this.messageCallbacks) {
            this.messageCallbacks.clear();
        }
    }

    /**
     * Throws from Preconditions.checkState unless connectionState is 2, which is stricter than
     * ensureActiveConnection.
     */
    public final void ensureConnected() {
        Preconditions.checkState(this.isSessionActive(), "Not connected to device");
    }

    /**
     * Replaces the pending session task, failing the previous one with 2477 so that its caller is
     * not left waiting.
     */
    public final void setPendingSessionResult(TaskCompletionSource result) {
        synchronized(this.stateLock) {
            if(this.pendingSessionResult != null) {
                this.failPendingStopResult(2477);
            }
            this.pendingSessionResult = result;
        }
    }

    /**
     * Accepts any connection state except 1, including states other than 2.
     */
    public final void ensureActiveConnection() {
        Preconditions.checkState(this.connectionState != 1, "Not active connection");
    }

    /**
     * Chooses the volume step from capability values: 0.02 when 2048 is set; otherwise 0.02 only
     * when 4 is set, 1 is not set and the model name differs from the listed one, else 0.05. For
     * example capabilities 4 gives 0.02 and 5 gives 0.05.
     */
    @VisibleForTesting
    public final double getVolumeIncrement() {
        if(this.castDevice.hasCapability(2048)) {
            return 0.02;
        }
        if(!this.castDevice.hasCapability(4) || this.castDevice.hasCapability(1) || "Chromecast Audio".equals(this.castDevice.getModelName())) {
            return 0.05;
        }
        return 0.02;
    }
}
