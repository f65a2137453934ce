/*
 * Performs one HTTP request to a fixed URL on a worker thread, reads the whole response body into
 * memory, and posts the outcome to the app scheduler. There, the callback's handler receives the
 * request id, status code, any IOException, the body and the headers. The constructor rejects an
 * empty request id and a null url or callback before any work starts.
 */
package app.measurement;

import androidx.annotation.WorkerThread;

import app.connection.Preconditions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

@WorkerThread
public final class HttpFetchTask implements Runnable {
    public final NoOpTracker callbacks;
    public final URL url;
    public final AppMeasurementHolder callback;
    public final String requestId;

    public HttpFetchTask(NoOpTracker callbacks, String requestId, URL url, byte[] body, Map params, AppMeasurementHolder callback, byte[] unused) {
        this.callbacks = callbacks;
        Preconditions.checkNotEmpty(requestId);
        Preconditions.checkNotNull(url);
        Preconditions.checkNotNull(callback);
        this.url = url;
        this.callback = callback;
        this.requestId = requestId;
    }

    /**
     * Posting to the scheduler moves the handler call off the network thread; code and headers are
     * passed as collected, so after a failure before the response arrives the code is still 0 and
     * the headers are null.
     */
    public final void notifyResult(int code, Exception exceptionFromError, byte[] configString,
                              Map headers) {
        this.callbacks.app.getScheduler().post(() -> {
            AppMeasurementHolder holder = this.callback;
            String id = this.requestId;
            holder.handler.onNetworkResponse(id, code, exceptionFromError, configString, headers);
        });
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callbacks.checkInitialized();
        Map<String, List<String>> headers = null;
        HttpURLConnection httpURLConnection = null;
        int responseCode = 0;
        byte[] body;
        try {
            MeasurementServiceBase measurementServiceBase = this.callbacks;
            URLConnection openConnection = this.url.openConnection();
            if (!(openConnection instanceof HttpURLConnection)) {
                throw new IOException("Failed to obtain HTTP connection");
            }
            HttpURLConnection connection = (HttpURLConnection) openConnection;
            connection.setDefaultUseCaches(false);
            measurementServiceBase.app.assertNotMainThread();
            // Connect timeout is 60000 ms and read timeout 61000 ms; redirects are not followed,
            // so a 3xx response is reported as it is rather than chased to another URL.
            connection.setConnectTimeout(60000);
            measurementServiceBase.app.assertNotMainThread();
            connection.setReadTimeout(61000);
            connection.setInstanceFollowRedirects(false);
            connection.setDoInput(true);
            // Only a fully configured connection is disconnected on failure.
            httpURLConnection = connection;
            // getResponseCode sends the request; for a 4xx or 5xx status getInputStream throws
            // IOException, so those responses reach the IOException path with their code and
            // headers but no body.
            responseCode = httpURLConnection.getResponseCode();
            headers = httpURLConnection.getHeaderFields();
            InputStream inputStream = null;
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                inputStream = httpURLConnection.getInputStream();
                byte[] buffer = new byte[1024];
                // Reads in chunks of up to 1024 bytes until read returns 0 or -1; a 2500-byte
                // body, for example, arrives over at least three reads and ends as one 2500-byte
                // array.
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                body = byteArrayOutputStream.toByteArray();
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (IOException e) {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            notifyResult(responseCode, e, null, headers);
            return;
        } catch (Throwable t) {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            notifyResult(responseCode, null, null, headers);
            throw t;
        }
        // Success path: disconnect first, then report the status code, the full body and the
        // headers with no exception.
        httpURLConnection.disconnect();
        notifyResult(responseCode, null, body, headers);
    }
}
