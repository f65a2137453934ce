/*
 * Forwards an upload's network response to the engine's onUploadResponse with the status, error
 * and body, tagged with the event name given at construction; the path and the response map are
 * dropped.
 */
package app.measurement;

import java.util.Map;

public final class UploadCallback implements NetworkResponseCallback {
    public final MeasurementEngine host;
    public final String eventName;

    public UploadCallback(MeasurementEngine clock, String eventName) {
        this.host = clock;
        this.eventName = eventName;
    }

    @Override
    public final void onNetworkResponse(String path, int i, Throwable th, byte[] body, Map response) {
        this.host.onUploadResponse(i, th, body, this.eventName);
    }
}
