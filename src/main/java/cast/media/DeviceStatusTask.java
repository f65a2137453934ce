/*
 * Runnable that holds one device status update. When run, it applies the update to its client
 * through CastClientImpl.handleDeviceStatusUpdate.
 */
package cast.media;

public final class DeviceStatusTask implements Runnable {
    public final CastClientImpl clientImpl;

    public final DeviceStatus statusUpdate;

    public DeviceStatusTask(ControllerListener listener, CastClientImpl client, DeviceStatus update) {
        this.clientImpl = client;
        this.statusUpdate = update;
    }

    @Override
    public final void run() {
        CastClientImpl.handleDeviceStatusUpdate(this.clientImpl, this.statusUpdate);
    }
}
