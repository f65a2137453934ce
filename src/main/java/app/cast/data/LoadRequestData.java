/*
 * Holds one media load request: the media, item id, autoplay flag, start time, playback duration,
 * preload time, active track ids and custom JSON. A request can be built from raw values, from a
 * MediaInfo with defaults, or from JSON merged in by updateFromJsonInternal. It is written back
 * out with toJson, or into a parcel as fields 2 to 9. customData is the working JSON object and
 * customDataString carries it across the parcel. The Builder runs validate before handing a
 * request out.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.cast.MediaInfo;

import java.util.Arrays;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

import app.json.JsonEquality;

import cast.media.ArrayUtils;

import app.connection.ObjectUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadRequestData extends AbstractSafeParcelable {
   @NonNull
   public static final Parcelable.Creator<LoadRequestData> CREATOR = new MediaStateCreator();
   public int itemId;
   @Nullable
   public MediaInfo media;
   public boolean autoplay;
   /**
    * NaN means the start time is unset: toJson leaves it out, and equals treats two NaN values as
    * equal.
    */
   public double startTime;
   /**
    * Positive infinity is the default, and toJson leaves that value out.
    */
   public double playbackDuration;
   public double preloadTime;
   @Nullable
   public long[] activeTrackIds;
   /**
    * The string form of customData. The main constructor parses it, and writeToParcel rebuilds it
    * before writing.
    */
   @Nullable
   public String customDataString;
   @Nullable
   public JSONObject customData;
   public final LoadRequestData.ListenerHolder listeners;

   public LoadRequestData(@Nullable MediaInfo media, int itemId, boolean autoplay, double startTime, double playbackDuration, double preloadTime, @Nullable long[] activeTrackIds, @Nullable String customDataString) {
      this.startTime = Double.NaN;
      this.listeners = new LoadRequestData.ListenerHolder();
      this.media = media;
      this.itemId = itemId;
      this.autoplay = autoplay;
      this.startTime = startTime;
      this.playbackDuration = playbackDuration;
      this.preloadTime = preloadTime;
      this.activeTrackIds = activeTrackIds;
      this.customDataString = customDataString;
      // A string that does not parse as a JSON object clears both fields. For example, "[1]"
      // leaves customData and customDataString null.
      if (this.customDataString != null) {
         try {
            this.customData = new JSONObject(this.customDataString);
            // Only a successful parse keeps the string, and this return skips the else branch.
            return;
         } catch (JSONException e) {
            this.customData = null;
            this.customDataString = null;
         }
      } else {
         this.customData = null;
      }

   }

   public LoadRequestData(MediaInfo media, CastMarker marker) {
      // Defaults: item 0, autoplay on, start time unset (NaN), unlimited duration, preload time 0,
      // no track ids and no custom data.
      this(media, 0, true, Double.NaN, Double.POSITIVE_INFINITY, 0.0D, (long[])null, (String)null);
      // Null media is rejected only after the main constructor has already run.
      if (media == null) {
         throw new IllegalArgumentException("media cannot be null.");
      }
   }

   public LoadRequestData(@NonNull JSONObject json) throws JSONException {
      // Uses the same defaults with null media, then lets the JSON overwrite whichever fields it
      // carries.
      this((MediaInfo)null, 0, true, Double.NaN, Double.POSITIVE_INFINITY, 0.0D, (long[])null, (String)null);
      this.updateFromJsonInternal(json);
   }

   /**
    * Merges the given JSON into this request and returns true if any field changed. Absent keys
    * leave their fields alone, except startTime. A JSON exception thrown partway leaves the fields
    * handled before it already updated.
    */
   public boolean updateFromJsonInternal(@NonNull JSONObject json) throws JSONException {
      boolean changed = false;
      // Media and customData count as changed whenever they are present; neither is compared with
      // the current value.
      if (json.has("media")) {
         changed = true;
         this.media = new MediaInfo(json.getJSONObject("media"));
      }

      if (json.has("itemId")) {
         int newItemId = json.getInt("itemId");
         if (this.itemId != newItemId) {
            changed = true;
            this.itemId = newItemId;
         }
      }

      if (json.has("autoplay")) {
         boolean newAutoplay = json.getBoolean("autoplay");
         if (this.autoplay != newAutoplay) {
            changed = true;
            this.autoplay = newAutoplay;
         }
      }

      // optDouble yields NaN for a missing or non-numeric value. So with startTime 5.0 and no key,
      // the NaN-ness differs, startTime becomes NaN and changed becomes true.
      double newStartTime = json.optDouble("startTime");
      // Values within 1e-7 count as equal. For example, a start time of 10.0 followed by
      // 10.00000005 keeps 10.0.
      if (Double.isNaN(newStartTime) != Double.isNaN(this.startTime) || !Double.isNaN(newStartTime) && Math.abs(newStartTime - this.startTime) > 1.0E-7D) {
         changed = true;
         this.startTime = newStartTime;
      }

      double value;
      if (json.has("playbackDuration")) {
         value = json.getDouble("playbackDuration");
         // Against the infinite default, a value of 30.0 gives an infinite difference and is
         // stored. If both values are infinite, the difference is NaN, the comparison is false and
         // nothing changes.
         if (Math.abs(value - this.playbackDuration) > 1.0E-7D) {
            changed = true;
            this.playbackDuration = value;
         }
      }

      if (json.has("preloadTime")) {
         value = json.getDouble("preloadTime");
         if (Math.abs(value - this.preloadTime) > 1.0E-7D) {
            changed = true;
            this.preloadTime = value;
         }
      }

      long[] trackIds;
      boolean tracksChanged;
      if (json.has("activeTrackIds")) {
         JSONArray trackArray = json.getJSONArray("activeTrackIds");
         int length = trackArray.length();
         trackIds = new long[length];

         for(int index = 0; index < length; ++index) {
            trackIds[index] = trackArray.getLong(index);
         }

         // Element-by-element comparison happens only when the lengths match; a null or
         // differently sized current array always counts as a change. For example, [1,2] against
         // an incoming [1,3] differs at position 1.
         if (this.activeTrackIds != null && this.activeTrackIds.length == length) {
            int position = 0;

            while(true) {
               // The flag is reset on each pass, so reaching the end of the array leaves it false.
               tracksChanged = false;
               if (position >= length) {
                  break;
               }

               if (this.activeTrackIds[position] != trackIds[position]) {
                  tracksChanged = true;
                  break;
               }

               ++position;
            }
         } else {
            tracksChanged = true;
         }
      } else {
         // With no activeTrackIds key, the existing ids are kept.
         trackIds = null;
         tracksChanged = false;
      }

      if (tracksChanged) {
         changed = true;
         this.activeTrackIds = trackIds;
      }

      if (json.has("customData")) {
         changed = true;
         // customDataString is not updated here; writeToParcel rebuilds it from this object.
         this.customData = json.getJSONObject("customData");
      }

      return changed;
   }

   @Nullable
   public long[] getActiveTrackIds() {
      return this.activeTrackIds;
   }

   public boolean isAutoplay() {
      return this.autoplay;
   }

   @Nullable
   public MediaInfo getMedia() {
      return this.media;
   }

   public int getItemId() {
      return this.itemId;
   }

   public double getPlaybackDuration() {
      return this.playbackDuration;
   }

   public double getPreloadTime() {
      return this.preloadTime;
   }

   /**
    * customData must be null on both sides or equal by JsonEquality, and customDataString is not
    * compared. Doubles are compared with == and no 1e-7 tolerance, except that two NaN start times
    * match. Track ids are compared with Arrays.equals, so two null arrays match.
    */
   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LoadRequestData)) {
         return false;
      } else {
         LoadRequestData request = (LoadRequestData)other;
         int ownDataMissing;
         int otherDataMissing;
         // 1 marks customData as absent and 0 as present, so a request with JSON and one without
         // are never equal.
         if (this.customData == null) {
            ownDataMissing = 1;
         } else {
            ownDataMissing = 0;
         }

         if (request.customData == null) {
            otherDataMissing = 1;
         } else {
            otherDataMissing = 0;
         }

         if (ownDataMissing != otherDataMissing) {
            return false;
         } else if (this.customData != null && request.customData != null && !JsonEquality.areEqual(this.customData, request.customData)) {
            return false;
         } else if (ArrayUtils.areObjectsEqual(this.media, request.media) && this.itemId == request.itemId && this.autoplay == request.autoplay && (Double.isNaN(this.startTime) && Double.isNaN(request.startTime) || this.startTime == request.startTime) && this.playbackDuration == request.playbackDuration && this.preloadTime == request.preloadTime) {
            if (Arrays.equals(this.activeTrackIds, request.activeTrackIds)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      // Only whether customData is present is hashed, since equals compares its JSON by content.
      Object[] values = new Object[]{this.media, this.itemId, this.autoplay, this.startTime, this.playbackDuration, this.preloadTime, Arrays.hashCode(this.activeTrackIds), this.customData != null};
      int hash = ObjectUtils.hashAll(values);
      return hash;
   }

   /**
    * Throws IllegalArgumentException at the first failed check: null media, a negative start time
    * (NaN passes), a NaN duration, or a preload time that is NaN or negative. For example, a
    * preload time of -1.0 fails the last test and reaches the throw.
    */
   public final void validate() {
      if (this.media == null) {
         throw new IllegalArgumentException("media cannot be null.");
      } else if (!Double.isNaN(this.startTime) && this.startTime < 0.0D) {
         throw new IllegalArgumentException("startTime cannot be negative or NaN.");
      } else if (Double.isNaN(this.playbackDuration)) {
         throw new IllegalArgumentException("playbackDuration cannot be NaN.");
      } else if (!Double.isNaN(this.preloadTime) && this.preloadTime >= 0.0D) {
      } else {
         throw new IllegalArgumentException("preloadTime cannot be negative or Nan.");
      }
   }

   public double getStartTime() {
      return this.startTime;
   }

   /**
    * Leaves out media when null, itemId when 0, startTime when NaN, playbackDuration when
    * infinite, and the track ids and customData when null. autoplay and preloadTime are always
    * written. For example, the media-only constructor yields just media, autoplay true and
    * preloadTime 0.0.
    */
   @NonNull
   public JSONObject toJson() {
      JSONObject json = new JSONObject();

      try {
         if (this.media != null) {
            json.put("media", this.media.toJson());
         }

         if (this.itemId != 0) {
            json.put("itemId", this.itemId);
         }

         json.put("autoplay", this.autoplay);
         if (!Double.isNaN(this.startTime)) {
            json.put("startTime", this.startTime);
         }

         if (this.playbackDuration != Double.POSITIVE_INFINITY) {
            json.put("playbackDuration", this.playbackDuration);
         }

         // JSONObject rejects non-finite doubles, so a NaN or infinite preload time throws, and
         // the returned object keeps only the keys put before that point.
         json.put("preloadTime", this.preloadTime);
         if (this.activeTrackIds != null) {
            JSONArray trackArray = new JSONArray();
            long[] trackIds = this.activeTrackIds;
            int length = trackIds.length;

            for(int index = 0; index < length; ++index) {
               long trackId = trackIds[index];
               trackArray.put(trackId);
            }

            json.put("activeTrackIds", trackArray);
         }

         if (this.customData != null) {
            json.put("customData", this.customData);
         }
      } catch (JSONException e) {
         // Whatever was written before the failure is returned.
         ;
      }

      return json;
   }

   @Override
   public void writeToParcel(@NonNull Parcel parcel, int flags) {
      String dataString;
      // customDataString is rebuilt from customData before writing, so JSON merged in by
      // updateFromJsonInternal reaches the parcel; a null customData writes a null string.
      if (this.customData == null) {
         dataString = null;
      } else {
         dataString = this.customData.toString();
      }

      this.customDataString = dataString;
      int start = ParcelWriter.beginObjectHeader(parcel);
      // Field ids 2 through 9 identify each value in the parcel, so the reading side has to use
      // the same ids.
      ParcelWriter.writeParcelableField(parcel, 2, this.getMedia(), flags, false);
      ParcelWriter.writeIntField(parcel, 3, this.getItemId());
      ParcelWriter.writeBooleanField(parcel, 4, this.isAutoplay());
      ParcelWriter.writeDoubleField(parcel, 5, this.getStartTime());
      ParcelWriter.writeDoubleField(parcel, 6, this.getPlaybackDuration());
      ParcelWriter.writeDoubleField(parcel, 7, this.getPreloadTime());
      ParcelWriter.writeLongArrayField(parcel, 8, this.getActiveTrackIds(), false);
      ParcelWriter.writeStringField(parcel, 9, this.customDataString, false);
      ParcelWriter.endObjectHeader(parcel, start);
   }

   public class ListenerHolder {
   }

   public static class Builder {
      public final LoadRequestData loadRequestData;

      public Builder(@NonNull MediaInfo media) {
         // Goes through the media constructor, so null media throws here rather than at build.
         this.loadRequestData = new LoadRequestData(media, null);
      }

      public Builder(@NonNull JSONObject json) throws JSONException {
         this.loadRequestData = new LoadRequestData(json);
      }

      @NonNull
      public LoadRequestData build() {
         // Each call validates again and returns the same instance, not a copy.
         this.loadRequestData.validate();
         return this.loadRequestData;
      }
   }
}
