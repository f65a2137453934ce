/*
 * Receives a network request's URL, status, error, response bytes and headers on a worker thread.
 */
package app.measurement;

import androidx.annotation.WorkerThread;

import java.util.List;
import java.util.Map;

@WorkerThread
public interface NetworkResponseCallback {
    void onNetworkResponse(String url, int statusCode, Throwable error, byte[] response, Map<String, List<String>> headerFields);
}
