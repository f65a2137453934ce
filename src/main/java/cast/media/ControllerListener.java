/*
 * Receives callbacks from the remote device controller and relays them to one CastClientImpl. The
 * controller is held in an AtomicReference, so once getController has taken it, every later
 * callback finds null and does nothing. Simple state updates and request completions run on the
 * calling thread, while work that reaches user listeners is posted to a handler on the
 * controller's looper. onDisconnectReason is the only callback that takes the controller for good.
 */
package cast.media;

import android.os.Handler;

import app.binder.LooperHandler;
import app.cast.data.AppInfo;
import app.connection.ConnectionHelper;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.atomic.AtomicReference;

public final class ControllerListener extends CastDeviceControllerListenerStub
{
    /**
     * Holds the target controller until the first detach; after that it stays null.
     */
    public final AtomicReference controllerRef;
    public final Handler handler;
    
    public ControllerListener(CastClientImpl controller) {
        this.controllerRef = new AtomicReference<>(controller);
        // Posted tasks run on the controller's own looper, not on the binder thread that delivers
        // the callback.
        this.handler = new LooperHandler(controller.getLooper());
    }
    
    // Detaches the controller so that later callbacks no longer reach it.
    public final CastClientImpl getController() {
        // getAndSet makes the detach atomic: if two threads race, only one gets the controller and
        // resets its state, and the other gets null.
        final CastClientImpl castClientImpl = (CastClientImpl)this.controllerRef.getAndSet(null);
        if (castClientImpl == null) {
            return null;
        }
        CastClientImpl.resetStateStatic(castClientImpl);
        return castClientImpl;
    }
    
    @Override
    public final void onLaunchFailed(final int statusCode) {
        final CastClientImpl castClientImpl = (CastClientImpl)this.controllerRef.get();
        if (castClientImpl == null) {
            return;
        }
        // A failed launch clears the stored application and session ids before pending stop
        // results are completed with the code.
        CastClientImpl.setLastApplicationId(castClientImpl, null);
        CastClientImpl.setLastSessionId(castClientImpl, null);
        CastClientImpl.notifyStopResult(castClientImpl, statusCode);
        if (CastClientImpl.getCastListener(castClientImpl) != null) {
            // A task is posted only when a cast listener is present at this moment.
            this.handler.post(new StatusRunnable(this, castClientImpl, statusCode));
        }
    }
    
    @Override
    public final void onStandbyChanged(final int statusCode) {
        final CastClientImpl castClientImpl = (CastClientImpl)this.controllerRef.get();
        if (castClientImpl == null) {
            return;
        }
        CastClientImpl.notifyStopResult(castClientImpl, statusCode);
    }
    
    @Override
    public final void onDisconnectReason(final int reason) {
        // The controller is detached here, so no later callback reaches it.
        final ConnectionHelper baseServiceClient = this.getController();
        if (baseServiceClient == null) {
            return;
        }
        CastClientImpl.getLogger().debug("ICastDeviceControllerListener.onDisconnected: %d", new Object[] { reason });
        // Reason 0 detaches quietly; any other reason also sends error message 2 to the client.
        if (reason != 0) {
            baseServiceClient.sendErrorMessage(2);
        }
    }
    
    @Override
    public final void onPlaybackState(final int n) {
    }
    
    @Override
    public final void onApplicationMetadata(final ApplicationId applicationId) {
        final CastClientImpl castClientImpl = (CastClientImpl)this.controllerRef.get();
        if (castClientImpl == null) {
            return;
        }
        CastClientImpl.getLogger().debug("onApplicationStatusChanged");
        // Creating the status task is deferred to the looper thread through the handler.
        this.handler.post(new ApplicationStatusTask(this, castClientImpl, applicationId));
    }
    
    @Override
    public final void onApplicationStatus(final String namespace, final String message) {
        final CastClientImpl castClientImpl = (CastClientImpl)this.controllerRef.get();
        if (castClientImpl == null) {
            return;
        }
        CastClientImpl.getLogger().debug("Receive (type=text, ns=%s) %s", new Object[] { namespace, message });
        this.handler.post(new MessageDispatchRunnable(this, castClientImpl, namespace, message));
    }
    
    @Override
    public final void onMessageSent(final String namespace, final long requestId) {
        final CastClientImpl castClientImpl = (CastClientImpl)this.controllerRef.get();
        if (castClientImpl == null) {
            return;
        }
        // A sent message completes the tracked request with status 0.
        CastClientImpl.completeRequest(castClientImpl, requestId, 0);
    }
    
    @Override
    public final void onDeviceStatus(final DeviceStatus deviceStatus) {
        final CastClientImpl castClientImpl = (CastClientImpl)this.controllerRef.get();
        if (castClientImpl == null) {
            return;
        }
        CastClientImpl.getLogger().debug("onDeviceStatusChanged");
        this.handler.post(new DeviceStatusTask(this, castClientImpl, deviceStatus));
    }
    
    @Override
    public final void onBinaryMessage(final String namespace, final byte[] payload) {
        // Binary payloads are only logged; the controller is checked just so that messages
        // arriving after detach are not logged.
        if ((CastClientImpl)this.controllerRef.get() == null) {
            return;
        }
        CastClientImpl.getLogger().debug("IGNORING: Receive (type=binary, ns=%s) <%d bytes>", new Object[] { namespace, payload.length });
    }
    
    @Override
    public final void onActiveInput(final int statusCode) {
        final CastClientImpl castClientImpl = (CastClientImpl)this.controllerRef.get();
        if (castClientImpl == null) {
            return;
        }
        // The status code completes the pending launch request on the controller.
        castClientImpl.completeLaunchRequest(statusCode);
    }
    
    @Override
    public final void onRequestSent(final String namespace, final long requestId, final int statusCode) {
        final CastClientImpl castClientImpl = (CastClientImpl)this.controllerRef.get();
        if (castClientImpl == null) {
            return;
        }
        CastClientImpl.completeRequest(castClientImpl, requestId, statusCode);
    }
    
    @Override
    public final void onVolumeChange(final String s, final double n, final boolean b) {
        CastClientImpl.getLogger().debug("Deprecated callback: \"onStatusreceived\"");
    }
    
    @Override
    public final void onDeviceStatusChanged(final int n) {
    }
    
    @Override
    public final void onApplicationConnected(final AppInfo appInfo, final String applicationStatus, final String lastSessionId, final boolean wasLaunched) {
        final CastClientImpl castClientImpl = (CastClientImpl)this.controllerRef.get();
        if (castClientImpl == null) {
            return;
        }
        // The metadata, ids and status are stored before the launch callback is told, so code run
        // from that callback sees the new state.
        CastClientImpl.setApplicationMetadata(castClientImpl, appInfo);
        CastClientImpl.setLastApplicationId(castClientImpl, appInfo.getApplicationId());
        CastClientImpl.setLastSessionId(castClientImpl, lastSessionId);
        CastClientImpl.setApplicationStatus(castClientImpl, applicationStatus);
        // The shared application lock guards the launch callback: it is read, called with a
        // success result and cleared as one step, so it runs at most once.
        synchronized (CastClientImpl.getApplicationLock()) {
            if (CastClientImpl.getLaunchCallback(castClientImpl) != null) {
                CastClientImpl.getLaunchCallback(castClientImpl).onResult(new ApplicationResult(new Status(0), appInfo, applicationStatus, lastSessionId, wasLaunched));
                CastClientImpl.clearLaunchCallback(castClientImpl, null);
            }
        }
    }
    
    @Override
    public final void onDeviceStop(final int n) {
        final CastClientImpl castClientImpl = (CastClientImpl)this.controllerRef.get();
        if (castClientImpl == null) {
            return;
        }
        CastClientImpl.notifyStopResult(castClientImpl, n);
    }
}
