/*
 * Request callback that settles the store-session result held by a MediaControlChannel. It is
 * notified through ChannelCallback, such as by RequestTracker.
 */
package cast.media;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class ConnectionTask implements ChannelCallback
{
    public final MediaControlChannel channel;
    
    public ConnectionTask(final MediaControlChannel channel) {
        this.channel = channel;
    }
    
    @Override
    public final void onSequenceNumber(final long n) {
        MediaControlChannel.getStoreSessionResult(this.channel).setResult(null);
    }
    
    @Override
    public final void onMessage(final long n, final int n2, @Nullable final Object o) {
        // A zero code leaves the result unchanged; any other code fails it with an IOException.
        if (n2 != 0) {
            MediaControlChannel.getStoreSessionResult(this.channel).setException(new IOException("storing session is timeout"));
        }
    }
}
