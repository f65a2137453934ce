/*
 * Callback for sequence-number updates and for messages tagged with a sequence number and status
 * code.
 */
package cast.media;

import androidx.annotation.Nullable;

public interface ChannelCallback {

    public void onSequenceNumber(long seq);

    public void onMessage(long seq, int status, @Nullable Object msg);
}
