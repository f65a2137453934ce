/*
 * Packages one network result as a Runnable, so a thread can deliver it later; run passes the
 * stored URL, status, error, body and headers to the callback unchanged.
 */
package app.measurement;

import androidx.annotation.WorkerThread;

import java.util.List;
import java.util.Map;

import app.connection.Preconditions;

@WorkerThread
public final class NetworkResponseTask implements Runnable {
    public final NetworkResponseCallback callback;
    public final int statusCode;
    public final Throwable error;
    public final byte[] responseBody;
    public final String url;
    public final Map<String, List<String>> headers;

    public NetworkResponseTask(
            String url,
            NetworkResponseCallback callback,
            int statusCode,
            Throwable error,
            byte[] responseBody,
            Map<String, List<String>> headers,
            EmptyHolder emptyHolder) {
        // Only the callback is checked for null, and the EmptyHolder argument is not stored.
        Preconditions.checkNotNull(callback);
        this.callback = callback;
        this.statusCode = statusCode;
        this.error = error;
        this.responseBody = responseBody;
        this.url = url;
        this.headers = headers;
    }

    @Override
    public final void run() {
        callback.onNetworkResponse(url, statusCode, error, responseBody, headers);
    }

}
