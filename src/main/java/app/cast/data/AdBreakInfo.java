/*
 * Ad break record holding a position, an id, a duration, three state flags and the ids of its
 * clips. It exposes these through getters, converts them to JSON in toJson and writes them to a
 * Parcel in writeToParcel. Equality covers every field, while hashCode uses only id. That stays
 * consistent because equals fails whenever the ids differ.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

import cast.media.ArrayUtils;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the information of a single ad break.
 */
public class AdBreakInfo extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<AdBreakInfo> CREATOR = new TrackInfoCreator();
    public final long position;

    public final String id;

    public final long duration;

    public final boolean isWatched;

    /**
     * Stored as passed in and returned as the same array by getBreakClipIds, so changes a caller
     * makes to it show through in equals, toJson and the parcel.
     */
    public final String[] breakClipIds;
    
    public final boolean isEmbedded;
    
    public final boolean expanded;

    public AdBreakInfo(long position, @NonNull String id, long duration, boolean isWatched, @NonNull String[] breakClipIds, boolean isEmbedded, boolean expanded) {
        this.position = position;
        this.id = id;
        this.duration = duration;
        this.isWatched = isWatched;
        this.breakClipIds = breakClipIds;
        this.isEmbedded = isEmbedded;
        this.expanded = expanded;
    }

    @NonNull
    public String[] getBreakClipIds() {
        return this.breakClipIds;
    }

    public long getDuration() {
        return this.duration;
    }

    @NonNull
    public String getId() {
        return this.id;
    }

    public boolean isEmbedded() {
        return this.isEmbedded;
    }

    public long getPosition() {
        return this.position;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public boolean isWatched() {
        return this.isWatched;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdBreakInfo)) {
            return false;
        }
        AdBreakInfo adBreakInfo = (AdBreakInfo) obj;
        // Returns false at once when the ids differ. Otherwise every remaining field must match,
        // and breakClipIds is compared element by element through Arrays.equals rather than by
        // reference.
        return !ArrayUtils.areEqual(this.id, adBreakInfo.id) ? false : this.position == adBreakInfo.position && this.duration == adBreakInfo.duration && this.isWatched == adBreakInfo.isWatched && Arrays.equals(this.breakClipIds, adBreakInfo.breakClipIds) && this.isEmbedded == adBreakInfo.isEmbedded && this.expanded == adBreakInfo.expanded;
    }

    @Override
    public int hashCode() {
        // Relies on id being non-null; a null id makes this call throw NullPointerException.
        return this.id.hashCode();
    }

    /**
     * Every scalar field is always put, with position and duration first passed through
     * ArrayUtils.toSeconds. breakClipIds becomes a JSON array in the same order, so {"a","b"}
     * gives ["a","b"], and it is skipped when null. A JSONException is swallowed, returning the
     * keys put so far.
     */
    @NonNull
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("id", this.id);
            jSONObject.put("position", ArrayUtils.toSeconds(this.position));
            jSONObject.put("isWatched", this.isWatched);
            jSONObject.put("isEmbedded", this.isEmbedded);
            jSONObject.put("duration", ArrayUtils.toSeconds(this.duration));
            jSONObject.put("expanded", this.expanded);
            if (this.breakClipIds != null) {
                JSONArray jSONArray = new JSONArray();
                for (String str : this.breakClipIds) {
                    jSONArray.put(str);
                }
                jSONObject.put("breakClipIds", jSONArray);
            }
        } catch (JSONException e) {
        }
        return jSONObject;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // Fields 2 to 8 are written in declaration order between the header calls, and the value
        // returned by beginObjectHeader must be passed to endObjectHeader.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeLongField(parcel, 2, getPosition());
        ParcelWriter.writeStringField(parcel, 3, getId(), false);
        ParcelWriter.writeLongField(parcel, 4, getDuration());
        ParcelWriter.writeBooleanField(parcel, 5, isWatched());
        ParcelWriter.writeStringArrayField(parcel, 6, getBreakClipIds(), false);
        ParcelWriter.writeBooleanField(parcel, 7, isEmbedded());
        ParcelWriter.writeBooleanField(parcel, 8, isExpanded());
        ParcelWriter.endObjectHeader(parcel, beginObjectHeader);
    }
}
