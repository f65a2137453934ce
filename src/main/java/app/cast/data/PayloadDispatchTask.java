/*
 * Carries a device status from CastMessageListener.onDeviceStatus onto the owner's handler, where
 * run hands it to CastClient.onDeviceStatusUpdated for the listener's owner.
 */
package app.cast.data;

import cast.media.DeviceStatus;

public final class PayloadDispatchTask implements Runnable {
    public final CastMessageListener listener;
    public final DeviceStatus deviceStatus;

    public PayloadDispatchTask(CastMessageListener listener, DeviceStatus deviceStatus) {
        this.listener = listener;
        this.deviceStatus = deviceStatus;
    }

    @Override
    public final void run() {
        CastMessageListener messageListener = this.listener;
        DeviceStatus status = this.deviceStatus;
        CastClient.onDeviceStatusUpdated(messageListener.owner, status);
    }
}
