/*
 * Base for a channel bound to one message namespace that sends text messages through an optional
 * MessageSink. Request ids and sending go through the sink, and without a sink both are logged as
 * errors and skipped.
 */
package cast.media;

import androidx.annotation.Nullable;

public class MediaChannel
{
    public final CastLogger logger;
    public final String namespace;
    @Nullable
    public MessageSink sink;
    
    public MediaChannel(final String s, final String s2, @Nullable final String s3) {
        this.logger = new CastLogger("MediaControlChannel", (String)null);
        // The namespace must be non-null; the second and third constructor arguments are not
        // stored.
        ArrayUtils.checkNotNull(s);
        this.namespace = s;
    }
    
    public final long nextRequestId() {
        final MessageSink sink = this.sink;
        if (sink == null) {
            this.logger.error("Attempt to generate requestId without a sink");
            // Returns 0 when there is no sink, so callers get 0 instead of an exception.
            return 0L;
        }
        return sink.nextRequestId();
    }
    
    public final String getNamespace() {
        return this.namespace;
    }
    
    public void onSinkMissing() {
        throw null;
    }
    
    public final void sendTextMessage(final String s, final long n, @Nullable final String s2) {
        final MessageSink sink = this.sink;
        if (sink == null) {
            this.logger.error("Attempt to send text message without a sink");
            return;
        }
        // The message goes to the sink with this channel's namespace and the given request id.
        sink.sendMessage(this.namespace, s, n, null);
    }
    
    public final void setSink(@Nullable final MessageSink sink) {
        this.sink = sink;
        // Clearing the sink calls the onSinkMissing hook.
        if (sink == null) {
            this.onSinkMissing();
        }
    }
}
