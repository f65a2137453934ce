/*
 * Declares the callbacks a Cast device controller delivers to this process, covering connection,
 * application, messaging, volume, status and standby events. CastDeviceControllerListenerStub
 * decodes each incoming transaction and calls one of these methods, and
 * CastDeviceControllerProxy.registerListener hands an implementation to the remote side.
 */
package cast.media;

import android.os.IInterface;

import app.cast.data.AppInfo;

public interface CastDeviceControllerListener extends IInterface {

    void onStandbyChanged(
            int standbyState);

    void onDisconnectReason(int reason);

    void onPlaybackState(int playbackState);

    void onApplicationMetadata(ApplicationId applicationId);

    void onApplicationStatus(String applicationId, String sessionId);

    void onMessageSent(String namespace, long messageId);

    void onDeviceStatus(DeviceStatus status);

    void onBinaryMessage(String namespace, byte[] message);

    void onActiveInput(int notUsed);

    void onRequestSent(String messageId, long namespace, int reason);

    void onVolumeChange(String namespace, double volume, boolean mute);

    void onDeviceStatusChanged(int notUsed);

    /**
     * The stub fills these from transaction 2 in parameter order: the parcelled AppInfo, two
     * strings, then a boolean.
     */
    void onApplicationConnected(
            AppInfo applicationInfo,
            String applicationId,
            String sessionId,
            boolean startedDeviceActivity);

    void onDeviceStop(
            int deviceStopReason);

    void onLaunchFailed(int errorCode);
}
