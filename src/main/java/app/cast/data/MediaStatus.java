/*
 * Holds the latest playback state of one cast media session and keeps it current from JSON status
 * messages. updateFromJson compares each incoming field with the stored one and returns a bit mask
 * of which groups changed. The queue is held twice, as the ordered items list and as
 * itemIndexById, which maps item ids to list positions; setItems rebuilds both together, and
 * updateFromJson empties both once isStopped reports that playback has ended. writeToParcel
 * serializes the same fields, refreshing the custom data text from the parsed JSON first, and the
 * inner AutoplaySetter lets holders of getAutoplaySetter change the enclosing status's autoplay
 * flag.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.cast.MediaInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import cast.media.ArrayUtils;
import cast.media.CastLogger;

import app.connection.ObjectUtils;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

import cast.util.RepeatModeParser;
import app.json.JsonEquality;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaStatus extends AbstractSafeParcelable
{
    public static final CastLogger log = new CastLogger("MediaStatus");
    @NonNull
    public static final Parcelable.Creator<MediaStatus> CREATOR = new MediaStatusCreator();

    @Nullable
    public MediaInfo mediaInfo;
    public long mediaSessionId;
    public double playbackRate;
    public int playerState;
    public int idleReason;
    public double volume;
    public boolean muted;
    @Nullable
    public long[] activeTrackIds;
    @Nullable
    public JSONObject customData;
    /**
     * Text form of customData, used for parcelling; it is null while updateFromJson has replaced
     * customData and is rebuilt at the start of writeToParcel.
     */
    @Nullable
    public String customDataJson;
    @Nullable
    public AdBreakClipInfo2 breakStatus;
    @Nullable
    public VideoInfo videoInfo;

    @Nullable
    public LiveSeekableRange liveSeekableRange;

    public int repeatMode;

    /**
     * Queue items in queue order; setItems keeps each position i matched by itemIndexById entry
     * itemId -> i.
     */
    public final List<LoadRequestData> items = new ArrayList<>();

    /**
     * Item id to position in items; it is only valid while updated together with items, so change
     * both through setItems or clear both.
     */
    public final SparseArray<Integer> itemIndexById = new SparseArray<>();

    public long currentTime;

    /**
     * Bit set of supported commands, tested with isMediaCommandSupported.
     */
    public long supportedMediaCommands;
    public boolean autoplay;
    public int currentItemId;
    public int preloadedItemId;
    public int loadingItemId;
    @Nullable
    public PlayQueue queueData;
    /**
     * Mirrors queueData's shuffle flag; both the constructor and updateFromJson keep it in step
     * with queueData.
     */
    public boolean queueAutoplay;

    public final AutoplaySetter autoplaySetter2;

    public MediaStatus(@Nullable final MediaInfo mediaInfo, final long mediaSessionId, final int currentItemId, final double playbackRate, final int playerState, final int idleReason, final long currentTime, final long supportedMediaCommands, final double volume, final boolean muted, @Nullable final long[] activeTrackIds, final int loadingItemId, final int preloadedItemId, @Nullable final String customDataJson, final int repeatMode, @Nullable final List<LoadRequestData> list, final boolean autoplay, @Nullable final AdBreakClipInfo2 breakStatus, @Nullable final VideoInfo videoInfo, @Nullable final LiveSeekableRange liveSeekableRange, @Nullable final PlayQueue queueData) {
        this.autoplaySetter2 = new AutoplaySetter();
        this.mediaInfo = mediaInfo;
        this.mediaSessionId = mediaSessionId;
        this.currentItemId = currentItemId;
        this.playbackRate = playbackRate;
        this.playerState = playerState;
        this.idleReason = idleReason;
        this.currentTime = currentTime;
        this.supportedMediaCommands = supportedMediaCommands;
        this.volume = volume;
        this.muted = muted;
        this.activeTrackIds = activeTrackIds;
        this.loadingItemId = loadingItemId;
        this.preloadedItemId = preloadedItemId;
        this.customDataJson = customDataJson;
        // A customDataJson that does not parse clears both custom data fields instead of throwing.
        if (this.customDataJson != null) {
            try {
                this.customData = new JSONObject(this.customDataJson);
            }
            catch (JSONException ex) {
                this.customData = null;
                this.customDataJson = null;
            }
        }
        else {
            this.customData = null;
        }
        this.repeatMode = repeatMode;
        // Items start empty from the field initializer, so a null or empty list needs no call.
        if (list != null && !list.isEmpty()) {
            this.setItems(list);
        }
        this.autoplay = autoplay;
        this.breakStatus = breakStatus;
        this.videoInfo = videoInfo;
        this.liveSeekableRange = liveSeekableRange;
        this.queueData = queueData;
        this.queueAutoplay = (queueData != null && queueData.isShuffle());
    }

    public MediaStatus(@NonNull final JSONObject jsonObject) throws JSONException {
        // Every field starts at zero, false or null, so any key the message lacks keeps that
        // default; flags 0 makes the volume block apply, and a missing mediaSessionId throws.
        this(null, 0L, 0, 0.0, 0, 0, 0L, 0L, 0.0, false, null, 0, 0, null, 0, null, false, null, null, null, null);
        this.updateFromJson(jsonObject, 0);
    }

    // An idle player has ended unless an item is still loading or, for a cancelled session, the stream type is 2.
    public static final boolean isStopped(final int playerState, final int idleReason, final int loadingItemId, final int streamType) {
        // With the codes set by updateFromJson (1 is IDLE; idle reasons 1 FINISHED, 2 CANCELLED, 3
        // INTERRUPTED): state 1, reason 1, loading 0 gives true, but loading 5 gives false; reason
        // 2 with stream type 2 gives false; reason 4 gives true; any state other than 1 gives
        // false.
        return playerState == 1 && ((idleReason == 1 || idleReason == 3) ? (loadingItemId == 0) : (idleReason != 2 || streamType != 2));
    }

    @Nullable
    public long[] getActiveTrackIds() {
        return this.activeTrackIds;
    }

    @Nullable
    public AdBreakClipInfo2 getBreakStatus() {
        return this.breakStatus;
    }

    public int getCurrentItemId() {
        return this.currentItemId;
    }

    public int getIdleReason() {
        return this.idleReason;
    }

    @Nullable
    public JSONObject getCustomData() {
        return this.customData;
    }

    @NonNull
    public Integer getItemIndex(final int itemId) {
        // In updateFromJson this is only called after getItemById found the id, so the lookup
        // there always has an entry.
        return this.itemIndexById.get(itemId);
    }

    @Nullable
    public LoadRequestData getItemById(final int itemId) {
        // Two steps, id to position then position to item, which relies on itemIndexById matching
        // items.
        final Integer index = this.itemIndexById.get(itemId);
        if (index == null) {
            return null;
        }
        return this.items.get(index);
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaStatus)) {
            return false;
        }
        final MediaStatus mediaStatus = (MediaStatus)o;
        // Custom data must be present on both sides or on neither; contents are compared only when
        // both exist.
        if ((this.customData != null) != (mediaStatus.customData != null)) {
            return false;
        }
        if (this.mediaSessionId == mediaStatus.mediaSessionId && this.currentItemId == mediaStatus.currentItemId && this.playbackRate == mediaStatus.playbackRate && this.playerState == mediaStatus.playerState && this.idleReason == mediaStatus.idleReason && this.currentTime == mediaStatus.currentTime && this.volume == mediaStatus.volume && this.muted == mediaStatus.muted && this.loadingItemId == mediaStatus.loadingItemId && this.preloadedItemId == mediaStatus.preloadedItemId && this.repeatMode == mediaStatus.repeatMode && Arrays.equals(this.activeTrackIds, mediaStatus.activeTrackIds) && ArrayUtils.areEqual(this.supportedMediaCommands, mediaStatus.supportedMediaCommands) && ArrayUtils.areEqual(this.items, mediaStatus.items) && ArrayUtils.areEqual(this.mediaInfo, mediaStatus.mediaInfo)) {
            // Compared structurally through JsonEquality, so the JSON text and customDataJson play
            // no part in equality.
            if (this.customData != null && mediaStatus.customData != null && !JsonEquality.areEquivalent(this.customData, mediaStatus.customData)) {
                return false;
            }
            if (this.autoplay == mediaStatus.isAutoplay() && ArrayUtils.areEqual(this.breakStatus, mediaStatus.breakStatus) && ArrayUtils.areEqual(this.videoInfo, mediaStatus.videoInfo) && ArrayUtils.areEqual(this.liveSeekableRange, mediaStatus.liveSeekableRange) && ObjectUtils.areObjectsEqual(this.queueData, mediaStatus.queueData) && this.queueAutoplay == mediaStatus.queueAutoplay) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes only whether customData exists, not its content, so statuses that equals accepts
        // with equivalent JSON still hash alike; queueAutoplay is left out of the hash, which
        // equals tolerates.
        return ObjectUtils.hashAll(this.mediaInfo, this.mediaSessionId, this.currentItemId, this.playbackRate, this.playerState, this.idleReason, this.currentTime, this.supportedMediaCommands, this.volume, this.muted, Arrays.hashCode(this.activeTrackIds), this.loadingItemId, this.preloadedItemId, this.customData != null, this.repeatMode, this.items, this.autoplay, this.breakStatus, this.videoInfo, this.liveSeekableRange, this.queueData);
    }

    public final boolean isStopped() {
        final MediaInfo mediaInfo = this.mediaInfo;
        // With no media the stream type is -1, so a cancelled idle player without media counts as
        // stopped.
        return isStopped(this.playerState, this.idleReason, this.loadingItemId, (mediaInfo == null) ? -1 : mediaInfo.getStreamType());
    }

    public final void setItems(@Nullable final List<LoadRequestData> list) {
        // Both structures are cleared first, so a null list leaves an empty queue.
        this.items.clear();
        this.itemIndexById.clear();
        if (list != null) {
            for (int i = 0; i < list.size(); ++i) {
                final LoadRequestData loadRequestData = list.get(i);
                this.items.add(loadRequestData);
                // If two items share an id, the later position overwrites the earlier in the index
                // map.
                this.itemIndexById.put(loadRequestData.getItemId(), i);
            }
        }
    }

    public final long getMediaSessionId() {
        return this.mediaSessionId;
    }

    @Nullable
    public MediaInfo getMediaInfo() {
        return this.mediaInfo;
    }

    public double getPlaybackRate() {
        return this.playbackRate;
    }

    public int getPlayerState() {
        return this.playerState;
    }

    public int getPreloadedItemId() {
        return this.preloadedItemId;
    }

    public int getRepeatMode() {
        return this.repeatMode;
    }

    public int getItemCount() {
        return this.items.size();
    }

    @Nullable
    public PlayQueue getQueueData() {
        return this.queueData;
    }

    // Applies a status message and returns a bit mask of the parts that changed.
    public final int updateFromJson(@NonNull final JSONObject jsonObject, final int flags) throws JSONException {
        int changes = 0;
        // Keys inside extendedStatus override top-level keys of the same name, e.g. top-level
        // playerState IDLE with extendedStatus playerState LOADING is read as LOADING.
        final JSONObject extendedStatus = jsonObject.optJSONObject("extendedStatus");
        JSONObject jsonObject2 = jsonObject;
        if (extendedStatus != null) {
            try {
                final ArrayList<String> list = new ArrayList<String>();
                final Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    list.add(keys.next());
                }
                // Copies the message first so the caller's object is not modified by the merge.
                final JSONObject merged = new JSONObject(jsonObject, list.toArray(new String[0]));
                final Iterator<String> keys2 = extendedStatus.keys();
                while (keys2.hasNext()) {
                    final String key = keys2.next();
                    merged.put(key, extendedStatus.get(key));
                }
                merged.remove("extendedStatus");
                jsonObject2 = merged;
            }
            catch (JSONException ex) {}
        }
        // Required key: getLong throws JSONException when it is absent, before any other field is
        // applied; a new session id sets bit 0x1.
        final long sessionId = jsonObject2.getLong("mediaSessionId");
        if (sessionId != this.mediaSessionId) {
            this.mediaSessionId = sessionId;
            changes = 1;
        }
        if (jsonObject2.has("playerState")) {
            final String state = jsonObject2.getString("playerState");
            int newPlayerState;
            if (state.equals("IDLE")) {
                newPlayerState = 1;
            }
            else if (state.equals("PLAYING")) {
                newPlayerState = 2;
            }
            else if (state.equals("PAUSED")) {
                newPlayerState = 3;
            }
            else if (state.equals("BUFFERING")) {
                newPlayerState = 4;
            }
            else if (state.equals("LOADING")) {
                newPlayerState = 5;
            }
            else {
                // Unrecognized state strings map to 0.
                newPlayerState = 0;
            }
            if (newPlayerState != this.playerState) {
                this.playerState = newPlayerState;
                changes |= 0x2;
            }
            // The idle reason is read only when the new state is IDLE; in other states the stored
            // reason is left as it was.
            if (newPlayerState == 1 && jsonObject2.has("idleReason")) {
                final String reason = jsonObject2.getString("idleReason");
                int newIdleReason;
                if (reason.equals("CANCELLED")) {
                    newIdleReason = 2;
                }
                else if (reason.equals("INTERRUPTED")) {
                    newIdleReason = 3;
                }
                else if (reason.equals("FINISHED")) {
                    newIdleReason = 1;
                }
                else if (reason.equals("ERROR")) {
                    newIdleReason = 4;
                }
                else {
                    newIdleReason = 0;
                }
                if (newIdleReason != this.idleReason) {
                    this.idleReason = newIdleReason;
                    changes |= 0x2;
                }
            }
        }
        if (jsonObject2.has("playbackRate")) {
            final double rate = jsonObject2.getDouble("playbackRate");
            if (this.playbackRate != rate) {
                this.playbackRate = rate;
                changes |= 0x2;
            }
        }
        if (jsonObject2.has("currentTime")) {
            final long millis = ArrayUtils.toMillis(jsonObject2.getDouble("currentTime"));
            if (millis != this.currentTime) {
                this.currentTime = millis;
                changes |= 0x2;
            }
            // Bit 0x80 marks that a time was reported, even when it equals the stored value.
            changes |= 0x80;
        }
        if (jsonObject2.has("supportedMediaCommands")) {
            final long commands = jsonObject2.getLong("supportedMediaCommands");
            if (commands != this.supportedMediaCommands) {
                this.supportedMediaCommands = commands;
                changes |= 0x2;
            }
        }
        // A non-zero flags argument skips the volume block entirely, keeping the stored level and
        // mute state.
        if (jsonObject2.has("volume") && flags == 0) {
            final JSONObject volumeJson = jsonObject2.getJSONObject("volume");
            final double level = volumeJson.getDouble("level");
            if (level != this.volume) {
                this.volume = level;
                changes |= 0x2;
            }
            final boolean isMuted = volumeJson.getBoolean("muted");
            if (isMuted != this.muted) {
                this.muted = isMuted;
                changes |= 0x2;
            }
        }
        final long[] longArray = ArrayUtils.toLongArray(jsonObject2.has("activeTrackIds") ? jsonObject2.getJSONArray("activeTrackIds") : null);
        final long[] activeTrackIds = this.activeTrackIds;
        boolean tracksChanged;
        if (longArray != null) {
            // Arrays differ if the old one is null or the lengths differ; otherwise the loop stops
            // at the first differing element, e.g. [1,2] to [1,3] changes at index 1.
            tracksChanged = activeTrackIds == null || activeTrackIds.length != longArray.length;
            for (int k = 0; !tracksChanged && k < longArray.length; ++k) {
                if (this.activeTrackIds[k] != longArray[k]) {
                    tracksChanged = true;
                }
            }
        }
        else {
            // With no new array, a change is reported only when tracks were stored before.
            tracksChanged = activeTrackIds != null;
        }
        if (tracksChanged) {
            this.activeTrackIds = longArray;
            changes |= 0x2;
        }
        // Any customData key counts as a change even if identical; clearing customDataJson makes
        // writeToParcel regenerate the text from the new object.
        if (jsonObject2.has("customData")) {
            this.customData = jsonObject2.getJSONObject("customData");
            this.customDataJson = null;
            changes |= 0x2;
        }
        if (jsonObject2.has("media")) {
            final JSONObject mediaJson = jsonObject2.getJSONObject("media");
            final MediaInfo mediaInfo = new MediaInfo(mediaJson);
            if (this.mediaInfo == null || !this.mediaInfo.equals(mediaInfo)) {
                this.mediaInfo = mediaInfo;
                changes |= 0x2;
            }
            // Bit 0x4 is set whenever the media carries metadata, whether or not the media itself
            // differed.
            if (mediaJson.has("metadata")) {
                changes |= 0x4;
            }
        }
        if (jsonObject2.has("currentItemId")) {
            final int itemId = jsonObject2.getInt("currentItemId");
            if (this.currentItemId != itemId) {
                this.currentItemId = itemId;
                changes |= 0x2;
            }
        }
        // A message without preloadedItemId resets it to 0, reporting bit 0x10 if it was set.
        final int optInt = jsonObject2.optInt("preloadedItemId", 0);
        if (this.preloadedItemId != optInt) {
            this.preloadedItemId = optInt;
            changes |= 0x10;
        }
        final int optInt2 = jsonObject2.optInt("loadingItemId", 0);
        if (this.loadingItemId != optInt2) {
            this.loadingItemId = optInt2;
            changes |= 0x2;
        }
        // Once playback has ended, item ids are reset; the queue and repeat mode are cleared, with
        // bit 0x8, only if items existed.
        if (this.isStopped()) {
            this.loadingItemId = 0;
            this.preloadedItemId = 0;
            this.currentItemId = 0;
            if (!this.items.isEmpty()) {
                this.repeatMode = 0;
                this.items.clear();
                this.itemIndexById.clear();
                changes |= 0x8;
            }
        }
        else {
            boolean b = false;
            if (jsonObject2.has("repeatMode")) {
                final Integer parse = RepeatModeParser.parse(jsonObject2.getString("repeatMode"));
                // A repeat mode string the parser does not recognize keeps the current mode.
                final int newRepeatMode = (parse == null) ? this.repeatMode : parse;
                if (this.repeatMode != newRepeatMode) {
                    this.repeatMode = newRepeatMode;
                    b = true;
                }
            }
            if (jsonObject2.has("items")) {
                final JSONArray jsonArray2 = jsonObject2.getJSONArray("items");
                final int length = jsonArray2.length();
                final SparseArray sparseArray = new SparseArray();
                // First pass collects every item id so a missing itemId key throws before the
                // queue is rebuilt.
                for (int i = 0; i < length; ++i) {
                    sparseArray.put(i, jsonArray2.getJSONObject(i).getInt("itemId"));
                }
                final ArrayList<LoadRequestData> list = new ArrayList<LoadRequestData>();
                for (int j = 0; j < length; ++j) {
                    final Integer itemId = (Integer)sparseArray.get(j);
                    final JSONObject itemJson = jsonArray2.getJSONObject(j);
                    // Known items are reused and updated in place; a moved item counts as a queue
                    // change, e.g. stored ids [7,9] and message [9,7] reuse both, and each sits at
                    // a new index.
                    final LoadRequestData itemById = this.getItemById(itemId);
                    if (itemById != null) {
                        b |= itemById.updateFromJsonInternal(itemJson);
                        list.add(itemById);
                        if (j != (int)this.getItemIndex(itemId)) {
                            b = true;
                        }
                    }
                    else {
                        final MediaInfo mediaInfo2 = this.mediaInfo;
                        LoadRequestData e;
                        // A new entry for the current item is built from the session's media, then
                        // overlaid with the item JSON.
                        if (itemId == this.currentItemId && mediaInfo2 != null) {
                            e = new LoadRequestData.Builder(mediaInfo2).build();
                            e.updateFromJsonInternal(itemJson);
                            b = true;
                        }
                        else {
                            e = new LoadRequestData(itemJson);
                            b = true;
                        }
                        list.add(e);
                    }
                }
                // A different item count is a change even if every kept item matched.
                if (this.items.size() != length) {
                    b = true;
                }
                // The list is replaced only when items are sent; without the key the existing
                // queue stays.
                this.setItems(list);
            }
            if (b) {
                changes |= 0x8;
            }
        }
        final AdBreakClipInfo2 fromJson = AdBreakClipInfo2.fromJson(jsonObject2.optJSONObject("breakStatus"));
        final AdBreakClipInfo2 breakStatus = this.breakStatus;
        // Bit 0x20 is set when break status appears or differs, including when it disappears.
        if ((breakStatus == null && fromJson != null) || (breakStatus != null && !breakStatus.equals(fromJson))) {
            // Autoplay is recomputed only when break status changes: true when the new status has
            // a break id or clip id, false when it is absent.
            this.autoplay = (fromJson != null && (fromJson.getBreakId() != null || fromJson.getBreakClipId() != null));
            this.breakStatus = fromJson;
            changes |= 0x20;
        }
        final VideoInfo fromJson2 = VideoInfo.fromJson(jsonObject2.optJSONObject("videoInfo"));
        final VideoInfo videoInfo = this.videoInfo;
        // Same pattern for video info, reported as bit 0x40.
        if ((videoInfo == null && fromJson2 != null) || (videoInfo != null && !videoInfo.equals(fromJson2))) {
            this.videoInfo = fromJson2;
            changes |= 0x40;
        }
        if (jsonObject2.has("breakInfo") && this.mediaInfo != null) {
            // Break info is merged into the current media object in place; without media it is
            // ignored.
            this.mediaInfo.updateBreakInfo(jsonObject2.getJSONObject("breakInfo"));
            changes |= 0x2;
        }
        if (jsonObject2.has("queueData")) {
            final JSONObject queueJson = jsonObject2.getJSONObject("queueData");
            final PlayQueue.Builder builder = new PlayQueue.Builder();
            builder.parseJson(queueJson);
            // The queue object is replaced wholesale, but bit 0x8 is set only when the shuffle
            // state flips.
            this.queueData = builder.build();
            final boolean shuffle = this.queueData.isShuffle();
            if (this.queueAutoplay != shuffle) {
                this.queueAutoplay = shuffle;
                changes |= 0x8;
            }
        }
        if (jsonObject2.has("liveSeekableRange")) {
            // A reported range replaces the stored one and always sets bit 0x2.
            this.liveSeekableRange = LiveSeekableRange.fromJson(jsonObject2.optJSONObject("liveSeekableRange"));
            changes |= 0x2;
            return changes;
        }
        // Without the key any stored range is dropped, reported only if one existed.
        if (this.liveSeekableRange != null) {
            changes |= 0x2;
        }
        this.liveSeekableRange = null;
        return changes;
    }

    public boolean isMuted() {
        return this.muted;
    }

    @NonNull
    public AutoplaySetter getAutoplaySetter() {
        return this.autoplaySetter2;
    }

    public boolean isMediaCommandSupported(final long mediaCommand) {
        // Tests bits, e.g. supported 0b101 with command 0b100 gives true, with 0b010 false.
        return (this.supportedMediaCommands & mediaCommand) != 0x0L;
    }

    @Nullable
    public LiveSeekableRange getLiveSeekableRange() {
        return this.liveSeekableRange;
    }

    public long getCurrentTime() {
        return this.currentTime;
    }

    public double getVolume() {
        return this.volume;
    }

    @Nullable
    public VideoInfo getVideoInfo() {
        return this.videoInfo;
    }

    @Nullable
    public LoadRequestData getItemAt(final int itemId) {
        // Looks the item up by id, not by position, through getItemById.
        return this.getItemById(itemId);
    }

    public boolean isAutoplay() {
        return this.autoplay;
    }

    public int getLoadingItemId() {
        return this.loadingItemId;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel parcel, final int flags) {
        // Regenerated here because updateFromJson sets customDataJson to null when it replaces
        // customData.
        this.customDataJson = (this.customData == null) ? null : this.customData.toString();
        // Each value is tagged with its field number inside one object header closed by
        // endObjectHeader; queueAutoplay is not written, as the constructor derives it again from
        // queueData.
        final int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelableField(parcel, 2, this.getMediaInfo(), flags, false);
        ParcelWriter.writeLongField(parcel, 3, this.getMediaSessionId());
        ParcelWriter.writeIntField(parcel, 4, this.getCurrentItemId());
        ParcelWriter.writeDoubleField(parcel, 5, this.getPlaybackRate());
        ParcelWriter.writeIntField(parcel, 6, this.getPlayerState());
        ParcelWriter.writeIntField(parcel, 7, this.getIdleReason());
        ParcelWriter.writeLongField(parcel, 8, this.getCurrentTime());
        ParcelWriter.writeLongField(parcel, 9, this.supportedMediaCommands);
        ParcelWriter.writeDoubleField(parcel, 10, this.getVolume());
        ParcelWriter.writeBooleanField(parcel, 11, this.isMuted());
        ParcelWriter.writeLongArrayField(parcel, 12, this.getActiveTrackIds(), false);
        ParcelWriter.writeIntField(parcel, 13, this.getLoadingItemId());
        ParcelWriter.writeIntField(parcel, 14, this.getPreloadedItemId());
        ParcelWriter.writeStringField(parcel, 15, this.customDataJson, false);
        ParcelWriter.writeIntField(parcel, 16, this.repeatMode);
        ParcelWriter.writeParcelableListField(parcel, 17, this.items, false);
        ParcelWriter.writeBooleanField(parcel, 18, this.isAutoplay());
        ParcelWriter.writeParcelableField(parcel, 19, this.getBreakStatus(), flags, false);
        ParcelWriter.writeParcelableField(parcel, 20, this.getVideoInfo(), flags, false);
        ParcelWriter.writeParcelableField(parcel, 21, this.getLiveSeekableRange(), flags, false);
        ParcelWriter.writeParcelableField(parcel, 22, this.getQueueData(), flags, false);
        ParcelWriter.endObjectHeader(parcel, beginObjectHeader);
    }

    /**
     * Writes into the enclosing MediaStatus, one instance being created per status in the
     * constructor.
     */
    public class AutoplaySetter
    {
        public void setAutoplay(final boolean autoplay) {
            MediaStatus.this.autoplay = autoplay;
        }
    }
}
