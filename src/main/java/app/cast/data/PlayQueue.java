/*
 * Describes a cast play queue (id, entity, type, name, container metadata, repeat mode, items,
 * start position and shuffle flag), fills it from JSON and writes it to a Parcel. fromJson resets
 * the target first and then sets only what the JSON supplies, so absent keys keep the reset
 * defaults. Builder keeps one mutable queue that parseJson fills and build copies shallowly.
 * writeToParcel stores each field under ids 2 to 11 inside an object header, which CREATOR must
 * read back under the same ids.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

import app.connection.ObjectUtils;
import cast.media.ArrayUtils;
import cast.util.RepeatModeParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayQueue extends AbstractSafeParcelable {
  public static class Builder {
    /**
     * Public and mutable; each build copies it, and since fromJson assigns a fresh items list
     * rather than editing the old one, a later parseJson does not alter queues already built.
     */
    public final PlayQueue queue = new PlayQueue();

    @NonNull
    public PlayQueue build() {
      // Shallow copy: the built queue shares the items list and container metadata with the
      // builder's queue.
      return  new PlayQueue(queue);
    }

    @NonNull
    public final Builder parseJson(@NonNull JSONObject jsonObject) {
      fromJson(queue, jsonObject);
      return this;
    }
  }

  @NonNull
  public static final Parcelable.Creator<PlayQueue> CREATOR = new SessionInfoCreator();
  @Nullable
  public String queueId;
  @Nullable
  public String entity;
  public int queueType;
  @Nullable
  public String name;
  @Nullable
  public MediaContainer containerMetadata;
  public int repeatMode;
  @Nullable
  public List items;
  public int startIndex;
  public long startTime;
  public boolean shuffle;

  /**
   * Runs reset so startTime begins at -1 rather than the field default 0.
   */
  public PlayQueue() {
    reset();
  }

  public PlayQueue(@Nullable String queueId, @Nullable String entity, int queueType, @Nullable String name, @Nullable MediaContainer containerMetadata, int repeatMode, @Nullable List items, int startIndex, long startTime, boolean shuffle) {
    this.queueId = queueId;
    this.entity = entity;
    this.queueType = queueType;
    this.name = name;
    this.containerMetadata = containerMetadata;
    this.repeatMode = repeatMode;
    this.items = items;
    this.startIndex = startIndex;
    this.startTime = startTime;
    this.shuffle = shuffle;
  }

  /**
   * Copies references, so both queues share one items list and one metadata object.
   */
  public PlayQueue(PlayQueue playQueue) {
    queueId = playQueue.queueId;
    entity = playQueue.entity;
    queueType = playQueue.queueType;
    name = playQueue.name;
    containerMetadata = playQueue.containerMetadata;
    repeatMode = playQueue.repeatMode;
    items = playQueue.items;
    startIndex = playQueue.startIndex;
    startTime = playQueue.startTime;
    shuffle = playQueue.shuffle;
  }

  /**
   * Works in place; a null data leaves the queue in its reset state.
   */
  public static void fromJson(PlayQueue playQueue, JSONObject data) {
    playQueue.reset();
    if (data == null) {
      return;
    }
    playQueue.queueId = ArrayUtils.optStringOrNull(data, "id");
    playQueue.entity = ArrayUtils.optStringOrNull(data, "entity");

    // A missing or unrecognised type name matches no case and leaves queueType at 0 from reset;
    // for example "PLAYLIST" gives 2 and "MOVIE" gives 9.
    String stringQT = data.optString("queueType");

    switch (stringQT) {
      case "ALBUM":
        playQueue.queueType = 1;
        break;

      case "PLAYLIST":
        playQueue.queueType = 2;
        break;

      case "AUDIOBOOK":
        playQueue.queueType = 3;
        break;

      case "RADIO_STATION":
        playQueue.queueType = 4;
        break;

      case "PODCAST_SERIES":
        playQueue.queueType = 5;
        break;
      case "TV_SERIES":
        playQueue.queueType = 6;
        break;
      case "VIDEO_PLAYLIST":
        playQueue.queueType = 7;
        break;
      case "LIVE_TV":
        playQueue.queueType = 8;
        break;
      case "MOVIE":
        playQueue.queueType = 9;
        break;
    }
    playQueue.name = ArrayUtils.optStringOrNull(data, "name");

    JSONObject optJSONObject = null;

    // Metadata is set only when the key exists and holds an object; otherwise it stays null.
    if (data.has("containerMetadata")) {
      optJSONObject = data.optJSONObject("containerMetadata");
    }
    if (optJSONObject != null) {
      MediaContainer.ContainerBuilder jsonBuilder = new MediaContainer.ContainerBuilder();
      jsonBuilder.fromJson(optJSONObject);
      playQueue.containerMetadata = jsonBuilder.build();
    }
    // When the parser returns null for the string, repeatMode keeps 0 from reset.
    Integer repeatMode = RepeatModeParser.parse(data.optString("repeatMode"));
    if (repeatMode != null) {
      playQueue.repeatMode = repeatMode;
    }
    // No "items" array leaves items null, while an empty array gives an empty list, and callers
    // can tell the two apart. Entries that are not objects, or that LoadRequestData rejects, are
    // dropped, so indices can shift against the source array.
    JSONArray optJSONArray = data.optJSONArray("items");
    if (optJSONArray != null) {
      ArrayList<LoadRequestData> itemList = new ArrayList<>();
      for (int i = 0; i < optJSONArray.length(); i++) {
        JSONObject optJSONObject2 = optJSONArray.optJSONObject(i);
        if (optJSONObject2 != null) {
          try {
            itemList.add(new LoadRequestData(optJSONObject2));
          } catch (JSONException e3) {
            // malformed items are skipped
          }
        }
      }
      playQueue.items = itemList;
    }
    // Falls back to the reset value 0 when the key is missing or not numeric.
    playQueue.startIndex = data.optInt("startIndex", playQueue.startIndex);

    // Without the key, startTime stays -1 from reset, so an absent start time stays distinct from
    // a zero one.
    if (data.has("startTime")) {
      playQueue.startTime = ArrayUtils.timeToMillis(data.optDouble("startTime", (double) playQueue.startTime));
    }
    // A missing key gives false.
    playQueue.shuffle = data.optBoolean("shuffle");
  }

  @Nullable
  public MediaContainer getContainerMetadata() {
    return containerMetadata;
  }

  @Nullable
  public String getEntity() {
    return entity;
  }

  @Nullable
  public List<LoadRequestData> getItems() {
    // Returns a read-only view, not a copy, so later changes to the underlying list show through;
    // null stays null so callers still see the absent case.
    if (items == null) {
      return null;
    }
    return Collections.unmodifiableList(items);
  }

  @Nullable
  public String getQueueId() {
    return queueId;
  }

  @Nullable
  public String getName() {
    return name;
  }

  public int getQueueType() {
    return queueType;
  }

  public int getRepeatMode() {
    return repeatMode;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PlayQueue)) {
      return false;
    }
    PlayQueue playQueue = (PlayQueue) o;
    // Compares all ten fields, strings through the null-tolerant TextUtils.equals; hashCode uses
    // the same ten fields, so equal queues hash alike.
    return TextUtils.equals(queueId, playQueue.queueId) && TextUtils.equals(entity, playQueue.entity) && queueType == playQueue.queueType && TextUtils.equals(name, playQueue.name) && ObjectUtils.areObjectsEqual(containerMetadata, playQueue.containerMetadata) && repeatMode == playQueue.repeatMode && ObjectUtils.areObjectsEqual(items, playQueue.items) && startIndex == playQueue.startIndex && startTime == playQueue.startTime && shuffle == playQueue.shuffle;
  }

  @Override
  public int hashCode() {
    return ObjectUtils.hashAll(queueId, entity, queueType, name, containerMetadata, repeatMode, items, startIndex, startTime, shuffle);
  }

  public final boolean isShuffle() {
    return shuffle;
  }

  /**
   * Sets the defaults that fromJson relies on for every key the JSON omits.
   */
  public final void reset() {
    queueId = null;
    entity = null;
    queueType = 0;
    name = null;
    containerMetadata = null;
    repeatMode = 0;
    items = null;
    startIndex = 0;
    startTime = -1;
    shuffle = false;
  }

  public int getStartIndex() {
    return startIndex;
  }

  public long getStartTime() {
    return startTime;
  }

  @Override
  public void writeToParcel(@NonNull Parcel parcel, int i) {
    // The header opened here must be closed by endObjectHeader after every field is written.
    int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
    ParcelWriter.writeStringField(parcel, 2, getQueueId(), false);
    ParcelWriter.writeStringField(parcel, 3, getEntity(), false);
    ParcelWriter.writeIntField(parcel, 4, getQueueType());
    ParcelWriter.writeStringField(parcel, 5, getName(), false);
    ParcelWriter.writeParcelableField(parcel, 6, getContainerMetadata(), i, false);
    ParcelWriter.writeIntField(parcel, 7, getRepeatMode());
    // Goes through getItems, so a null items list is passed as null rather than as an empty list.
    ParcelWriter.writeParcelableListField(parcel, 8, getItems(), false);
    ParcelWriter.writeIntField(parcel, 9, getStartIndex());
    ParcelWriter.writeLongField(parcel, 10, getStartTime());
    ParcelWriter.writeBooleanField(parcel, 11, shuffle);

    ParcelWriter.endObjectHeader(parcel, beginObjectHeader);
  }
}
