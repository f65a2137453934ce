/*
 * Implements the media-namespace side of a cast channel. It builds JSON commands for play, pause,
 * stop, seek, queue update and queries, status and session store, sends each with a fresh request
 * id, and registers that id with a per-command RequestTracker. Incoming messages go through
 * onMessageReceived, which maps the "type" field to a handler. Each handler completes the matching
 * trackers and keeps mediaStatus, lastStatusTime and sequenceNumber current, then forwards changes
 * to the single MediaStatusListener. The position getters read that shared state to extrapolate
 * playback time between status messages. Most commands need an earlier MEDIA_STATUS, because
 * getMediaSessionId throws ChannelException while mediaStatus is null.
 */
package cast.media;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;

import java.util.Iterator;
import java.util.List;

import app.connection.Preconditions;

import app.cast.data.ConfigData;
import app.cast.data.LoadRequestData2;
import app.cast.data.LiveSeekableRange;
import app.cast.data.MediaStatus;
import app.cast.data.LoadRequestData;

import app.tasks.ResultHelper;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;

import cast.util.RepeatModeParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MediaControlChannel extends MediaControlChannel2 {

    /**
     * Namespace string handed to the superclass constructor after passing through
     * ArrayUtils.intern.
     */
    public static final String MEDIA_NAMESPACE = ArrayUtils.intern("com.google.cast.media");

    /**
     * One tracker per request kind. Each send method starts its request on its own tracker, and
     * every tracker is also registered as a listener, so resetState, failPendingRequests and the
     * broad error branches of onMessageReceived reach all of them through getListeners.
     */
    public final RequestTracker loadRequests;
    public final RequestTracker pauseRequests;
    public final RequestTracker playRequests;
    public final RequestTracker stopRequests;
    public final RequestTracker seekRequests;
    public final RequestTracker preloadRequests;
    public final RequestTracker prefetchRequests;
    public final RequestTracker statusRequests;
    public final RequestTracker setVolumeRequests;
    public final RequestTracker muteRequests;
    public final RequestTracker setPlaybackRateRequests;
    public final RequestTracker activeTrackRequests;
    public final RequestTracker editTracksRequests;
    /**
     * Single receiver of status, queue and error callbacks. Every notify path checks it for null
     * first, so the channel also runs with no listener set.
     */
    public MediaStatusListener listener;
    /**
     * Latest status from the receiver. It is null before the first MEDIA_STATUS, after a
     * MEDIA_STATUS with an empty status array, and after resetState; while null, commands that
     * need a media session id throw ChannelException.
     */
    @Nullable
    public MediaStatus mediaStatus;
    /**
     * Target of the last seek call. While non-null, getApproximateStreamPosition reports it
     * instead of extrapolating from the last status.
     */
    @Nullable
    public Long pendingSeekPosition;
    /**
     * Queue sequence number taken from the last queue message, with -1 meaning none.
     * sendQueueUpdate echoes it only when it is not -1, and a MEDIA_STATUS whose reason has bit 1
     * set resets it to -1.
     */
    public int sequenceNumber = -1;
    /**
     * SystemClock.elapsedRealtime of the last status that refreshed position data. A value of 0
     * means no baseline, and then getApproximateStreamPosition returns 0 unless a seek is pending.
     */
    public long lastStatusTime;
    /**
     * Filled by a SESSION_STATE reply that carries a sessionState object; storeSession replaces it
     * on each call.
     */
    public TaskCompletionSource storeSessionResult;
    public final RequestTracker queueInsertRequests;
    public final RequestTracker queueItemIdsRequests;
    public final RequestTracker queueChangeRequests;
    public final RequestTracker queueItemsRequests;
    public final RequestTracker queueRemoveRequests;
    public final RequestTracker queueReorderRequests;
    public final RequestTracker sessionStateRequests;


    /**
     * The displayName argument plays no part here. Trackers are created and registered first, and
     * resetState runs last so that its cancel pass goes over the registered trackers.
     */
    public MediaControlChannel(@Nullable String displayName) {
        super(MEDIA_NAMESPACE, "MediaControlChannel", null);
        loadRequests = new RequestTracker(86400000);
        pauseRequests = new RequestTracker(86400000);
        playRequests = new RequestTracker(86400000);
        stopRequests = new RequestTracker(86400000);
        seekRequests = new RequestTracker(10000);
        preloadRequests = new RequestTracker(86400000);
        prefetchRequests = new RequestTracker(86400000);
        statusRequests = new RequestTracker(86400000);
        setVolumeRequests = new RequestTracker(86400000);
        muteRequests = new RequestTracker(86400000);
        setPlaybackRateRequests = new RequestTracker(86400000);
        activeTrackRequests = new RequestTracker(86400000);
        editTracksRequests = new RequestTracker(86400000);

        this.queueInsertRequests = new RequestTracker(86400000);
        this.queueItemIdsRequests = new RequestTracker(86400000);
        this.queueChangeRequests = new RequestTracker(86400000);
        this.queueItemsRequests = new RequestTracker(86400000);
        this.queueRemoveRequests = new RequestTracker(86400000);
        this.queueReorderRequests = new RequestTracker(86400000);
        this.sessionStateRequests = new RequestTracker(86400000);

        addListener(loadRequests);
        addListener(pauseRequests);
        addListener(playRequests);
        addListener(stopRequests);
        addListener(seekRequests);
        addListener(preloadRequests);
        addListener(prefetchRequests);
        addListener(statusRequests);
        addListener(setVolumeRequests);
        addListener(muteRequests);
        addListener(setPlaybackRateRequests);
        addListener(activeTrackRequests);
        addListener(editTracksRequests);
        addListener(queueInsertRequests);
        addListener(queueItemIdsRequests);
        addListener(queueChangeRequests);
        addListener(queueItemsRequests);
        addListener(queueRemoveRequests);
        addListener(queueReorderRequests);
        addListener(sessionStateRequests);
        resetState();
    }

    /**
     * Static accessors that let code holding a channel reference read or clear its fields
     * directly.
     */
    public static MediaStatusListener getListener(MediaControlChannel channel) {
        return channel.listener;
    }

    public static TaskCompletionSource getStoreSessionResult(MediaControlChannel channel) {
        return channel.storeSessionResult;
    }

    /**
     * Clears the pending seek whatever position is passed, so getApproximateStreamPosition goes
     * back to extrapolating from the last status.
     */
    public static void clearPendingSeekPosition(MediaControlChannel channel, Long position) {
        channel.pendingSeekPosition = null;
    }

    /**
     * Builds the result data attached to failure completions: a MediaError parsed from the whole
     * message, plus its optional customData object.
     */
    public static MediaResultData parseErrorResult(JSONObject obj) {
        MediaError error = MediaError.fromJson(obj);
        MediaResultData result = new MediaResultData();
        result.customData = ArrayUtils.optJsonObject(obj, "customData");
        result.error = error;
        return result;
    }

    /**
     * Converts a JSON array of integers. Null in gives null out and an empty array gives an empty
     * int[]; a non-integer element throws JSONException, which onMessageReceived catches and logs.
     */
    @Nullable
    public static int[] toIntArray(@Nullable JSONArray jsonArray) throws JSONException {
        if (jsonArray == null) {
            return null;
        }
        int[] result = new int[jsonArray.length()];
        for (int i = 0; i < jsonArray.length(); i++) {
            result[i] = jsonArray.getInt(i);
        }
        return result;
    }

    public static int getSequenceNumber(MediaControlChannel channel) {
        return channel.sequenceNumber;
    }

    /**
     * Sends PLAY for the current session, attaching customData only when it is non-null.
     * getMediaSessionId runs inside the try, but its ChannelException is not a JSONException, so
     * with no status the method throws before anything is sent or tracked.
     */
    public final long play(ChannelCallback callback, @Nullable JSONObject customData) throws ChannelException {
        JSONObject jsonObject = new JSONObject();
        long requestId = nextRequestId();

        try {
            jsonObject.put("requestId", requestId);
            jsonObject.put("type", "PLAY");
            jsonObject.put("mediaSessionId", getMediaSessionId());
            if (customData != null) {
                jsonObject.put("customData", customData);
            }
        } catch (JSONException ignored) {
        }

        // The message goes out before the tracker starts. The id is returned so the caller can
        // match it against later replies.
        sendTextMessage(jsonObject.toString(), requestId, null);
        this.playRequests.startRequest(requestId, callback);
        return requestId;
    }

    /** Stops playback of the current media session. */
    public final long stop(ChannelCallback callback) throws ChannelException {
        // Unlike play and pause, STOP carries no customData. Like them, it throws ChannelException
        // when there is no media status.
        JSONObject jsonObject = new JSONObject();
        long requestId = nextRequestId();

        try {
            jsonObject.put("requestId", requestId);
            jsonObject.put("type", "STOP");
            jsonObject.put("mediaSessionId", getMediaSessionId());
        } catch (JSONException ignored) {
        }

        sendTextMessage(jsonObject.toString(), requestId, null);
        this.stopRequests.startRequest(requestId, callback);
        return requestId;
    }

    /**
     * Mirrors play with type PAUSE and tracks the reply on pauseRequests.
     */
    public final long pause(ChannelCallback callback, @Nullable JSONObject customData) throws ChannelException {
        JSONObject jsonObject = new JSONObject();
        long requestId = nextRequestId();

        try {
            jsonObject.put("requestId", requestId);
            jsonObject.put("type", "PAUSE");
            jsonObject.put("mediaSessionId", getMediaSessionId());
            if (customData != null) {
                jsonObject.put("customData", customData);
            }
        } catch (JSONException ignored) {
        }

        sendTextMessage(jsonObject.toString(), requestId, null);
        this.pauseRequests.startRequest(requestId, callback);
        return requestId;
    }

    /**
     * Drops the status and the time baseline, then cancels every tracker with status 2002. The
     * constructor calls it, and so does onSinkMissing; pendingSeekPosition and sequenceNumber keep
     * their values.
     */
    public final void resetState() {
        this.lastStatusTime = 0L;
        this.mediaStatus = null;
        for (RequestTracker requestTracker : getListeners()) {
            requestTracker.cancel(2002);
        }
    }

    @Override
    public final void onSinkMissing() {
        // notifyListeners runs before resetState, so it still sees mediaStatus and the trackers as
        // they were before clearing.
        notifyListeners();
        resetState();
    }

    /**
     * Parses one inbound message and dispatches on its "type"; requestId defaults to -1 when
     * absent. A JSONException from a missing or mistyped field is caught at the end, and the
     * message is logged and dropped. This also covers a JSONException thrown partway through a
     * handler, after a tracker was already completed.
     */
    public final void onMessageReceived(String message) {
        logger.debug("message received: %s", message);

        try {
            JSONObject e = new JSONObject(message);
            String typeKey = e.getString("type");
            long requestId = e.optLong("requestId", -1L);
            byte errorCode = -1;
            // Maps the type string to a small index by hash and then by equals, so a hash match
            // alone never selects a branch. Unknown types keep -1, reach the default branch and
            // are ignored.
            switch (typeKey.hashCode()) {
                case -1830647528:
                    if (typeKey.equals("LOAD_CANCELLED")) {
                        errorCode = 3;
                    }
                    break;
                case -1790231854:
                    if (typeKey.equals("QUEUE_ITEMS")) {
                        errorCode = 8;
                    }
                    break;
                case -1125000185:
                    if (typeKey.equals("INVALID_REQUEST")) {
                        errorCode = 4;
                    }
                    break;
                case -262628938:
                    if (typeKey.equals("LOAD_FAILED")) {
                        errorCode = 2;
                    }
                    break;
                case -61993624:
                    if (typeKey.equals("SESSION_STATE")) {
                        errorCode = 9;
                    }
                    break;
                case 66247144:
                    if (typeKey.equals("ERROR")) {
                        errorCode = 5;
                    }
                    break;
                case 154411710:
                    if (typeKey.equals("QUEUE_CHANGE")) {
                        errorCode = 7;
                    }
                    break;
                case 431600379:
                    if (typeKey.equals("INVALID_PLAYER_STATE")) {
                        errorCode = 1;
                    }
                    break;
                case 823510221:
                    if (typeKey.equals("MEDIA_STATUS")) {
                        errorCode = 0;
                    }
                    break;
                case 2107149050:
                    if (typeKey.equals("QUEUE_ITEM_IDS")) {
                        errorCode = 6;
                    }
            }

            switch (errorCode) {
                case 0: //MEDIA_STATUS
                    JSONArray statusArray = e.getJSONArray("status");
                    if (statusArray.length() > 0) {
                        JSONObject statusJson = statusArray.getJSONObject(0);
                        // A reply to the current load request always rebuilds the status from
                        // scratch instead of merging into the old one.
                        boolean isLoadResponse = this.loadRequests.isCurrentRequest(requestId);
                        // Set to 1 when a preload or prefetch request other than this one is still
                        // pending, otherwise 0. It is passed to updateFromJson as an int flag.
                        int hasOtherPendingRequests = this.preloadRequests.hasPendingRequest() && !this.preloadRequests.isCurrentRequest(requestId)
                                || this.prefetchRequests.hasPendingRequest() && !this.prefetchRequests.isCurrentRequest(requestId) ? 1 : 0;
                        // bit flags telling which parts of the status changed
                        int statusReason;
                        // A new MediaStatus reports 127, which sets every bit from 1 through 64
                        // (1+2+4+8+16+32+64), so every notification below fires. Bit 128 is not
                        // included because lastStatusTime was just set.
                        if (!isLoadResponse && this.mediaStatus != null) {
                            statusReason = this.mediaStatus.updateFromJson(statusJson, hasOtherPendingRequests);
                        } else {
                            this.mediaStatus = new MediaStatus(statusJson);
                            this.lastStatusTime = SystemClock.elapsedRealtime();
                            statusReason = 127;
                        }
                        // Bit 1 also forgets the queue sequence number, so sendQueueUpdate leaves
                        // it out until a queue message supplies a new one.
                        if ((statusReason & 1) != 0) {
                            this.lastStatusTime = SystemClock.elapsedRealtime();
                            this.sequenceNumber = -1;
                            this.notifyMediaStatusChanged();
                        }

                        if ((statusReason & 2) != 0) {
                            this.lastStatusTime = SystemClock.elapsedRealtime();
                            this.notifyMediaStatusChanged();
                        }

                        // Bit 128 only refreshes the time baseline and notifies nobody.
                        if ((statusReason & 128) != 0) {
                            this.lastStatusTime = SystemClock.elapsedRealtime();
                        }

                        // Bits 4, 8 and 16 go through notifyPlaybackStatus, notifyMetadataChanged
                        // and notifyQueueUpdated, which call onMetadataUpdated, onLoadingChanged
                        // and onSessionEnded on the listener.
                        if ((statusReason & 4) != 0) {
                            this.notifyPlaybackStatus();
                        }

                        if ((statusReason & 8) != 0) {
                            this.notifyMetadataChanged();
                        }

                        if ((statusReason & 16) != 0) {
                            this.notifyQueueUpdated();
                        }

                        // Bit 32 calls onMediaStatusUpdated directly instead of going through a
                        // notify helper.
                        if ((statusReason & 32) != 0) {
                            this.lastStatusTime = SystemClock.elapsedRealtime();
                            if (this.listener != null) {
                                this.listener.onMediaStatusUpdated();
                            }
                        }

                        if ((statusReason & 64) != 0) {
                            this.lastStatusTime = SystemClock.elapsedRealtime();
                            this.notifyMediaStatusChanged();
                        }
                    } else {
                        // An empty status array clears the status and fires four notifications,
                        // but lastStatusTime keeps its old value.
                        this.mediaStatus = null;
                        this.notifyMediaStatusChanged();
                        this.notifyPlaybackStatus();
                        this.notifyMetadataChanged();
                        this.notifyQueueUpdated();
                    }

                    // Every tracker is handed the requestId with status 0. This also happens for
                    // unsolicited status messages, where requestId is -1.
                    for (RequestTracker requestTracker : this.getListeners()) {
                        requestTracker.completeRequest(requestId, 0, null);
                    }
                    return;
                case 1: //INVALID_PLAYER_STATE
                    // INVALID_PLAYER_STATE and ERROR complete every tracker with 2100 and the
                    // parsed error, while INVALID_REQUEST uses 2001.
                    logger.warn("received unexpected error: Invalid Player State.");
                    for (RequestTracker e1 : this.getListeners()) {
                        e1.completeRequest(requestId, 2100, parseErrorResult(e));
                    }
                    return;
                case 2: //LOAD_FAILED
                    // Load failures touch only loadRequests: LOAD_FAILED completes it with 2100
                    // and LOAD_CANCELLED with 2101.
                    this.loadRequests.completeRequest(requestId, 2100, parseErrorResult(e));
                    return;
                case 3: //LOAD_CANCELLED
                    this.loadRequests.completeRequest(requestId, 2101, parseErrorResult(e));
                    return;
                case 4: //INVALID_REQUEST
                    logger.warn("received unexpected error: Invalid Request.");
                    for (RequestTracker e1 : this.getListeners()) {
                        e1.completeRequest(requestId, 2001, parseErrorResult(e));
                    }
                    return;
                case 5: //ERROR
                    // ERROR completes the trackers first. Then, if a listener is set, it reports a
                    // MediaError parsed a second time from the same message.
                    for (RequestTracker e1 : this.getListeners()) {
                        e1.completeRequest(requestId, 2100, parseErrorResult(e));
                    }

                    if (this.listener == null) {
                        return;
                    }

                    MediaError error = MediaError.fromJson(e);
                    this.listener.onMediaError(error);
                    return;
                case 6: //QUEUE_ITEM_IDS
                    // The request is completed and the sequence number stored before the listener
                    // check, so both happen even with no listener. A missing itemIds array then
                    // throws and is logged.
                    this.queueItemIdsRequests.completeRequest(requestId, 0, null);
                    this.checkSequenceNumber(e, "QUEUE_ITEM_IDS");
                    if (this.listener == null) {
                        return;
                    }

                    int[] queueItemIds = toIntArray(e.getJSONArray("itemIds"));
                    if (queueItemIds != null) {
                        this.listener.onItemsInserted(queueItemIds);
                    }
                    break;
                case 7: //QUEUE_CHANGE
                    this.queueChangeRequests.completeRequest(requestId, 0, null);
                    this.checkSequenceNumber(e, "QUEUE_CHANGE");
                    if (this.listener == null) {
                        return;
                    }

                    String changeType = e.getString("changeType");
                    int[] itemIds = toIntArray(e.getJSONArray("itemIds"));
                    // insertBefore defaults to 0 when absent, and only the INSERT branch uses it.
                    int insertBefore = e.optInt("insertBefore", 0);
                    if (itemIds == null) {
                        return;
                    }

                    // An unknown change type keeps -1 and falls to default, which does nothing
                    // beyond the request completion already done above.
                    byte changeIndex = -1;
                    switch (changeType.hashCode()) {
                        case -2130463047:
                            if (changeType.equals("INSERT")) {
                                changeIndex = 0;
                            }
                            break;
                        case -1881281404:
                            if (changeType.equals("REMOVE")) {
                                changeIndex = 2;
                            }
                            break;
                        case -1785516855:
                            if (changeType.equals("UPDATE")) {
                                changeIndex = 3;
                            }
                            break;
                        case 1122976047:
                            if (changeType.equals("ITEMS_CHANGE")) {
                                changeIndex = 1;
                            }
                    }

                    switch (changeIndex) {
                        case 0:
                            // INSERT is forwarded to onItemsMoved together with insertBefore;
                            // ITEMS_CHANGE goes to onItemsUpdated and REMOVE to onItemsRemoved.
                            this.listener.onItemsMoved(itemIds, insertBefore);
                            return;
                        case 1:
                            this.listener.onItemsUpdated(itemIds);
                            return;
                        case 2:
                            this.listener.onItemsRemoved(itemIds);
                            return;
                        case 3:
                            // UPDATE parses itemIds again. If a reorderItemIds array is present,
                            // both lists and insertBefore go to onQueueStatusUpdated; otherwise
                            // the ids go to onItemsInserted.
                            int[] updatedItemIds = toIntArray(e.getJSONArray("itemIds"));
                            Preconditions.checkNotNull(updatedItemIds, "A list of item IDs is expected in a QUEUE UPDATE message.");
                            JSONArray reorderItemIds = e.optJSONArray("reorderItemIds");
                            if (reorderItemIds != null) {
                                List itemIdsList = ArrayUtils.toList(updatedItemIds);
                                int reorderInsertBefore = e.optInt("insertBefore", 0);
                                List reorderItemIdsList = ArrayUtils.toList(Preconditions.checkNotNull(toIntArray(reorderItemIds)));
                                this.listener.onQueueStatusUpdated(itemIdsList, reorderItemIdsList, reorderInsertBefore);
                            } else {
                                this.listener.onItemsInserted(updatedItemIds);
                            }
                            return;
                        default:
                            return;
                    }
                case 8: //QUEUE_ITEMS
                    // Each element of items becomes a LoadRequestData through its Builder, in
                    // order, and the whole array goes to the listener in one call. An empty items
                    // array yields an empty array.
                    this.queueItemsRequests.completeRequest(requestId, 0, null);
                    this.checkSequenceNumber(e, "QUEUE_ITEMS");
                    if (this.listener == null) {
                        return;
                    }

                    JSONArray itemsArray = e.getJSONArray("items");
                    LoadRequestData[] items = new LoadRequestData[itemsArray.length()];
                    for (int i = 0; i < itemsArray.length(); ++i) {
                        items[i] = (new LoadRequestData.Builder(itemsArray.getJSONObject(i))).build();
                    }

                    this.listener.onQueueItemsUpdated(items);
                    break;
                case 9: //SESSION_STATE
                    // The tracker completes even when no storeSession task is waiting. The task
                    // gets a result only when sessionState is an object; otherwise it stays
                    // incomplete.
                    this.sessionStateRequests.completeRequest(requestId, 0, (MediaResultData) null);
                    if (this.storeSessionResult == null) {
                        return;
                    }

                    JSONObject sessionStateJson = ArrayUtils.optJsonObject(e, "sessionState");
                    if (sessionStateJson == null) {
                        return;
                    }

                    LoadRequestData2 loadRequestDataSessionState = LoadRequestData2.fromJson(sessionStateJson);
                    this.storeSessionResult.setResult(loadRequestDataSessionState);
                    break;
                default:
                    break;
            }
        } catch (JSONException jsonException) {
            logger.warn("Message is malformed (%s); ignoring: %s", jsonException.getMessage(), message);
        }
    }

    /**
     * Completes requestId on every tracker with the given status code and no result data.
     */
    public final void failPendingRequests(long requestId, int statusCode) {
        Iterator iterator = this.getListeners().iterator();

        while (iterator.hasNext()) {
            RequestTracker requestTracker = (RequestTracker) iterator.next();
            requestTracker.completeRequest(requestId, statusCode, (MediaResultData) null);
        }

    }

    /**
     * A sequenceNumber that is present but not an integer becomes -1 through optInt, which
     * hasSequenceNumber treats as none. A missing one is only logged, and the old value is kept.
     */
    public final void checkSequenceNumber(JSONObject json, String type) {
        if (json.has("sequenceNumber")) {
            this.sequenceNumber = json.optInt("sequenceNumber", -1);
        } else {
            logger.warn(type.concat(" message is missing a sequence number."));
        }

    }

    /**
     * Extrapolates position from the time elapsed since lastStatusTime. Example: position 10000,
     * rate 1.5 and 2000 ms elapsed give 10000 + 3000 = 13000, which is capped to 12000 when
     * duration is 12000. A duration of 0 or less disables the cap, and a negative result is
     * clamped to 0. Zero elapsed time returns position unchanged, and a clock reading earlier than
     * lastStatusTime counts as zero.
     */
    public final long estimatePosition(double playbackRate, long position, long duration) {
        long elapsedTimeSinceLastStatus = SystemClock.elapsedRealtime() - this.lastStatusTime;
        if (elapsedTimeSinceLastStatus < 0L) {
            elapsedTimeSinceLastStatus = 0L;
        }
        if (elapsedTimeSinceLastStatus == 0L) {
            return position;
        } else {
            long estimatedTime = position + (long) ((double) elapsedTimeSinceLastStatus * playbackRate);
            return duration > 0L && estimatedTime > duration ? duration : (estimatedTime < 0L ? 0L : estimatedTime);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns every notification off.
     */
    public final void setListener(MediaStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Triggered by status bit 16 and by an empty status array.
     */
    public final void notifyQueueUpdated() {
        if (this.listener != null) {
            this.listener.onSessionEnded();
        }
    }

    /**
     * Triggered by status bit 4 and by an empty status array.
     */
    public final void notifyPlaybackStatus() {
        if (this.listener != null) {
            this.listener.onMetadataUpdated();
        }
    }

    /**
     * Triggered by status bit 8 and by an empty status array.
     */
    public final void notifyMetadataChanged() {
        if (this.listener != null) {
            this.listener.onLoadingChanged();
        }
    }

    /**
     * False while sequenceNumber holds -1, its reset value.
     */
    public final boolean hasSequenceNumber() {
        return this.sequenceNumber != -1;
    }

    /**
     * Triggered by status bits 1, 2 and 64 and by an empty status array.
     */
    public final void notifyMediaStatusChanged() {
        if (this.listener != null) {
            this.listener.onAdBreakStatusUpdated();
        }
    }

    /**
     * A playPosition of -1 means currentTime is left out; any other negative value throws
     * IllegalArgumentException before a request id is taken. currentItemId 0, jump 0, null or
     * empty queueItems, null shuffle and a repeatMode that formats to null are also left out. A
     * call with all defaults therefore sends only the id, type and session id, plus the sequence
     * number when one is known.
     */
    public final long sendQueueUpdate(ChannelCallback callback, int currentItemId, long playPosition, @Nullable LoadRequestData[] queueItems, int jump, @Nullable Boolean shuffle, @Nullable Integer repeatMode, @Nullable JSONObject customData) throws ChannelException {
        if (playPosition != -1L && playPosition < 0L) {
            throw new IllegalArgumentException("playPosition cannot be negative: " + playPosition);
        } else {
            JSONObject jsonObject = new JSONObject();
            long requestId = nextRequestId();

            try {
                jsonObject.put("requestId", requestId);
                jsonObject.put("type", "QUEUE_UPDATE");
                jsonObject.put("mediaSessionId", getMediaSessionId());
                if (currentItemId != 0) {
                    jsonObject.put("currentItemId", currentItemId);
                }

                if (jump != 0) {
                    jsonObject.put("jump", jump);
                }

                if (queueItems != null && queueItems.length > 0) {
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < queueItems.length; ++i) {
                        array.put(i, queueItems[i].toJson());
                    }
                    jsonObject.put("items", array);
                }

                if (shuffle != null) {
                    jsonObject.put("shuffle", shuffle);
                }

                String converted = RepeatModeParser.format(repeatMode);
                if (converted != null) {
                    jsonObject.put("repeatMode", converted);
                }

                if (playPosition != -1L) {
                    jsonObject.put("currentTime", ArrayUtils.millisToSeconds(playPosition));
                }

                if (customData != null) {
                    jsonObject.put("customData", customData);
                }

                if (this.hasSequenceNumber()) {
                    jsonObject.put("sequenceNumber", this.sequenceNumber);
                }
            } catch (JSONException ignored) {
            }

            sendTextMessage(jsonObject.toString(), requestId, null);
            // The reply is tracked on activeTrackRequests, with the caller's callback wrapped in a
            // SequenceSyncCallback bound to this channel.
            this.activeTrackRequests.startRequest(requestId, new SequenceSyncCallback(this, callback));
            return requestId;
        }
    }

    /**
     * Returns 0 when there is no media info; otherwise returns the stream duration reported by
     * MediaInfo.
     */
    public final long getMediaDuration() {
        MediaInfo mediaInfo = this.getMediaInfo();
        return mediaInfo != null ? mediaInfo.getStreamDuration() : 0L;
    }

    /**
     * Live-edge position, which is 0 when there is no status or no live seekable range. While
     * isLiveDone2 is false, the range end is extrapolated at rate 1.0 with duration -1, so it
     * grows with elapsed time and is never capped; once it is true, the stored end is returned.
     */
    public final long getStreamPosition() {
        MediaStatus mediaStatus = this.mediaStatus;
        if (mediaStatus == null) {
            return 0L;
        } else {
            LiveSeekableRange liveSeekableRange = mediaStatus.getLiveSeekableRange();
            if (liveSeekableRange == null) {
                return 0L;
            } else {
                long seekableEndTime = liveSeekableRange.getEnd();
                return !liveSeekableRange.isLiveDone2() ? this.estimatePosition(1.0D, seekableEndTime, -1L) : seekableEndTime;
            }
        }
    }

    /**
     * Order of precedence: 0 without media info or status, then the pending seek, then 0 with no
     * time baseline, then extrapolation. A pending seek equal to the value seek uses when its
     * parameters are enabled is capped by the live position if a seekable range exists. Otherwise
     * it is capped by the media duration when that is not negative.
     */
    public final long getApproximateStreamPosition() {
        MediaInfo mediaInfo = this.getMediaInfo();
        if (mediaInfo != null && this.mediaStatus != null) {
            if (this.pendingSeekPosition != null) {
                if (this.pendingSeekPosition.equals(4294967296000L)) {
                    if (this.mediaStatus.getLiveSeekableRange() != null) {
                        return Math.min(this.pendingSeekPosition.longValue(), this.getStreamPosition());
                    }

                    if (this.getMediaDuration() >= 0L) {
                        return Math.min(this.pendingSeekPosition.longValue(), this.getMediaDuration());
                    }
                }

                return this.pendingSeekPosition.longValue();
            } else if (this.lastStatusTime == 0L) {
                return 0L;
            } else {
                // Extrapolation happens only for a nonzero rate with player state 2; otherwise the
                // stored current time is returned as is.
                double playbackRate = this.mediaStatus.getPlaybackRate();
                long mediaPosition = this.mediaStatus.getCurrentTime();
                int playerState = this.mediaStatus.getPlayerState();
                if (playbackRate != 0.0D && playerState == 2) {
                    long duration = mediaInfo.getStreamDuration();
                    return this.estimatePosition(playbackRate, mediaPosition, duration);
                } else {
                    return mediaPosition;
                }
            }
        } else {
            return 0L;
        }
    }

    @Nullable
    public final MediaStatus getMediaStatus() {
        return this.mediaStatus;
    }

    @Nullable
    public final MediaInfo getMediaInfo() {
        return this.mediaStatus == null ? null : this.mediaStatus.getMediaInfo();
    }

    /**
     * Throws ChannelException when there is no status, which keeps the command senders from
     * running before the first MEDIA_STATUS.
     */
    public final long getMediaSessionId() throws ChannelException {
        if (this.mediaStatus == null) {
            throw new ChannelException();
        } else {
            return this.mediaStatus.getMediaSessionId();
        }
    }

    /**
     * When seekParameters.isEnabled() is true the position is the fixed 4294967296000L value;
     * otherwise getTimeoutMillis supplies it. Either way it passes through
     * ArrayUtils.millisToSeconds to form currentTime. A retry count of 1 adds resumeState
     * PLAYBACK_START, 2 adds PLAYBACK_PAUSE, and any other count adds nothing.
     */
    public final long seek(ChannelCallback callback, ConfigData seekParameters) throws ChannelException {
        JSONObject jsonObject = new JSONObject();
        long requestId = nextRequestId();
        long position;
        if (seekParameters.isEnabled()) {
            position = 4294967296000L;
        } else {
            position = seekParameters.getTimeoutMillis();
        }

        try {
            jsonObject.put("requestId", requestId);
            jsonObject.put("type", "SEEK");
            jsonObject.put("mediaSessionId", getMediaSessionId());
            jsonObject.put("currentTime", ArrayUtils.millisToSeconds(position));
            if (seekParameters.getRetryCount() == 1) {
                jsonObject.put("resumeState", "PLAYBACK_START");
            } else if (seekParameters.getRetryCount() == 2) {
                jsonObject.put("resumeState", "PLAYBACK_PAUSE");
            }

            if (seekParameters.getParams() != null) {
                jsonObject.put("customData", seekParameters.getParams());
            }
        } catch (JSONException ignored) {
        }

        sendTextMessage(jsonObject.toString(), requestId, null);
        // Recorded only after sending, so a ChannelException from getMediaSessionId leaves any
        // earlier pending seek as it was.
        this.pendingSeekPosition = position;
        this.seekRequests.startRequest(requestId, new ForwardingListener(this, callback));
        return requestId;
    }

    /**
     * itemIds must be non-null; an empty array sends an empty itemIds list. queueItemsRequests is
     * completed when a QUEUE_ITEMS message arrives.
     */
    public final long queueGetItems(ChannelCallback callback, int itemIds[]) throws ChannelException {
        long requestId = nextRequestId();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestId", requestId);
            jsonObject.put("type", "QUEUE_GET_ITEMS");
            jsonObject.put("mediaSessionId", getMediaSessionId());
            JSONArray jsonArray = new JSONArray();
            for (int i : itemIds) {
                jsonArray.put(i);
            }
            jsonObject.put("itemIds", jsonArray);
        } catch (JSONException ignored) {
        }
        String string = jsonObject.toString();
        sendTextMessage(string, requestId, null);
        queueItemsRequests.startRequest(requestId, callback);
        return requestId;
    }

    /**
     * Returns a Task instead of taking a callback. The message carries no media session id, so it
     * does not depend on a status. An IllegalStateException from sending yields an already failed
     * task. The tracker completes through ConnectionTask, while the task gets its value from a
     * later SESSION_STATE message.
     */
    public final Task storeSession(@Nullable JSONObject jsonObject) {
        JSONObject jsonObject2 = new JSONObject();

        long requestId = nextRequestId();
        try {
            jsonObject2.put("requestId", requestId);
            jsonObject2.put("type", "STORE_SESSION");
            JSONObject jsonObject3 = new JSONObject();
            jsonObject3.put("assistant_supported", true);
            jsonObject3.put("display_supported", true);
            jsonObject3.put("is_group", false);
            jsonObject2.put("targetDeviceCapabilities", jsonObject3);
        } catch (JSONException e) {
            logger.errorThrowable(e, "store session failed to create JSON message");
        }

        try {
            sendTextMessage(jsonObject2.toString(), requestId, null);
        } catch (IllegalStateException e) {
            return ResultHelper.forException(e);
        }

        sessionStateRequests.startRequest(requestId, new ConnectionTask(this));

        // A new completion source replaces any earlier one, so a SESSION_STATE message fills only
        // the latest caller's task.
        storeSessionResult = new TaskCompletionSource();
        return storeSessionResult.getTask();
    }

    /**
     * QUEUE_ITEM_IDS messages complete queueItemIdsRequests and pass their ids to the listener's
     * onItemsInserted.
     */
    public final long queueGetItemIds(ChannelCallback callback) throws ChannelException {
        JSONObject jsonObject = new JSONObject();
        long requestId = nextRequestId();

        try {
            jsonObject.put("requestId", requestId);
            jsonObject.put("type", "QUEUE_GET_ITEM_IDS");
            jsonObject.put("mediaSessionId", getMediaSessionId());
        } catch (JSONException ignored) {
        }

        sendTextMessage(jsonObject.toString(), requestId, null);

        queueItemIdsRequests.startRequest(requestId, callback);
        return requestId;
    }

    /**
     * mediaSessionId is added only when a status exists, so unlike the other senders this one
     * declares no ChannelException and can be sent before any status exists.
     */
    public final long requestStatus(ChannelCallback callback) {
        JSONObject jsonObject = new JSONObject();
        long requestId = nextRequestId();

        try {
            jsonObject.put("requestId", requestId);
            jsonObject.put("type", "GET_STATUS");
            MediaStatus currentStatus = this.mediaStatus;
            if (currentStatus != null) {
                jsonObject.put("mediaSessionId", currentStatus.getMediaSessionId());
            }
        } catch (JSONException ignored) {
        }

        sendTextMessage(jsonObject.toString(), requestId, null);
        this.statusRequests.startRequest(requestId, callback);
        return requestId;
    }
}
