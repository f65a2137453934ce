/*
 * Wraps a MediaControlChannel and exposes playback commands and queries of the receiver's media
 * state. The constructor registers a SessionEventDispatcher as the channel's listener and a
 * RequestIdGenerator as its sink, and setCastApi then attaches or detaches a CastApi session. Each
 * command first checks isConnected. Without a session it returns an already-completed result with
 * status 17; otherwise it builds a request object and runs it through executeRequest. State
 * queries read the channel's cached MediaStatus or MediaInfo, most of them under lock, and must
 * run on the main thread. fetchSessionState and createSessionState share the sessionStateResult
 * field.
 */
package app.cast.media;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.api.Status;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.binder.LooperHandler;
import app.api.PendingResult;
import app.api.Result;

import app.connection.Preconditions;

import app.cast.data.AdBreakInfo;
import app.cast.data.Cast;
import app.cast.data.CastApi;
import app.cast.data.ConfigData;
import app.cast.data.LoadRequestData;
import app.cast.data.LoadRequestData2;
import app.cast.data.MediaLoadRequestData;
import app.cast.data.MediaStatus;

import app.tasks.ResultHelper;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;

import cast.media.CastLogger;
import cast.media.ChannelException;
import cast.media.MediaControlChannel;

import org.json.JSONObject;

/**
 * onSessionStarted is the only Cast.SessionStartedCallback method here; it feeds incoming text to
 * the channel.
 */
public class RemoteMediaClient implements Cast.SessionStartedCallback {
    public static final CastLogger logger = new CastLogger("RemoteMediaClient");
    @NonNull public static final String castNamespace = MediaControlChannel.MEDIA_NAMESPACE;
    /**
     * Only read through the static getQueueProvider accessor; nothing in this class assigns it, so
     * it stays null unless set from outside.
     */
    public QueueProvider queueProvider;
    /**
     * Null means disconnected: isConnected tests only this field, and setCastApi is the only
     * method here that assigns it.
     */
    @Nullable public CastApi castSession;
    /**
     * Holds the source most recently created by fetchSessionState; createSessionState completes
     * whatever source this field holds when it runs.
     */
    public TaskCompletionSource sessionStateResult;
    /**
     * listeners and mediaListeners are copy-on-write lists, so they can be iterated while
     * listeners are added or removed.
     */
    public final List listeners;
    public final List mediaListeners;
    public final Map itemMap;
    /**
     * The values are DelayedAction trackers, as the cast in updateProgressTrackers requires; the
     * concurrent map lets trackers change while that loop runs.
     */
    public final Map progressTrackers;
    /**
     * Guards the reads of channel state in the getters and is also handed out through getLock.
     */
    public final Object lock;
    /**
     * Posts to the main looper; setCastApi drops all of its pending messages when a session is
     * detached.
     */
    public final Handler handler;
    /**
     * Serves as the channel's sink and is given the current CastApi through setConnection in
     * setCastApi.
     */
    public final RequestIdGenerator sessionCallback;
    public final MediaControlChannel apiClient;
    /**
     * Built with the arguments 20 and 20; setCastApi resets its queue when the old session is torn
     * down.
     */
    public final MediaQueue progressTimer;

    /**
     * Every collection, the lock and the handler exist before the listener and sink are registered
     * with the channel, because both of those objects receive this partly constructed client.
     */
    public RemoteMediaClient(MediaControlChannel channel) {
        listeners = new CopyOnWriteArrayList();
        mediaListeners = new CopyOnWriteArrayList();
        itemMap = new ConcurrentHashMap();
        progressTrackers = new ConcurrentHashMap();
        lock = new Object();
        handler = new LooperHandler(Looper.getMainLooper());
        sessionCallback = new RequestIdGenerator(this);
        // A null channel fails here, before any listener or sink is set on it.
        apiClient = Preconditions.checkNotNull(channel);
        apiClient.setListener(new SessionEventDispatcher(this, null));
        apiClient.setSink(sessionCallback);
        progressTimer = new MediaQueue(this, 20, 20);
    }

    /**
     * These static accessors return fields of the client instance they are given.
     */
    public static MediaControlChannel getApiClient(RemoteMediaClient temp) { return temp.apiClient; }
    public static CastLogger getLogger() { return logger; }
    public static List getListeners(RemoteMediaClient temp) { return temp.listeners; }
    public static QueueProvider getQueueProvider(RemoteMediaClient temp) {
        return temp.queueProvider;
    }
    public static Handler getHandler(RemoteMediaClient temp) {
        return temp.handler;
    }
    public static Object getLock(RemoteMediaClient temp) { return temp.lock; }
    /**
     * Only the third string reaches the channel as a received message; the device and the second
     * string are ignored.
     */
    @Override
    public void onSessionStarted(@NonNull CastDevice castDevice, @NonNull String s, @NonNull String s1) {
        apiClient.onMessageReceived(s1);
    }

    /**
     * Returns a pending result that already holds a Status with the given code and message. Each
     * command method returns one with code 17 when no session is attached.
     */
    @NonNull
    public static PendingResult createResultWithStatus(int statusCode, @Nullable String statusMessage) {
        EmptyPendingResult result = new EmptyPendingResult();
        Status status = new Status(statusCode, statusMessage);
        result.setResult(new EmptyResultStatus(result, status));
        return result;
    }

    /**
     * A marker type that adds nothing to Result; the command methods declare it as their result
     * type.
     */
    public interface MediaResult extends Result {
    }

    /**
     * Dispatches the request synchronously on the caller's thread. IllegalArgumentException is
     * rethrown so argument errors reach the caller, while any other throwable is stored as the
     * request's own result. On every path that does not throw, the same request comes back, and
     * callers cast it to PendingResult.
     */
    public static final CastRequest executeRequest(CastRequest request) {
        try {
            request.dispatch();
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Throwable t) {
            // Any other failure completes the request with status 2100
            Status status = new Status(2100);
            request.setResult(new ResultStatus(request, status));
        }
        return request;
    }

    public static void updateProgressTrackers(RemoteMediaClient remoteMediaClient) {
        for (DelayedAction timer : (Collection<DelayedAction>) remoteMediaClient.progressTrackers.values()) {
            if(remoteMediaClient.isMediaActive() && !timer.isScheduled()) {
                timer.schedule();
            } else if(!remoteMediaClient.isMediaActive() && timer.isScheduled()) {
                timer.cancel();
            }

            if(timer.isScheduled()) {
                if(remoteMediaClient.isBuffering() || remoteMediaClient.isLoading() || remoteMediaClient.isPaused() || remoteMediaClient.hasQueueItems()) {
                    remoteMediaClient.notifyProgressListeners(DelayedAction.getPendingSet(timer));
                }
            }
        }
    }

    /**
     * The position comes from the channel's own estimate, read under lock.
     */
    public long getApproximateStreamPosition() {
        synchronized (lock) {
            Preconditions.checkMainThread("Must be called from the main thread.");
            return this.apiClient.getApproximateStreamPosition();
        }
    }

    public long getStreamDuration() {
        synchronized (lock) {
            Preconditions.checkMainThread("Must be called from the main thread.");
            return this.apiClient.getMediaDuration();
        }
    }

    /**
     * Returns the status's idle reason, or 0 when there is no status.
     */
    public int getCurrentItemIndex() {
        synchronized (lock) {
            Preconditions.checkMainThread("Must be called from the main thread.");
            MediaStatus mediaStatus = getMediaStatus();
            return mediaStatus != null ? mediaStatus.getIdleReason() : 0;
        }
    }

    /**
     * Looks up the queue item whose id equals the loading item id. This method takes no lock
     * itself, but getMediaStatus locks for the read.
     */
    @Nullable
    public LoadRequestData getCurrentItem() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        MediaStatus mediaStatus = getMediaStatus();
        return mediaStatus == null ? null : mediaStatus.getItemAt(mediaStatus.getLoadingItemId());
    }

    @Nullable
    public MediaStatus getMediaStatus() {
        synchronized (lock) {
            Preconditions.checkMainThread("Must be called from the main thread.");
            return apiClient.getMediaStatus();
        }
    }

    @Nullable
    public MediaInfo getMediaInfo() {
        synchronized (lock) {
            Preconditions.checkMainThread("Must be called from the main thread.");
            return this.apiClient.getMediaInfo();
        }
    }

    @NonNull
    public String getSessionId() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        return apiClient.getNamespace();
    }

    /**
     * Returns 1 when no status is cached, so togglePlayback then takes the play branch.
     */
    public int getPlayerState() {
        synchronized (lock) {
            Preconditions.checkMainThread("Must be called from the main thread.");
            MediaStatus mediaStatus = getMediaStatus();
            return mediaStatus != null ? mediaStatus.getPlayerState() : 1;
        }
    }

    /**
     * Each check reads the status again, so the result reflects the latest status, not one
     * snapshot.
     */
    public boolean isMediaActive() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        return isBuffering() || isLoading() || isPlaying() || isPaused() || hasQueueItems();
    }

    public boolean isBuffering() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        MediaStatus mediaStatus = getMediaStatus();
        // Player state 4 is the value togglePlayback also treats like state 2.
        return mediaStatus != null && mediaStatus.getPlayerState() == 4;
    }

    public final boolean isLoading() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        MediaStatus mediaStatus = getMediaStatus();
        return mediaStatus != null && mediaStatus.getPlayerState() == 5;
    }

    /**
     * True only when media info exists and its stream type equals 2.
     */
    public boolean isLiveStream() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        MediaInfo mediaInfo = getMediaInfo();
        return mediaInfo != null && mediaInfo.getStreamType() == 2;
    }

    /**
     * A null status gives false. Otherwise the result is true for player state 3, or for a live
     * stream whose getCurrentItemIndex value is 2.
     */
    public boolean isPaused() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        MediaStatus mediaStatus = getMediaStatus();
        if(mediaStatus != null) {
            if(mediaStatus.getPlayerState() == 3) {
                return true;
            }

            if(isLiveStream() && getCurrentItemIndex() == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the status carries a non-zero loading item id.
     */
    public boolean hasQueueItems() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        MediaStatus mediaStatus = getMediaStatus();
        return mediaStatus != null && mediaStatus.getLoadingItemId() != 0;
    }

    public boolean isPlaying() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        MediaStatus mediaStatus = getMediaStatus();
        return mediaStatus != null && mediaStatus.getPlayerState() == 2;
    }

    /**
     * The result mirrors the status's isAutoplay flag and is false without a status.
     */
    public boolean isQueueLoaded() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        MediaStatus mediaStatus = getMediaStatus();
        return mediaStatus != null && mediaStatus.isAutoplay();
    }

    /**
     * With no session, this returns the status-17 result without touching the channel; otherwise
     * it sends a JsonRequest2 that carries customData.
     */
    @NonNull
    public PendingResult<MediaResult> pause(@Nullable JSONObject customData) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        return !isConnected() ? createResultWithStatus(17, null) : (PendingResult)executeRequest(new JsonRequest2(this, customData));
    }

    @NonNull
    public PendingResult<MediaResult> pause() {
        return pause(null);
    }

    /**
     * A null listener is ignored. add does not check for duplicates, so a listener added twice is
     * stored twice, and each removeMediaListener call removes only one occurrence.
     */
    public void addMediaListener(@NonNull MediaCallback listener) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        if(listener != null) {
            mediaListeners.add(listener);
        }
    }

    /**
     * Pauses in player states 4 and 2 and plays in every other state. Example: with no status the
     * state reads as 1, so play() is called. The returned result is discarded in both branches.
     */
    public void togglePlayback() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        int playerState = getPlayerState();
        if(playerState != 4 && playerState != 2) {
            play();
        } else {
            pause();
        }
    }

    /**
     * queueUpdate, queueLoad and play follow the same pattern as pause, using JsonRequest,
     * JsonRequestTask and JsonRequest3.
     */
    @NonNull
    public PendingResult<MediaResult> queueUpdate(@Nullable JSONObject customData) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        return !isConnected() ? createResultWithStatus(17, null) : (PendingResult)executeRequest(new JsonRequest(this, customData));
    }

    @NonNull
    public PendingResult<MediaResult> queueLoad(@Nullable JSONObject customData) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        return !isConnected() ? createResultWithStatus(17, null) : (PendingResult)executeRequest(new JsonRequestTask(this, customData));
    }

    @NonNull
    public PendingResult<MediaResult> play(@Nullable JSONObject customData) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        return !isConnected() ? createResultWithStatus(17, null) : (PendingResult)executeRequest(new JsonRequest3(this, customData));
    }

    @NonNull
    public PendingResult<MediaResult> play() {
        return play(null);
    }

    /**
     * resumeSession, stop and fetchQueueItems also return the status-17 result when disconnected;
     * stop and fetchQueueItems pass true to their request constructors.
     */
    @NonNull
    public PendingResult<MediaResult> resumeSession() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        return !isConnected() ? createResultWithStatus(17, null) : (PendingResult)executeRequest(new ResumeTask(this));
    }

    @NonNull
    public final PendingResult stop() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        return !isConnected() ? createResultWithStatus(17, null) : (PendingResult)executeRequest(new StopRequest(this, true));
    }

    @NonNull
    public final PendingResult fetchQueueItems(@NonNull int[] itemIds) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        return !isConnected() ? createResultWithStatus(17, null) : (PendingResult)executeRequest(new ItemIdsRequest(this, true, itemIds));
    }

    /** Asks the receiver for the ids of all items in its queue. */
    @NonNull
    public final PendingResult fetchQueueItemIds() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        // getCallback is handed to the channel so that the receiver's reply completes this
        // request.
        return !isConnected() ? createResultWithStatus(17, null) : (PendingResult)executeRequest(new CastRequest(this, true) {
            @Override
            public void execute() throws ChannelException {
                apiClient.queueGetItemIds(getCallback());
            }
        });
    }

    /**
     * timestamp goes to setTimeoutMillis, resumeState to setRetryCount and customData to setParams
     * before the call is delegated. Example: seek(5000) builds a config with 5000, 0 and null.
     */
    @Deprecated
    @NonNull
    public PendingResult<MediaResult> seek(long timestamp, int resumeState, @Nullable JSONObject customData) {
        ConfigData.Builder builder = new ConfigData.Builder();
        builder.setTimeoutMillis(timestamp);
        builder.setRetryCount(resumeState);
        builder.setParams(customData);
        return seek(builder.build());
    }

    @Deprecated
    @NonNull
    public PendingResult<MediaResult> seek(long timestamp) {
        return seek(timestamp, 0, null);
    }

    /**
     * The config is passed whole to a StatusRequest; the connection check lives only in this
     * overload.
     */
    @NonNull
    public PendingResult<MediaResult> seek(@NonNull ConfigData config) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        return !isConnected() ? createResultWithStatus(17, null) : (PendingResult)executeRequest(new StatusRequest(this, config));
    }

    /**
     * A null listener is ignored.
     */
    public void removeMediaListener(@NonNull MediaCallback listener) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        if(listener != null) {
            mediaListeners.remove(listener);
        }
    }

    /**
     * Each call replaces sessionStateResult. The callbacks below complete the source this call
     * returned, even after an overlapping call.
     */
    @NonNull
    public final Task fetchSessionState(@Nullable JSONObject item) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        // When disconnected, the task fails at once with ChannelException and sessionStateResult
        // is left unchanged.
        if(!isConnected()) {
            return ResultHelper.forException(new ChannelException());
        } else {
            TaskCompletionSource source = new TaskCompletionSource();
            this.sessionStateResult = source;
            MediaStatus mediaStatus = getMediaStatus();
            // Ask the receiver for the session state when it supports it, else build it from cached data
            if(mediaStatus != null && mediaStatus.isMediaCommandSupported(262144L)) {
                // On success the receiver's answer completes this call's source directly, without
                // touching the field.
                apiClient.storeSession(null).addOnSuccessListener((result) -> {
                    source.setResult(result);
                }).addOnFailureListener((e) -> {
                    logger.debug("Fail to store SessionState from receiver, use cached one");
                    // The field is pointed back at this call's source before the fallback runs,
                    // because createSessionState completes whatever the field holds, and a later
                    // call may have replaced it.
                    this.sessionStateResult = source;
                    this.createSessionState();
                });
            } else {
                this.createSessionState();
            }

            return source.getTask();
        }
    }

    /**
     * Does nothing without a session. Otherwise it registers this client for messages under the
     * channel's namespace and then sends a resume request whose result is ignored.
     */
    public final void attachSession() {
        if(castSession != null) {
            castSession.addMessageReceivedCallback(getSessionId(), this);
            resumeSession();
        }
    }

    /**
     * Returns false when media is inactive. checkNotNull passes here because every check in
     * isMediaActive needs a status. Support for command 128 gives true. With repeat mode 0, the
     * result is false when the current item has no index or sits at index 0; any other repeat mode
     * gives true. Example: repeat mode 0 and index 2 give true.
     */
    public final boolean canSkipPrevious() {
        if(!isMediaActive()) {
            return false;
        } else {
            MediaStatus status = Preconditions.checkNotNull(getMediaStatus());
            if(status.isMediaCommandSupported(128L)) {
                return true;
            } else if(status.getRepeatMode() == 0) {
                Integer index = status.getItemIndex(status.getCurrentItemId());
                if(index == null || index.intValue() <= 0) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Mirrors canSkipPrevious, using command 64 and the last index. Example: repeat mode 0, three
     * items and current index 2, so 2 >= 3 - 1 and the result is false.
     */
    public final boolean canSkipNext() {
        if(!isMediaActive()) {
            return false;
        } else {
            MediaStatus status = Preconditions.checkNotNull(getMediaStatus());
            if(status.isMediaCommandSupported(64L)) {
                return true;
            } else if(status.getRepeatMode() == 0) {
                Integer index = status.getItemIndex(status.getCurrentItemId());
                if(index == null || index.intValue() >= status.getItemCount() - 1) {
                    return false;
                }
            }
            return true;
        }
    }

    public final void setCastApi(@Nullable CastApi api) {
        // Passing the already attached session returns early, so repeating the call does not tear
        // the session down.
        if(castSession == api) {
            return;
        }
        // Teardown runs before the field is reassigned, because removeMessageCallbacks must be called on the
        // old session. Pending handler messages are dropped so callbacks queued for the old
        // session never run.
        if(this.castSession != null) {
            apiClient.onSinkMissing();
            progressTimer.resetQueue();
            castSession.removeMessageCallbacks(getSessionId());
            sessionCallback.setConnection(null);
            handler.removeCallbacksAndMessages(null);
        }
        this.castSession = api;
        if (this.castSession != null) {
            // The sink gets the new session only when it is non-null; after a detach it keeps the
            // null set during teardown.
            sessionCallback.setConnection(this.castSession);
        }
    }


    /**
     * True exactly when a CastApi is attached, regardless of the receiver's state.
     */
    public final boolean isConnected() {
        return this.castSession != null;
    }

    public final void notifyProgressListeners(Set progressListeners) {
        // The set is copied first, so listeners that change the original set during callbacks do
        // not disturb the iteration.
        Set listeners = new HashSet(progressListeners);
        // When one of these four states holds, every listener gets the estimated position and
        // duration, both read again for each listener.
        if(isPlaying() || isPaused() || isBuffering() || isLoading()) {
            Iterator iterator = listeners.iterator();

            while (iterator.hasNext()) {
                ProgressListener progressListener = (ProgressListener)iterator.next();
                progressListener.onProgressUpdated(getApproximateStreamPosition(), getStreamDuration());
            }
        } else if(hasQueueItems()) {
            LoadRequestData currentItem = getCurrentItem();
            MediaInfo mediaInfo = currentItem != null ? currentItem.getMedia() : null;
            if(mediaInfo != null) {
                Iterator iterator = listeners.iterator();

                while (iterator.hasNext()) {
                    ProgressListener progressListener = (ProgressListener)iterator.next();
                    progressListener.onProgressUpdated(0L, mediaInfo.getStreamDuration());
                }
            }
        } else {
            // In every other case, including a missing status, each listener gets 0 and 0.
            Iterator iterator = listeners.iterator();

            while (iterator.hasNext()) {
                ProgressListener progressListener = (ProgressListener)iterator.next();
                progressListener.onProgressUpdated(0L, 0L);
            }
        }
    }

    /**
     * Does nothing unless fetchSessionState has stored a source. It builds a load request from the
     * cached media info and status, and it completes the source with ChannelException when either
     * one is missing. The field is not cleared afterwards.
     */
    public final void createSessionState() {
        if(sessionStateResult != null) {
            logger.debug("create SessionState with cached mediaInfo and mediaStatus");
            MediaInfo mediaInfo = getMediaInfo();
            MediaStatus mediaStatus = getMediaStatus();
            LoadRequestData2 loadRequestData = null;
            if(mediaInfo != null && mediaStatus != null) {
                MediaLoadRequestData.Builder builder = new MediaLoadRequestData.Builder();
                builder.setMediaInfo(mediaInfo);
                // The current time is the approximate stream position.
                builder.setCurrentTime(getApproximateStreamPosition());
                builder.setQueueData(mediaStatus.getQueueData());
                builder.setPlaybackRate(mediaStatus.getPlaybackRate());
                builder.setActiveTrackIds(mediaStatus.getActiveTrackIds());
                builder.setCustomData(mediaStatus.getCustomData());
                MediaLoadRequestData mediaLoadRequestData = builder.build();
                LoadRequestData2.Builder builder1 = new LoadRequestData2.Builder();
                builder1.setLoadRequestData(mediaLoadRequestData);
                loadRequestData = builder1.build();
            }

            // The field is read once into a local, so both completion branches act on the same
            // source.
            TaskCompletionSource completionSource = this.sessionStateResult;
            if(loadRequestData != null) {
                completionSource.setResult(loadRequestData);
            } else {
                completionSource.setException(new ChannelException());
            }
        }
    }

    /**
     * fetchItems and canFetchMore both take the current MediaStatus; the provider is held in
     * queueProvider.
     */
    public interface QueueProvider {
        @NonNull
        List<AdBreakInfo> fetchItems(@NonNull MediaStatus mediaStatus);
        boolean canFetchMore(@NonNull MediaStatus mediaStatus);
    }

    @Deprecated
    public interface SessionListener {
        void onStatusChanged();
        void onMetadataChanged();
        void onQueueStatusChanged();
        void onPreloadStatusChanged();
        void onAdBreakStatusChanged();
        void onSendingRemoteRequest();
    }

    /**
     * Called from notifyProgressListeners with a position and a duration, or with zeros when
     * nothing is loaded.
     */
    public interface ProgressListener {
        void onProgressUpdated(long progress, long duration);
    }

    /**
     * Every method is an empty default, so subclasses override only the events they need;
     * instances are added through addMediaListener.
     */
    public static abstract class MediaCallback {
        public void onSendingRequest() { }
        public void onMediaError(@NonNull MediaError error) { }
        public void onMetadataUpdated() { }
        public void onStatusUpdated() { }
        public void onQueueChanged(@NonNull List previousItems, @NonNull List newItems, int repeatMode) { }
        public void onQueueLoaded() { }
        public void onQueueItemsLoaded(@NonNull LoadRequestData[] previousItems) { }
        public void onQueueItemsInserted(@NonNull int[] previousItems, int repeatMode) { }
        public void onQueueItemsUpdated(@NonNull int[] previousItems) { }
        public void onQueueItemsRemoved(@NonNull int[] previousItems) { }
        public void onQueueItemsReordered(@NonNull int[] previousItems) { }
        public void onQueueUpdated() { }
        public void onPreloadStatusUpdated() { }
        public void onAdBreakStatusUpdated() { }
    }
}
