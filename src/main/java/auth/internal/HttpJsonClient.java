/*
 * POSTs a JSON-serialized object and reports the outcome to a ResponseCallback. postJson sets up
 * the connection, writes the body and passes the connection to readResponse. readResponse reads
 * the success or error stream, parses it and disconnects in a finally block. Failures become
 * strings: "TIMEOUT", an exception message, or a fixed network-error text.
 */
package auth.internal;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;

import org.json.JSONException;

import app.connection.Preconditions;

public final class HttpJsonClient {

    public static void postJson(String urlString, JsonSerializable jsObject,
                                final ResponseCallback callback, final Type type,
                                ConnectionConfigurer configurer) {
        // Kept for UnknownHostException, whose catch leaves it unchanged.
        String errStr = "<<Network Error>>";
        try {
            Preconditions.checkNotNull(jsObject);
            URL url = new URL(urlString);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoOutput(true);

            String jsonString = jsObject.toJson();
            // The length is counted in encoded bytes, not chars, so it matches the fixed-length
            // streaming size declared next.
            byte[] bytes = jsonString.getBytes(Charset.defaultCharset());
            int bytesLength = bytes.length;
            // Fixed-length mode and the request properties must be set before getOutputStream
            // opens the connection.
            urlConnection.setFixedLengthStreamingMode(bytesLength);
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setConnectTimeout(60 * 1000); // 60 seconds
            // The configurer runs after the defaults above, so it can change them before the
            // connection opens.
            configurer.configure(urlConnection);

            // The buffer is sized to the whole body, so the write is flushed in one piece on
            // close.
            OutputStream out = new BufferedOutputStream(urlConnection.getOutputStream(), bytesLength);
            try {
                out.write(bytes, 0, bytesLength);
            } catch (Throwable t) {
                try {
                    out.close();
                } catch (Throwable t2) {
                    ThrowableUtil.addSuppressedQuietly(t, t2);
                }
                throw t;
            }
            out.close();

            readResponse(urlConnection, callback, type);
            return;
        } catch (SocketTimeoutException e) {
            errStr = "TIMEOUT";
        } catch (UnknownHostException e) {
        } catch (IOException | JSONException | NullPointerException e) {
            errStr = e.getMessage();
        }
        // Reached only through a catch, because the success path returns right after readResponse.
        callback.onFailure(errStr);
    }

    /**
     * Performs basic failure handling on the HTTP connection. If the http status is success,
     * we call {@link ResponseCallback#onSuccess}, otherwise we call {@link ResponseCallback#onFailure}.
     *
     * <p>If the http response is an error, we attempt to parse the body for an error message.
     * We do not rely on the Content-Type header to determine if the response body is JSON formatted
     * in this case.
     */
    public static void readResponse(HttpURLConnection connection, final ResponseCallback callback,
                                    final Type type) {
        try {
            int responseCode = connection.getResponseCode();

            InputStream inputStream = isSuccessCode(responseCode)
                    ? connection.getInputStream()
                    : connection.getErrorStream();
            StringBuilder contentBuilder = new StringBuilder();
            String line;
            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            try {
                // readLine drops line terminators, so a multi-line body is joined without
                // newlines.
                while ((line = in.readLine()) != null) {
                    contentBuilder.append(line);
                }
            } catch (Throwable t) {
                try {
                    in.close();
                } catch (Throwable t2) {
                    ThrowableUtil.addSuppressedQuietly(t, t2);
                }
                throw t;
            }
            in.close();
            String responseData = contentBuilder.toString();

            if (!isSuccessCode(responseCode)) {
                // The error body is parsed as a String and passed to onFailure.
                callback.onFailure((String) JsonParser.parse(responseData, String.class));
            } else {
                callback.onSuccess((JsonParsable) JsonParser.parse(responseData, type));
            }
        } catch (SocketTimeoutException e) {
            callback.onFailure("TIMEOUT");
        } catch (IOException | JsonParseException e) {
            callback.onFailure(e.getMessage());
        } finally {
            // Runs on success and on every caught failure, releasing the connection.
            connection.disconnect();
        }
    }

    /**
     * Treats the 2xx range as success: 200 through 299. For example 204 succeeds and 304 does not.
     */
    public static final boolean isSuccessCode(int code) {
        return code >= HttpURLConnection.HTTP_OK && code < HttpURLConnection.HTTP_MULT_CHOICE;
    }
}
