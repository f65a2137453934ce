/*
 * Mirrors a remote media queue locally. It keeps the ordered item ids with an id-to-position
 * index, an LRU cache of items, and a deque of item ids still to be fetched. Requests go through
 * the RemoteMediaClient, with at most one id-list fetch and one item fetch outstanding at a time,
 * tracked by the two PendingResult fields. Pending item ids are sent in batches by a task posted
 * on the main looper after a 500 ms delay, and that task is posted again when a fetch completes
 * while ids are still waiting. A session id of 0 means no active media session and stops both
 * kinds of fetch.
 */
package app.cast.media;

import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.util.SparseIntArray;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.api.Status;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimerTask;

import app.binder.LooperHandler;
import app.api.PendingResult;
import app.cast.data.MediaStatus;
import app.connection.Preconditions;
import cast.media.ArrayUtils;
import cast.media.CastLogger;

/**
 * Local view of a media queue: keeps the queue's item ids, caches items and fetches requested
 * items in the background.
 */
@MainThread
public class MediaQueue {

    /**
     * Each notify method holds this set's lock while iterating, as iteration over a synchronized
     * set requires, so callbacks run with the lock held.
     */
    public final Set callbacks = Collections.synchronizedSet(new HashSet());
    public final CastLogger logger = new CastLogger("MediaQueue");
    public final RemoteMediaClient remoteMediaClient;
    /**
     * Clamped to at least 1, so a requested size of 0 or below becomes 1.
     */
    public final int maxQueueSize;
    @VisibleForTesting
    public final SparseIntArray itemIdToIndex;
    @VisibleForTesting
    public final List pendingUpdates;
    @VisibleForTesting
    public final Deque pendingItems;
    public final Handler handler;
    public final TimerTask fetchTask;
    /**
     * Non-null while an id-list request is outstanding; fetchItemIds will not start another until
     * it is cleared.
     */
    @Nullable
    public PendingResult pendingItemIdsFetch;
    /**
     * Non-null while an item request is outstanding; fetchPendingItems does nothing until the
     * result callback clears it.
     */
    @Nullable
    public PendingResult pendingItemsFetch;
    /**
     * Media session id taken from the last status read, or 0 when there is no active session.
     */
    @VisibleForTesting
    public long sessionId;
    @VisibleForTesting
    public List itemIds;
    @VisibleForTesting
    public LruCache cache;

    @VisibleForTesting
    public MediaQueue(RemoteMediaClient remoteMediaClient, int maxCacheSize, int maxQueueSize) {
        this.remoteMediaClient = remoteMediaClient;
        this.maxQueueSize = Math.max(maxQueueSize, 1);
        this.itemIds = new ArrayList();
        this.itemIdToIndex = new SparseIntArray();
        this.pendingUpdates = new ArrayList();
        this.pendingItems = new ArrayDeque(20);
        // Bound to the main looper, so the delayed fetch task runs on the main thread.
        this.handler = new LooperHandler(Looper.getMainLooper());
        this.fetchTask = new QueueTimerTask(this);
        remoteMediaClient.addMediaListener(new QueueListener(this));
        this.createCache(maxCacheSize);
        // The session id must be read before fetchItemIds, which returns at once while it is still
        // 0.
        this.sessionId = this.getSessionId();
        this.fetchItemIds();
    }

    /**
     * Static forwarder to the instance method; the static helpers below all take the queue they
     * act on as their first argument.
     */
    public static void notifyQueueResetFor(MediaQueue instance) {
        instance.notifyQueueReset();
    }

    public static long sessionIdOf(MediaQueue instance) {
        return instance.getSessionId();
    }

    public static CastLogger getLogger(MediaQueue instance) {
        return instance.logger;
    }

    public static void notifyQueueClearedFor(MediaQueue instance) {
        instance.notifyQueueCleared();
    }

    public static void notifyQueueChangedFor(MediaQueue instance) {
        instance.notifyQueueChanged();
    }

    /**
     * Delivers the removed ids to each registered callback while holding the callbacks lock.
     */
    public static void notifyItemsRemovedFor(MediaQueue instance, int[] removed) {
        synchronized (instance.callbacks) {
            for (MediaQueue.Callback receiver : (Set<MediaQueue.Callback>) instance.callbacks) {
                receiver.onItemsRemoved(removed);
            }
        }
    }

    public static void notifyItemRangeMovedFor(MediaQueue instance, int fromIndex, int toIndex) {
        synchronized (instance.callbacks) {
            for (MediaQueue.Callback receiver : (Set<MediaQueue.Callback>) instance.callbacks) {
                receiver.onItemRangeMoved(fromIndex, toIndex);
            }
        }
    }

    public static void notifyItemsInsertedFor(MediaQueue instance, List itemIds, int insertIndex) {
        synchronized (instance.callbacks) {
            for (MediaQueue.Callback receiver : (Set<MediaQueue.Callback>) instance.callbacks) {
                receiver.onItemsInserted(itemIds, insertIndex);
            }
        }
    }

    public static void dispatchItemsUpdated(MediaQueue instance, int[] itemIds) {
        instance.notifyItemsUpdated(itemIds);
    }

    public static void fetchPendingItems(MediaQueue instance) {
        // Skips when nothing is queued, when an item request is already outstanding, or when there
        // is no session; the ids stay in the deque for a later run.
        if (instance.pendingItems.isEmpty() || instance.pendingItemsFetch != null || instance.sessionId == 0L) {
            return;
        }

        // All queued ids go out in one request, and the deque is emptied afterwards so the next
        // run does not send them again. Ids added after this wait for onItemsFetched to schedule
        // another run.
        instance.pendingItemsFetch = instance.remoteMediaClient.fetchQueueItems(ArrayUtils.toIntArray((instance.pendingItems)));
        instance.pendingItemsFetch.setResultCallback(result -> instance.onItemsFetched((RemoteMediaClient.MediaResult) result));
        instance.pendingItems.clear();
    }

    public static void rebuildItemIndex(MediaQueue instance) {
        instance.itemIdToIndex.clear();

        // Positions follow list order: ids [7, 3, 9] map 7 to 0, 3 to 1 and 9 to 2. If an id
        // repeats, its last position wins because put replaces the earlier entry.
        for (int i = 0; i < instance.itemIds.size(); ++i) {
            int itemId = (Integer) instance.itemIds.get(i);
            instance.itemIdToIndex.put(itemId, i);
        }
    }

    /**
     * Drops all local queue state and pending requests and notifies the callbacks.
     */
    public final void resetQueue() {
        // Callbacks hear onQueueReset before any state is dropped, and onQueueChanged and
        // onQueueCleared only once everything is empty.
        notifyQueueReset();
        itemIds.clear();
        itemIdToIndex.clear();
        cache.evictAll();
        pendingUpdates.clear();
        // The scheduled task is removed and both outstanding requests are cancelled and nulled, so
        // later fetches are not held back by the old request fields.
        cancelFetchTask();
        pendingItems.clear();
        cancelItemIdsFetch();
        cancelItemsFetch();
        notifyQueueChanged();
        notifyQueueCleared();
    }

    @VisibleForTesting
    public final void onItemsFetched(RemoteMediaClient.MediaResult result) {
        Status status = result.getStatus();
        int statusCode = status.getStatusCode();
        // A failed status is only logged; the ids in that request are not queued again.
        if (statusCode != 0) {
            logger.warn(String.format("Error fetching queue items, statusCode=%s, statusMessage=%s",
                    Integer.valueOf(statusCode), status.getStatusMessage()));
        }
        // Clearing the field lets fetchPendingItems run again, and ids queued while the request
        // ran are picked up by a new delayed run.
        pendingItemsFetch = null;
        if (!pendingItems.isEmpty()) {
            scheduleFetch();
        }
    }

    @VisibleForTesting
    public final void onItemIdsFetched(RemoteMediaClient.MediaResult result) {
        Status status = result.getStatus();
        int statusCode = status.getStatusCode();
        if (statusCode != 0) {
            logger.warn(String.format("Error fetching queue item ids, statusCode=%s, statusMessage=%s",
                    Integer.valueOf(statusCode), status.getStatusMessage()));
        }
        // Handled as in onItemsFetched but for the id-list request: log on error, clear the field,
        // and reschedule if item ids are waiting.
        pendingItemIdsFetch = null;
        if (!pendingItems.isEmpty()) {
            scheduleFetch();
        }
    }

    @VisibleForTesting
    public final void fetchItemIds() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        // Returns without sending a request when there is no session or an id-list request is
        // already outstanding.
        if (sessionId == 0L) {
            return;
        }
        if (pendingItemIdsFetch != null) {
            return;
        }
        cancelItemIdsFetch();
        // Any outstanding item request is cancelled and cleared before the new id-list request is
        // sent.
        cancelItemsFetch();
        (pendingItemIdsFetch = remoteMediaClient.fetchQueueItemIds()).setResultCallback(result -> onItemIdsFetched((RemoteMediaClient.MediaResult) result));
    }

    public final long getSessionId() {
        MediaStatus status = remoteMediaClient.getMediaStatus();
        // A missing or stopped media status maps to 0, the value that stops fetching.
        if (status != null && !status.isStopped()) {
            return status.getMediaSessionId();
        }
        return 0L;
    }

    public final void cancelItemIdsFetch() {
        PendingResult fetch = pendingItemIdsFetch;
        // Cancelling and nulling lets the next fetchItemIds start a new request; with no request
        // outstanding this does nothing.
        if (fetch != null) {
            fetch.cancel();
            pendingItemIdsFetch = null;
        }
    }

    public final void cancelFetchTask() {
        // Removes only posts of fetchTask that have not run yet.
        handler.removeCallbacks(fetchTask);
    }

    public final void cancelItemsFetch() {
        PendingResult fetch = pendingItemsFetch;
        // Works like cancelItemIdsFetch but for the item request, letting fetchPendingItems run
        // again.
        if (fetch != null) {
            fetch.cancel();
            pendingItemsFetch = null;
        }
    }

    public final void notifyQueueReset() {
        synchronized (callbacks) {
            for (Callback receiver : (Set<Callback>) callbacks) {
                receiver.onQueueReset();
            }
        }
    }

    public final void notifyQueueCleared() {
        synchronized (callbacks) {
            for (Callback receiver : (Set<Callback>) callbacks) {
                receiver.onQueueCleared();
            }
        }
    }

    public final void createCache(int size) {
        // Replaces any existing cache, and its entries, with a new QueueCache of the given maximum
        // size.
        cache = new QueueCache(this, size);
    }

    public final void notifyQueueChanged() {
        synchronized (callbacks) {
            for (Callback receiver : (Set<Callback>) callbacks) {
                receiver.onQueueChanged();
            }
        }
    }

    public final void notifyItemsUpdated(int[] itemIds) {
        synchronized (callbacks) {
            for (Callback receiver : (Set<Callback>) callbacks) {
                receiver.onItemsUpdated(itemIds);
            }
        }
    }

    /**
     * Runs the fetch task after a short delay, replacing any run already scheduled.
     */
    public final void scheduleFetch() {
        // Removing the earlier post first means repeated calls push the run back: calls at 0 ms
        // and 300 ms leave a single run at 800 ms.
        cancelFetchTask();
        handler.postDelayed(fetchTask, 500L);
    }

    /**
     * A callback that you can register to listen to queue events.
     */
    public abstract static class Callback {

        /**
         * Called whenever a range of items are moved in the remote queue.
         */
        public void onItemRangeMoved(int fromIndex, int toIndex) {
        }

        /**
         * Called when the local queue has changed.
         */
        public void onQueueChanged() {
        }

        /**
         * Called whenever a set of items are removed from the remote queue.
         */
        public void onItemsRemoved(@NonNull int[] queueItemIds) {
        }

        /**
         * Called whenever a set of items are added to the remote queue.
         */
        public void onItemsInserted(@NonNull List<Integer> queueItemIds, int insertIndex) {
        }

        /**
         * Called when the queue has been cleared.
         */
        public void onQueueCleared() {
        }

        /**
         * Called whenever a set of items are updated in the remote queue.
         */
        public void onItemsUpdated(@NonNull int[] queueItemIds) {
        }

        /**
         * Called when a reset to the local queue is requested. This method is usually followed by
         * {@link Callback#onQueueChanged()}.
         */
        public void onQueueReset() {
        }
    }

}
