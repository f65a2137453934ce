/*
 * Receives device-controller callbacks for one CastClient and routes them to that client.
 * Callbacks that finish a pending request, stop result or session result call CastClient's static
 * helpers directly on the calling thread. Callbacks that change state or notify listeners are
 * wrapped in Runnable tasks and posted to the owner's handler, so that work runs on the handler's
 * thread. Binary messages and the volume callback are only logged.
 */
package app.cast.data;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.api.Status;

import cast.media.ApplicationId;
import cast.media.ApplicationResult;
import cast.media.CastDeviceControllerListenerStub;
import cast.media.DeviceStatus;

@VisibleForTesting
public final class CastMessageListener extends CastDeviceControllerListenerStub {
    /**
     * Every callback reads or changes this client's state and pending results, and every posted
     * task reaches the client through this field.
     */
    public final CastClient owner;

    public CastMessageListener(CastClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onStandbyChanged(int code) {
        // Shares the stop-result path with onDeviceStop and onLaunchFailed, each passing its own
        // code.
        CastClient.completePendingStopResult(this.owner, code);
    }

    @Override
    public final void onDisconnectReason(int code) {
        CastClient.getHandler(this.owner).post(new CodeDispatchTask(this, code));
    }

    @Override
    public final void onPlaybackState(int code) {
        CastClient.getHandler(this.owner).post(new ListenerNotifier(this, code));
    }

    @Override
    public final void onApplicationMetadata(ApplicationId applicationId) {
        CastClient.getHandler(this.owner).post(new ResultDispatchTask(this, applicationId));
    }

    @Override
    public final void onApplicationStatus(String namespace, String message) {
        CastClient.getLogger().debug("Receive (type=text, ns=%s) %s", namespace, message);
        CastClient.getHandler(this.owner).post(new NamespaceMessageTask(this, namespace, message));
    }

    @Override
    public final void onMessageSent(String namespace, long requestId) {
        // A sent message completes the pending request under requestId with code 0. This is the
        // same path that onRequestSent takes with its own code.
        CastClient.completePendingRequest(this.owner, requestId, 0);
    }

    @Override
    public final void onDeviceStatus(DeviceStatus status) {
        CastClient.getHandler(this.owner).post(new PayloadDispatchTask(this, status));
    }

    @Override
    public final void onBinaryMessage(String namespace, byte[] payload) {
        // Binary payloads are dropped after their size is logged, and reading the length requires
        // a non-null payload.
        CastClient.getLogger().debug("IGNORING: Receive (type=binary, ns=%s) <%d bytes>", namespace, payload.length);
    }

    @Override
    public final void onActiveInput(int code) {
        CastClient.failPendingSessionResult(this.owner, code);
    }

    @Override
    public final void onRequestSent(String namespace, long requestId, int code) {
        CastClient.completePendingRequest(this.owner, requestId, code);
    }

    @Override
    public final void onVolumeChange(String namespace, double level, boolean muted) {
        CastClient.getLogger().debug("Deprecated callback: \"onStatusReceived\"");
    }

    @Override
    public final void onDeviceStatusChanged(int code) {
        // The task is posted only when a listener is set, because StatusDispatchTask calls the
        // listener without checking it.
        if (CastClient.getListener(this.owner) != null) {
            CastClient.getHandler(this.owner).post(new StatusDispatchTask(this, code));
        }
    }

    @Override
    public final void onApplicationConnected(AppInfo appInfo, String statusText, String sessionId, boolean launched) {
        // The device state and status text are stored before the pending session result is
        // completed, so code reacting to that result already sees them.
        CastClient.setActiveDeviceState(this.owner, appInfo);
        CastClient.setStatusText(this.owner, statusText);
        // Status code 0 marks this result as a success.
        ApplicationResult result = new ApplicationResult(new Status(0), appInfo, statusText, sessionId, launched);
        CastClient.completePendingSessionResult(this.owner, result);
    }

    @Override
    public final void onDeviceStop(int code) {
        CastClient.completePendingStopResult(this.owner, code);
    }

    @Override
    public final void onLaunchFailed(int code) {
        // The stop result is completed at once on this thread, while the listener notification
        // below is posted and runs later on the handler.
        CastClient.completePendingStopResult(this.owner, code);
        CastClient client = this.owner;
        if (CastClient.getListener(client) != null) {
            CastClient.getHandler(client).post(new StatusDispatchTask(this, code));
        }

    }
}
