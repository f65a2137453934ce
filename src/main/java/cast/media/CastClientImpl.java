/*
 * Client for the remote cast device controller service. Each connect bundle carries the device,
 * flags, extras and a fresh ControllerListener binder, and the service reply passes through
 * postServiceResult, which sets the first-update flags. Device and application status updates
 * compare each value with a cached copy and notify the CastListener only on a change or on the
 * first update after a connect. Launch, stop and per-request callbacks are kept in fields or a
 * map, and each is completed once under its lock. resetState returns the cached device state to
 * unknown, and disconnect2 drops the listener before tearing down the service.
 */
package cast.media;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BinderWrapper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import app.api.ApiClient;

import app.certificate.ConnectionResult;

import app.connection.AbstractServiceClient;
import app.connection.ClientSettings;
import app.connection.Preconditions;

import api.connection.ResultCallback;

import app.cast.data.AppInfo;
import app.cast.data.Cast;
import app.cast.data.ParcelablePair;

public final class CastClientImpl extends AbstractServiceClient {
    public static final CastLogger LOG = new CastLogger("CastClientImpl");

    /**
     * Guards launchCallback. Being static, it is shared by every instance.
     */
    public static final Object APPLICATION_LOCK = new Object();

    /**
     * Guards stopCallback. Like APPLICATION_LOCK, it is static and shared by every instance.
     */
    public static final Object STOP_LOCK = new Object();

    public final CastDevice castDevice;

    public final Cast.CastListener castListener;

    /**
     * Emptied under its own monitor both after each connect completes and on disconnect.
     */
    public final Map messageReceivedCallbacks;

    public final long castFlags;

    /**
     * Replaced by getConnectBundle on every connect and set to null by disconnect2. A null here
     * means the client is already disposed.
     */
    public ControllerListener listener;

    public AppInfo applicationMetadata;

    public String applicationStatus;

    public boolean mute;

    public double volume;

    /**
     * Holds -1 until a device status reports another value, so the first real value always counts
     * as a change.
     */
    public int activeInputState;

    public int standbyState;

    public ParcelablePair deviceStatus;

    public final AtomicLong requestIdGenerator;

    /**
     * Maps a Long request id to its ResultCallback. completePendingRequest removes each entry and
     * completes it once.
     */
    public final Map pendingRequests2;

    public api.connection.ResultCallback launchCallback;

    public final Bundle connectionExtras;

    /**
     * Sent in the next connect bundle as last_application_id. lastSessionId is sent only when this
     * is non-null.
     */
    public String lastApplicationId;

    public String lastSessionId;

    public api.connection.ResultCallback stopCallback;

    /**
     * One-shot extras set when postServiceResult sees code 2300. getExtraArgs hands them out once
     * and then clears them.
     */
    public Bundle pendingBundle;

    public boolean postInitSucceeded;

    /**
     * Set true by a successful postServiceResult so the next update of each kind notifies the
     * listener even if nothing changed. Each update handler clears its own flag.
     */
    public boolean firstApplicationStatusUpdate;

    public boolean firstDeviceStatusUpdate;

    public CastClientImpl(Context context, Looper looper, ClientSettings settings, CastDevice device, long flags, Cast.CastListener castListener, Bundle extras, ApiClient.OnConnectionFailedListener failedListener, ApiClient.ConnectionCallbacks connectionCallbacks) {
        super(context, looper, 10, settings, failedListener, connectionCallbacks);
        this.castDevice = device;
        this.castListener = castListener;
        this.castFlags = flags;
        this.connectionExtras = extras;
        this.messageReceivedCallbacks = new HashMap();
        this.requestIdGenerator = new AtomicLong(0L);
        this.pendingRequests2 = new HashMap();
        // Puts the cached status into its unknown state before any update can arrive.
        resetState();
        getVolumeStep();
    }

    @Override
    public final int getMinApkVersion() {
        return 12800000;
    }

    @Override
    public final void disconnect2() {
        LOG.debug("disconnect(); ServiceListener=%s, isConnected=%b", this.listener, isConnected());
        ControllerListener controllerListener = this.listener;
        // Clearing the field first sends a repeated call down the short-circuit path below.
        this.listener = null;
        if (controllerListener == null || controllerListener.getController() == null) {
            LOG.debug("already disposed, so short-circuiting");
            return;
        }
        clearMessageReceivedCallbacks();
        try {
            ((CastDeviceControllerProxy) getService()).disconnect();
        } catch (Exception e) {
            LOG.debugThrowable(e, "Error while disconnecting the controller interface");
        } finally {
            super.disconnect2();
        }
    }

    @Override
    public final String getServiceClassName() {
        return "com.google.android.gms.cast.internal.ICastDeviceController";
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A proxy already in this process is reused; any other binder is wrapped in a new
        // CastDeviceControllerProxy.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.cast.internal.ICastDeviceController");
        return (localInterface instanceof CastDeviceControllerProxy) ?
                (CastDeviceControllerProxy) localInterface :
                new CastDeviceControllerProxy(binder);
    }

    @Override
    public final String getServiceAction() {
        return "com.google.android.gms.cast.service.BIND_CAST_DEVICE_CONTROLLER_SERVICE";
    }

    @Override
    public final Bundle getExtraArgs() {
        Bundle extras;
        // After the one-shot bundle has been returned, later calls fall back to the superclass
        // extras.
        if (this.pendingBundle != null) {
            extras = this.pendingBundle;
            this.pendingBundle = null;
        } else {
            extras = super.getExtraArgs();
        }
        return extras;
    }

    @Override
    public final Bundle getConnectBundle() {
        Bundle bundle = new Bundle();
        LOG.debug("getRemoteService(): mLastApplicationId=%s, mLastSessionId=%s", this.lastApplicationId, this.lastSessionId);
        this.castDevice.putInBundle(bundle);
        bundle.putLong("com.google.android.gms.cast.EXTRA_CAST_FLAGS", this.castFlags);
        // putAll runs after the flags are stored, so an extras entry under the flags key replaces
        // the flags value.
        if (this.connectionExtras != null)
            bundle.putAll(this.connectionExtras);
        // A new listener on every connect lets disconnect2 tell a live client from a disposed one.
        this.listener = new ControllerListener(this);
        bundle.putParcelable("listener", new BinderWrapper(this.listener));
        if (this.lastApplicationId != null) {
            bundle.putString("last_application_id", this.lastApplicationId);
            if (this.lastSessionId != null)
                bundle.putString("last_session_id", this.lastSessionId);
        }
        return bundle;
    }

    @Override
    public final void onConnectCompleted(ConnectionResult result) {
        super.onConnectCompleted(result);
        clearMessageReceivedCallbacks();
    }

    @Override
    public final void postServiceResult(int statusCode, IBinder binder, Bundle bundle, int startId) {
        LOG.debug("in onPostInitHandler; statusCode=%d", statusCode);
        // Codes 0 and 2300 both count as success and set all three flags. Any other code only
        // clears postInitSucceeded.
        if (statusCode == 0 || statusCode == 2300) {
            this.postInitSucceeded = true;
            this.firstApplicationStatusUpdate = true;
            this.firstDeviceStatusUpdate = true;
        } else {
            this.postInitSucceeded = false;
        }
        // 2300: connected, but the previously running application is gone; report success with a flag
        if (statusCode == 2300) {
            this.pendingBundle = new Bundle();
            this.pendingBundle.putBoolean("com.google.android.gms.cast.EXTRA_APP_NO_LONGER_RUNNING", true);
            statusCode = 0;
        }
        // The superclass receives 0 in place of 2300, so it handles that case as a normal success.
        super.postServiceResult(statusCode, binder, bundle, startId);
    }

    public final double getVolumeStep() {
        Preconditions.checkNotNull(this.castDevice, "device should not be null");
        // Picks 0.02 or 0.05 from the capability bits. The model-name check applies only when
        // capability 4 is set without capability 1.
        if (this.castDevice.hasCapability(2048))
            return 0.02D;
        if (this.castDevice.hasCapability(4) && !this.castDevice.hasCapability(1))
            return "Chromecast Audio".equals(this.castDevice.getModelName()) ? 0.05D : 0.02D;
        return 0.05D;
    }

    public final void resetState() {
        this.postInitSucceeded = false;
        this.activeInputState = -1;
        this.standbyState = -1;
        this.applicationMetadata = null;
        this.applicationStatus = null;
        this.volume = 0.0D;
        getVolumeStep();
        this.mute = false;
        this.deviceStatus = null;
    }

    public final void completeStopRequest(int statusCode) {
        synchronized (STOP_LOCK) {
            // The callback is invoked and cleared under STOP_LOCK, so a second completion finds
            // null and does nothing.
            if (this.stopCallback != null) {
                this.stopCallback.onResult(new Status(statusCode));
                this.stopCallback = null;
            }
        }
    }

    public final void completeLaunchRequest(int statusCode) {
        synchronized (APPLICATION_LOCK) {
            // Reports a failure-style ApplicationResult once, under APPLICATION_LOCK, and then
            // clears the callback.
            if (this.launchCallback != null) {
                this.launchCallback.onResult(new ApplicationResult(new Status(statusCode), null, null, null, false));
                this.launchCallback = null;
            }
        }
    }

    public final void completePendingRequest(long requestId, int statusCode) {
        api.connection.ResultCallback callback;
        synchronized (this.pendingRequests2) {
            // Only the map removal holds the lock, and the callback runs outside it. An unknown or
            // already completed id finds nothing and is ignored.
            callback = (api.connection.ResultCallback) this.pendingRequests2.remove(Long.valueOf(requestId));
        }
        if (callback != null) {
            callback.onResult(new Status(statusCode));
        }
    }

    public final void clearMessageReceivedCallbacks() {
        LOG.debug("removing all MessageReceivedCallbacks");
        synchronized (this.messageReceivedCallbacks) {
            this.messageReceivedCallbacks.clear();
        }
    }

    /**
     * The static helpers below read and write client fields directly and take no lock, so a caller
     * that needs APPLICATION_LOCK or STOP_LOCK must hold it itself.
     */
    public static CastLogger getLogger() {
        return LOG;
    }

    public static Object getApplicationLock() {
        return APPLICATION_LOCK;
    }

    public static api.connection.ResultCallback getLaunchCallback(CastClientImpl client) {
        return client.launchCallback;
    }

    public static void clearLaunchCallback(CastClientImpl client, api.connection.ResultCallback callback) {
        client.launchCallback = null;
    }

    public static Cast.CastListener getCastListener(CastClientImpl client) {
        return client.castListener;
    }

    public static void setApplicationMetadata(CastClientImpl client, AppInfo metadata) {
        client.applicationMetadata = metadata;
    }

    public static void setLastApplicationId(CastClientImpl client, String applicationId) {
        client.lastApplicationId = applicationId;
    }

    public static void setApplicationStatus(CastClientImpl client, String status) {
        client.applicationStatus = status;
    }

    public static void setLastSessionId(CastClientImpl client, String sessionId) {
        client.lastSessionId = sessionId;
    }

    public static void resetStateStatic(CastClientImpl client) {
        client.resetState();
    }

    public static void notifyStopResult(CastClientImpl client, int statusCode) {
        client.completeStopRequest(statusCode);
    }

    public static Map getMessageReceivedCallbacks(CastClientImpl client) {
        return client.messageReceivedCallbacks;
    }

    public static CastDevice getCastDevice(CastClientImpl client) {
        return client.castDevice;
    }

    public static void completeRequest(CastClientImpl client, long requestId, int statusCode) {
        client.completePendingRequest(requestId, statusCode);
    }

    public static void handleDeviceStatusUpdate(CastClientImpl client, DeviceStatus status) {
        boolean changed;
        AppInfo metadata = status.getApplicationMetadata();
        // A metadata change notifies at once and is not gated by firstDeviceStatusUpdate.
        if (!ArrayUtils.areEqual(metadata, client.applicationMetadata)) {
            client.applicationMetadata = metadata;
            client.castListener.onMediaStatusChanged(client.applicationMetadata);
        }
        double newVolume = status.getVolume();
        // A NaN volume is ignored. Otherwise the change must exceed 1e-7, so 0.5 to 0.50000005
        // counts as unchanged.
        if (!Double.isNaN(newVolume) && Math.abs(newVolume - client.volume) > 1.0E-7D) {
            client.volume = newVolume;
            changed = true;
        } else {
            changed = false;
        }
        boolean newMute = status.isMute();
        if (newMute != client.mute) {
            client.mute = newMute;
            changed = true;
        }
        double volumeIncrement = status.getVolumeIncrement();
        if (!Double.isNaN(volumeIncrement)) {}

        LOG.debug("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", changed, client.firstDeviceStatusUpdate);
        // Volume and mute share one notification, fired on a change or on the first update after a
        // connect.
        if (client.castListener != null && (changed || client.firstDeviceStatusUpdate))
            client.castListener.onRemoteDisplaySessionEnded();
        // Reset so the active-input and standby groups are each judged only by their own value.
        changed = false;
        int newActiveInput = status.getActiveInputState();
        if (newActiveInput != client.activeInputState) {
            client.activeInputState = newActiveInput;
            changed = true;
        }
        LOG.debug("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", changed, client.firstDeviceStatusUpdate);
        if (client.castListener != null && (changed || client.firstDeviceStatusUpdate))
            client.castListener.onApplicationStatusChanged(client.activeInputState);
        changed = false;
        int newStandbyState = status.getStandbyState();
        if (newStandbyState != client.standbyState) {
            client.standbyState = newStandbyState;
            changed = true;
        }
        LOG.debug("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", changed, client.firstDeviceStatusUpdate);
        if (client.castListener != null && (changed || client.firstDeviceStatusUpdate))
            client.castListener.onActiveInputChanged(client.standbyState);
        // The control state is replaced without any listener call.
        if (!ArrayUtils.areEqual(client.deviceStatus, status.getControlState()))
            client.deviceStatus = status.getControlState();
        // Cleared only after every group has run, so all groups see the same first-update flag
        // within one update.
        client.firstDeviceStatusUpdate = false;
    }

    public static void handleApplicationStatusUpdate(CastClientImpl client, ApplicationId update) {
        boolean changed = false;
        String newStatus = update.getAppId();
        if (!ArrayUtils.areEqual(newStatus, client.applicationStatus)) {
            client.applicationStatus = newStatus;
            changed = true;
        }
        LOG.debug("hasChanged=%b, mFirstApplicationStatusUpdate=%b", changed, client.firstApplicationStatusUpdate);
        // Fires on a change or on the first update. Clearing the flag afterwards keeps later
        // identical statuses silent.
        if (client.castListener != null && (changed || client.firstApplicationStatusUpdate))
            client.castListener.onApplicationDisconnected();
        client.firstApplicationStatusUpdate = false;
    }
}
