/*
 * Hands out rising request ids and sends messages over the CastApi connection given to
 * setConnection. Sending throws IllegalStateException while no connection is set.
 */
package app.cast.media;

import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicLong;

import app.cast.data.CastApi;
import cast.media.ArrayUtils;
import cast.media.MessageSink;

public final class RequestIdGenerator implements MessageSink {
    @Nullable
    public CastApi connection;
    public final AtomicLong requestCounter;
    public final RemoteMediaClient session;

    public RequestIdGenerator(RemoteMediaClient remoteClient) {
        session = remoteClient;
        // The counter starts at a random multiple of 10000, at most 655,350,000. For example, low
        // 16 bits of 3 give 30000, and later ids count up from there.
        requestCounter = new AtomicLong((ArrayUtils.randomLong() & 0xFFFFL) * 10000L);
    }

    @Override
    public final long nextRequestId() {
        return requestCounter.getAndIncrement();
    }

    @Override
    public final void sendMessage(String namespace, String requestId, long timeoutMs, @Nullable String message) {
        CastApi apiClient2 = connection;
        if (apiClient2 == null) {
            throw new IllegalStateException("Device is not connected");
        }

        // A failure of the send reaches MessageCallbackAdapter, which gets the timeoutMs value as
        // its id.
        apiClient2.sendMessage(namespace, requestId).addOnFailureListener(new MessageCallbackAdapter(this, timeoutMs));
    }

    public final void setConnection(@Nullable CastApi apiClient2) {
        connection = apiClient2;
    }
}
