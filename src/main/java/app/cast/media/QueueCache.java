/*
 * LRU cache of loaded queue items keyed by item id and owned by a MediaQueue. Ids of evicted items
 * go into the queue's pendingUpdates so their rows get refreshed.
 */
package app.cast.media;

import android.util.LruCache;

import app.cast.data.LoadRequestData;
import app.connection.Preconditions;

public final class QueueCache extends LruCache {
    public final MediaQueue queue;

    public QueueCache(MediaQueue mediaQueue, int maxSize) {
        super(maxSize);
        queue = mediaQueue;
    }

    @Override
    public final void entryRemoved(boolean wasRemoved, Object itemId, Object cachedItem, Object newItem) {
        Integer idKey = (Integer) itemId;
        LoadRequestData oldItem = (LoadRequestData) cachedItem;
        LoadRequestData evictedItem = (LoadRequestData) newItem;

        // LruCache passes false when put replaces an entry or remove drops one, so only evictions
        // are recorded; evictAll reports true.
        if (!wasRemoved) {
            return;
        }

        // Remember evicted item ids so their indices can be refreshed later
        Preconditions.checkNotNull(queue.pendingUpdates);
        queue.pendingUpdates.add(idKey);
    }
}
