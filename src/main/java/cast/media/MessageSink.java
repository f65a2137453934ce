/*
 * Outgoing path for channel messages, including request id generation.
 */
package cast.media;

import androidx.annotation.Nullable;

public interface MessageSink
{
    long nextRequestId();
    
    void sendMessage(final String p0, final String p1, final long p2, @Nullable final String p3);
}
