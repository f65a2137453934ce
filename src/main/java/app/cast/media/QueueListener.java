/*
 * Keeps a MediaQueue's id list, id-to-index map and item cache in step with queue messages from
 * the remote media client. Each handler checks the ids it receives against itemIdToIndex; if any
 * id is unknown, it stops and calls fetchItemIds to reload the whole list. Handlers that change
 * the queue put their edits between notifyQueueResetFor and notifyQueueClearedFor. They call
 * rebuildItemIndex after every change to itemIds, so later lookups see the new order.
 */
package app.cast.media;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.cast.data.LoadRequestData;
import cast.media.ArrayUtils;

@VisibleForTesting
public final class QueueListener extends RemoteMediaClient.MediaCallback {
    public final MediaQueue queue;

    public QueueListener(MediaQueue mediaQueue) {
        queue = mediaQueue;
    }

    @Override
    public final void onQueueItemsInserted(int[] internalIds, int insertBeforeItemId) {
        int idCount = internalIds.length;
        int insertAtIndex;

        // An id of 0 appends. With itemIds [5, 6, 7], inserting [9] before 0 gives index 3;
        // inserting it before 6 gives index 1 and [5, 9, 6, 7].
        if (insertBeforeItemId == 0) {
            insertAtIndex = queue.itemIds.size();
        } else {
            insertAtIndex = queue.itemIdToIndex.get(insertBeforeItemId, -1);
            if (insertAtIndex == -1) {
                queue.fetchItemIds();
                return;
            }
        }

        MediaQueue.notifyQueueResetFor(queue);
        queue.itemIds.addAll(insertAtIndex, ArrayUtils.toList(internalIds));
        MediaQueue.rebuildItemIndex(queue);
        MediaQueue.notifyItemRangeMovedFor(queue, insertAtIndex, idCount);
        MediaQueue.notifyQueueClearedFor(queue);
    }

    @Override
    public final void onSendingRequest() {
        // A changed session id means the held queue belongs to another session. The queue is reset
        // and, unless the new id is 0, the id list is fetched again.
        long currentSessionId = MediaQueue.sessionIdOf(queue);
        MediaQueue mediaQueue = queue;
        if (currentSessionId != mediaQueue.sessionId) {
            mediaQueue.sessionId = currentSessionId;
            mediaQueue.resetQueue();

            MediaQueue refreshedQueue = queue;
            if (refreshedQueue.sessionId != 0) {
                refreshedQueue.fetchItemIds();
            }
        }
    }

    @Override
    public final void onQueueItemsRemoved(int[] removedIds) {
        List updatedIds = ArrayUtils.toList(removedIds);
        // The array is taken as the complete new id list; if it equals the current one, nothing is
        // touched or notified.
        if (queue.itemIds.equals(updatedIds)) {
            return;
        }

        MediaQueue.notifyQueueResetFor(queue);
        queue.cache.evictAll();
        // This is cleared after evictAll because evictAll reports each dropped entry as evicted,
        // and QueueCache would queue them all as pending updates.
        queue.pendingUpdates.clear();

        MediaQueue mediaQueue = queue;
        mediaQueue.itemIds = updatedIds;
        MediaQueue.rebuildItemIndex(mediaQueue);
        MediaQueue.notifyQueueChangedFor(queue);
        MediaQueue.notifyQueueClearedFor(queue);
    }

    @Override
    public final void onQueueItemsLoaded(LoadRequestData[] queueItems) {
        Set indices = new HashSet();
        // Cleared first, so that only items evicted by the puts below end up in pendingUpdates.
        queue.pendingUpdates.clear();

        for (LoadRequestData queueItem : queueItems) {
            int itemId = queueItem.getItemId();
            queue.cache.put(itemId, queueItem);

            int indexOrNegative = queue.itemIdToIndex.get(itemId, -1);
            // Items put before an unknown id stay cached even though the handler stops and
            // refetches.
            if (indexOrNegative == -1) {
                queue.fetchItemIds();
                return;
            }

            indices.add(Integer.valueOf(indexOrNegative));
        }

        // Items evicted from the cache while storing the new ones are refreshed too
        Iterator it = queue.pendingUpdates.iterator();
        while (it.hasNext()) {
            int value = ((Integer) it.next()).intValue();
            int indexOrNegative2 = queue.itemIdToIndex.get(value, -1);
            if (indexOrNegative2 != -1) {
                indices.add(Integer.valueOf(indexOrNegative2));
            }
        }

        queue.pendingUpdates.clear();
        // The set removes duplicate indices and the list is then sorted: loading ids at indices 2
        // and 0 while evicting an id at index 5 dispatches [0, 2, 5].
        ArrayList sortedIndices = new ArrayList(indices);
        Collections.sort(sortedIndices);

        MediaQueue.notifyQueueResetFor(queue);
        MediaQueue.dispatchItemsUpdated(queue, ArrayUtils.toIntArray(sortedIndices));
        MediaQueue.notifyQueueClearedFor(queue);
    }

    @Override
    public final void onQueueItemsUpdated(int[] updatedItemIds) {
        List modifiedIndices = new ArrayList();

        for (int itemId : updatedItemIds) {
            queue.cache.remove(itemId);

            int indexOrNegative = queue.itemIdToIndex.get(itemId, -1);
            if (indexOrNegative == -1) {
                queue.fetchItemIds();
                return;
            }

            // Because the id leaves the map here, a duplicate id later in the array misses the
            // lookup and triggers a full refetch.
            queue.itemIdToIndex.delete(itemId);
            modifiedIndices.add(Integer.valueOf(indexOrNegative));
        }

        // An empty array returns here without notifications.
        if (modifiedIndices.isEmpty()) {
            return;
        }

        Collections.sort(modifiedIndices);
        MediaQueue.notifyQueueResetFor(queue);
        queue.itemIds.removeAll(ArrayUtils.toList(updatedItemIds));
        MediaQueue.rebuildItemIndex(queue);
        MediaQueue.notifyItemsRemovedFor(queue, ArrayUtils.toIntArray(modifiedIndices));
        MediaQueue.notifyQueueClearedFor(queue);
    }

    @Override
    public final void onQueueChanged(List newItemIds, List movedItemIds, int moveBeforeItemId) {
        int insertPosition;
        List movedIndices = new ArrayList();

        // The position is the end for 0, or -1 when no moved ids came. Otherwise it is the index
        // of moveBeforeItemId, or the first moved id's index if that id is unknown.
        if (moveBeforeItemId == 0) {
            insertPosition = queue.itemIds.size();
        } else {
            if (movedItemIds.isEmpty()) {
                MediaQueue.getLogger(queue).warn("Received a Queue Reordered message with an empty reordered items IDs list.");
                insertPosition = -1;
            } else {
                int indexOrNegative = queue.itemIdToIndex.get(moveBeforeItemId, -1);
                if (indexOrNegative == -1) {
                    indexOrNegative = queue.itemIdToIndex.get(((Integer) movedItemIds.get(0)).intValue(), -1);
                }
                insertPosition = indexOrNegative;
            }
        }

        // Moved indices come from the old map, before newItemIds replaces itemIds.
        Iterator it = movedItemIds.iterator();
        while (it.hasNext()) {
            int value = ((Integer) it.next()).intValue();
            int indexOrNegative2 = queue.itemIdToIndex.get(value, -1);
            if (indexOrNegative2 == -1) {
                queue.fetchItemIds();
                return;
            }
            movedIndices.add(Integer.valueOf(indexOrNegative2));
        }

        MediaQueue.notifyQueueResetFor(queue);
        MediaQueue mediaQueue = queue;
        mediaQueue.itemIds = newItemIds;
        MediaQueue.rebuildItemIndex(mediaQueue);
        MediaQueue.notifyItemsInsertedFor(queue, movedIndices, insertPosition);
        MediaQueue.notifyQueueClearedFor(queue);
    }

    @Override
    public final void onQueueLoaded() {
        queue.fetchItemIds();
    }

    @Override
    public final void onQueueItemsReordered(int[] reorderedItemIds) {
        List reorderedIndices = new ArrayList();

        for (int itemId : reorderedItemIds) {
            // Cached copies are dropped so the items load again; an unknown id stops the loop
            // after earlier entries were already dropped.
            queue.cache.remove(itemId);
            int indexOrNegative = queue.itemIdToIndex.get(itemId, -1);
            if (indexOrNegative == -1) {
                queue.fetchItemIds();
                return;
            }
            reorderedIndices.add(Integer.valueOf(indexOrNegative));
        }

        Collections.sort(reorderedIndices);
        MediaQueue.notifyQueueResetFor(queue);
        MediaQueue.dispatchItemsUpdated(queue, ArrayUtils.toIntArray(reorderedIndices));
        MediaQueue.notifyQueueClearedFor(queue);
    }
}
