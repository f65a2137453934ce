/*
 * ChannelCallback wrapper that passes both callbacks to an optional delegate and does nothing
 * further when the delegate is null. On every onMessage it first clears the pending seek position
 * of the wrapped MediaControlChannel.
 */
package cast.media;

import androidx.annotation.Nullable;

public final class ForwardingListener implements ChannelCallback {
    public final MediaControlChannel primary;

    public final ChannelCallback delegate;

    public ForwardingListener(MediaControlChannel channel, ChannelCallback callback) {
        this.primary = channel;
        this.delegate = callback;
    }

    @Override
    public final void onSequenceNumber(long sequenceNumber) {
        ChannelCallback callback = this.delegate;
        if (callback != null)
            callback.onSequenceNumber(sequenceNumber);
    }

    @Override
    public final void onMessage(long requestId, int statusCode, @Nullable Object data) {
        // Runs before the null check, so the channel is updated even when no delegate is set.
        MediaControlChannel.clearPendingSeekPosition(this.primary, null);
        ChannelCallback callback = this.delegate;
        if (callback != null)
            callback.onMessage(requestId, statusCode, data);
    }
}
