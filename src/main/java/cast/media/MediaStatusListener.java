/*
 * Callbacks for changes in media and queue state; the int arrays hold the item ids that were
 * affected.
 */
package cast.media;

import com.google.android.gms.cast.MediaError;

import java.util.List;

import app.cast.data.LoadRequestData;

public interface MediaStatusListener
{
    void onItemsInserted(final int[] p0);
    
    void onMediaStatusUpdated();
    
    void onQueueStatusUpdated(final List p0, final List p1, final int p2);
    
    void onQueueItemsUpdated(final LoadRequestData[] p0);
    
    void onMetadataUpdated();
    
    void onMediaError(final MediaError p0);
    
    void onItemsRemoved(final int[] p0);
    
    void onAdBreakStatusUpdated();
    
    /**
     * The int after the array gives the position the listed items were moved to.
     */
    void onItemsMoved(final int[] p0, final int p1);
    
    void onLoadingChanged();
    
    void onItemsUpdated(final int[] p0);
    
    void onPreloadComplete();
    
    void onSessionEnded();
}
