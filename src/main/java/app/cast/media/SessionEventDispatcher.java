/*
 * Receives media status events and fans each one out to the hub's listeners: most events go to
 * every MediaCallback in mediaListeners, and several first notify every SessionListener from
 * getListeners. Metadata and ad-break events also refresh queue-derived data through
 * updateQueueFromStatus before notifying, and ad-break events update progress trackers too.
 * Listeners are called in iteration order, synchronously on the calling thread.
 */
package app.cast.media;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;

import java.util.Iterator;
import java.util.List;

import app.cast.data.AdBreakInfo;
import app.cast.data.LoadRequestData;
import app.cast.data.MediaStatus;

import cast.media.MediaStatusListener;

public final class SessionEventDispatcher implements MediaStatusListener {
    public final RemoteMediaClient hub;

    public SessionEventDispatcher(RemoteMediaClient remoteMediaClient, NoOpHolder noOpHolder) {
        this.hub = remoteMediaClient;
    }

    /**
     * Passes both lists and the index through unchanged; the dispatcher keeps no state of its own,
     * so every event reads the hub's listener collections at call time.
     */
    @Override // cast.media.MediaStatusListener
    public final void onQueueStatusUpdated(List list, List list2, int index) {
        Iterator it = this.hub.mediaListeners.iterator();
        while (it.hasNext()) {
            ((RemoteMediaClient.MediaCallback) it.next()).onQueueChanged(list, list2, index);
        }
    }

    /**
     * Does nothing unless the hub has a queue provider and a current media status. The provider's
     * canFetchMore result sets the status autoplay flag, and its fetchItems result is written as
     * ad breaks on the current MediaInfo; that write is skipped when there is no MediaInfo.
     */
    public final void updateQueueFromStatus() {
        RemoteMediaClient remoteMediaClient = this.hub;
        if (RemoteMediaClient.getQueueProvider(remoteMediaClient) != null) {
            MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
            if (mediaStatus != null) {
                mediaStatus.getAutoplaySetter().setAutoplay(RemoteMediaClient.getQueueProvider(this.hub).canFetchMore(mediaStatus));
                List<AdBreakInfo> adBreaks = RemoteMediaClient.getQueueProvider(this.hub).fetchItems(mediaStatus);
                // The MediaInfo is read from the hub separately, not from mediaStatus, so it may
                // be null even when a status exists.
                MediaInfo mediaInfo = this.hub.getMediaInfo();
                if (mediaInfo != null) {
                    mediaInfo.getWriter().setAdBreaks(adBreaks);
                }
            }
        }
    }

    @Override // cast.media.MediaStatusListener
    public final void onMetadataUpdated() {
        // Queue data is refreshed first so the listeners notified below see the updated ad breaks
        // and autoplay flag.
        updateQueueFromStatus();
        // SessionListeners are always notified before MediaCallbacks, here and in every method
        // that has both loops.
        Iterator it = RemoteMediaClient.getListeners(this.hub).iterator();
        while (it.hasNext()) {
            ((RemoteMediaClient.SessionListener) it.next()).onPreloadStatusChanged();
        }
        Iterator it2 = this.hub.mediaListeners.iterator();
        while (it2.hasNext()) {
            ((RemoteMediaClient.MediaCallback) it2.next()).onQueueUpdated();
        }
    }

    @Override // cast.media.MediaStatusListener
    public final void onMediaStatusUpdated() {
        Iterator it = RemoteMediaClient.getListeners(this.hub).iterator();
        while (it.hasNext()) {
            ((RemoteMediaClient.SessionListener) it.next()).onSendingRemoteRequest();
        }
        Iterator it2 = this.hub.mediaListeners.iterator();
        while (it2.hasNext()) {
            ((RemoteMediaClient.MediaCallback) it2.next()).onStatusUpdated();
        }
    }

    @Override // cast.media.MediaStatusListener
    public final void onAdBreakStatusUpdated() {
        updateQueueFromStatus();
        // Progress trackers are updated after the queue refresh and before any listener call.
        RemoteMediaClient.updateProgressTrackers(this.hub);
        Iterator it = RemoteMediaClient.getListeners(this.hub).iterator();
        while (it.hasNext()) {
            ((RemoteMediaClient.SessionListener) it.next()).onAdBreakStatusChanged();
        }
        Iterator it2 = this.hub.mediaListeners.iterator();
        while (it2.hasNext()) {
            ((RemoteMediaClient.MediaCallback) it2.next()).onSendingRequest();
        }
    }

    @Override // cast.media.MediaStatusListener
    public final void onLoadingChanged() {
        Iterator it = RemoteMediaClient.getListeners(this.hub).iterator();
        while (it.hasNext()) {
            ((RemoteMediaClient.SessionListener) it.next()).onStatusChanged();
        }
        Iterator it2 = this.hub.mediaListeners.iterator();
        while (it2.hasNext()) {
            ((RemoteMediaClient.MediaCallback) it2.next()).onMetadataUpdated();
        }
    }

    @Override // cast.media.MediaStatusListener
    public final void onPreloadComplete() {
        // Only MediaCallbacks are told; SessionListeners get no notice of this event.
        Iterator it = this.hub.mediaListeners.iterator();
        while (it.hasNext()) {
            ((RemoteMediaClient.MediaCallback) it.next()).onQueueLoaded();
        }
    }

    @Override // cast.media.MediaStatusListener
    public final void onMediaError(MediaError mediaError) {
        // The MediaError is forwarded as received, with no check for null.
        Iterator it = this.hub.mediaListeners.iterator();
        while (it.hasNext()) {
            ((RemoteMediaClient.MediaCallback) it.next()).onMediaError(mediaError);
        }
    }

    @Override // cast.media.MediaStatusListener
    public final void onSessionEnded() {
        // Session end notifies SessionListeners through onQueueStatusChanged and callbacks through
        // onPreloadStatusUpdated; neither touches the queue provider.
        Iterator it = RemoteMediaClient.getListeners(this.hub).iterator();
        while (it.hasNext()) {
            ((RemoteMediaClient.SessionListener) it.next()).onQueueStatusChanged();
        }
        Iterator it2 = this.hub.mediaListeners.iterator();
        while (it2.hasNext()) {
            ((RemoteMediaClient.MediaCallback) it2.next()).onPreloadStatusUpdated();
        }
    }

    @Override // cast.media.MediaStatusListener
    public final void onItemsInserted(int[] itemIds) {
        // The ids array is handed to each callback's onQueueItemsReordered as the same instance,
        // so a callback that modifies it affects those after it.
        Iterator it = this.hub.mediaListeners.iterator();
        while (it.hasNext()) {
            ((RemoteMediaClient.MediaCallback) it.next()).onQueueItemsReordered(itemIds);
        }
    }

    @Override // cast.media.MediaStatusListener
    public final void onItemsMoved(int[] itemIds, int index) {
        // Forwards the ids and index to onQueueItemsInserted on each callback.
        Iterator it = this.hub.mediaListeners.iterator();
        while (it.hasNext()) {
            ((RemoteMediaClient.MediaCallback) it.next()).onQueueItemsInserted(itemIds, index);
        }
    }

    @Override // cast.media.MediaStatusListener
    public final void onItemsRemoved(int[] itemIds) {
        Iterator it = this.hub.mediaListeners.iterator();
        while (it.hasNext()) {
            ((RemoteMediaClient.MediaCallback) it.next()).onQueueItemsRemoved(itemIds);
        }
    }

    @Override // cast.media.MediaStatusListener
    public final void onItemsUpdated(int[] itemIds) {
        Iterator it = this.hub.mediaListeners.iterator();
        while (it.hasNext()) {
            ((RemoteMediaClient.MediaCallback) it.next()).onQueueItemsUpdated(itemIds);
        }
    }

    @Override // cast.media.MediaStatusListener
    public final void onQueueItemsUpdated(LoadRequestData[] loadRequestDataArray) {
        Iterator it = this.hub.mediaListeners.iterator();
        while (it.hasNext()) {
            ((RemoteMediaClient.MediaCallback) it.next()).onQueueItemsLoaded(loadRequestDataArray);
        }
    }
}
