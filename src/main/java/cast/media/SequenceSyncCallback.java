/*
 * Forwards channel callbacks to a wrapped callback. On status 2001 it first logs the channel's
 * current local sequence number and asks the channel for a fresh status.
 */
package cast.media;

import androidx.annotation.Nullable;

public final class SequenceSyncCallback implements ChannelCallback {
    public final MediaControlChannel   channel;
    public final ChannelCallback       callback;

    public SequenceSyncCallback(MediaControlChannel l, ChannelCallback c) {
        this.channel = l;
        this.callback = c;
    }

    @Override
    public final void onSequenceNumber(long seq) {
        if (this.callback != null)
            this.callback.onSequenceNumber(seq);
    }

    @Override
    public final void onMessage(long seq, int status, @Nullable Object obj) {
        // With a null callback nothing happens, including the resync on status 2001.
        if (this.callback != null) {
            if (status == 2001) {
                this.channel.logger.warn(
                        "Possibility of local queue out of sync with receiver queue. Refetching " +
                                "sequence number. Current Local Sequence Number = %d",
                        MediaControlChannel.getSequenceNumber(this.channel));
                // The status refresh is requested before the original message is forwarded, so the
                // callback sees status 2001 after the refetch has started.
                this.channel.requestStatus(null);
            }
            this.callback.onMessage(seq, status, obj);
        }
    }
}
