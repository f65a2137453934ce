package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.connection.ObjectUtils;
import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

import cast.media.ArrayUtils;
import cast.media.CastLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Snapshot of the playback position inside an ad break and its current clip. All five fields are
 * final and all of them take part in equals and hashCode.
 */
public class AdBreakClipInfo2 extends AbstractSafeParcelable {

    /**
     * Static logger for the class.
     */
    public static final CastLogger logger = new CastLogger("AdBreakStatus");

    /**
     * Creator used for parcelization.
     */
    @NonNull
    public static final Parcelable.Creator<AdBreakClipInfo2> CREATOR =
            new PlaybackStateCreator();
    public final long currentBreakTime;
    public final long currentBreakClipTime;
    @Nullable
    public final String breakId;
    @Nullable
    public final String breakClipId;
    public final long whenSkippable;

    /**
     * Constructs a new instance of ad break status.
     *
     * @param currentBreakTime     The playback position within the ad break as a whole.
     * @param currentBreakClipTime The playback position within the ad break clip.
     * @param breakId              The ID of current ad break.
     * @param breakClipId          The ID of current ad break clip.
     * @param whenSkippable        The playback position of when current ad break clip will be
     *                             skippable.
     */
    public AdBreakClipInfo2(
            long currentBreakTime, long currentBreakClipTime, @Nullable String breakId,
            @Nullable String breakClipId, long whenSkippable) {
        this.currentBreakTime = currentBreakTime;
        this.currentBreakClipTime = currentBreakClipTime;
        this.breakId = breakId;
        this.breakClipId = breakClipId;
        this.whenSkippable = whenSkippable;
    }

    /**
     * Deserializes the ad break status from the given JSON.
     *
     * @param json The JSON to deserialize.
     * @return The ad break status, or {@code null} if the JSON is missing or incomplete.
     */
    @Nullable
    public static AdBreakClipInfo2 fromJson(@Nullable JSONObject json) {
        if (json == null) {
            return null;
        }
        // Both times are required, so a missing one gives null rather than a default. The IDs and
        // whenSkippable are optional.
        if (!json.has("currentBreakTime") || !json.has("currentBreakClipTime")) {
            return null;
        }

        try {
            // getLong throws JSONException for a value that is not numeric. The catch below turns
            // that into null, so no partial status is returned.
            long newCurrentBreakTime = ArrayUtils.timeFromLong(json.getLong("currentBreakTime"));

            long newCurrentBreakClipTime =
                    ArrayUtils.timeFromLong(json.getLong("currentBreakClipTime"));

            String newBreakId = ArrayUtils.optString(json, "breakId");

            String newBreakClipId = ArrayUtils.optString(json, "breakClipId");

            // -1 stands for "not given" and skips the timeFromLong conversion, so getWhenSkippable
            // reports -1 in that case. A JSON value of -1 is treated the same as an absent key.
            long newWhenSkippable = json.optLong("whenSkippable", -1);
            if (newWhenSkippable != -1) {
                newWhenSkippable = ArrayUtils.timeFromLong(newWhenSkippable);
            }

            return new AdBreakClipInfo2(newCurrentBreakTime, newCurrentBreakClipTime,
                    newBreakId, newBreakClipId, newWhenSkippable);
        } catch (JSONException e) {
            // Any bad field drops the whole status; callers only ever see a complete instance or
            // null.
            logger.errorThrowable(e, "Error while creating an AdBreakClipInfo from JSON");
            return null;

        }
    }

    /**
     * Returns the ad break clip ID.
     *
     * @return The ad break clip ID.
     */
    @Nullable
    public String getBreakClipId() {
        return breakClipId;
    }

    /**
     * Returns the ad break ID.
     *
     * @return The ad break ID.
     */
    @Nullable
    public String getBreakId() {
        return breakId;
    }

    /**
     * Returns the current position within the ad break clip.
     *
     * @return The current position within the ad break clip.
     */
    public long getCurrentBreakClipTime() {
        return currentBreakClipTime;
    }

    /**
     * Returns the time when the ad break clip will be skippable.
     *
     * @return The time at which the ad break clip can be skipped, or {@code -1} if none was
     * given.
     */
    public long getWhenSkippable() {
        return whenSkippable;
    }

    /**
     * Returns the current position within the ad break as a whole.
     * @return The current position within the ad break.
     */
    public long getCurrentBreakTime() {
        return currentBreakTime;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdBreakClipInfo2)) {
            return false;
        }
        AdBreakClipInfo2 other = (AdBreakClipInfo2) obj;
        return currentBreakTime == other.currentBreakTime
                && currentBreakClipTime == other.currentBreakClipTime
                && ArrayUtils.areEqual(breakId, other.breakId)
                && ArrayUtils.areEqual(breakClipId, other.breakClipId)
                && whenSkippable == other.whenSkippable;
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hashAll(
                currentBreakTime,
                currentBreakClipTime,
                breakId,
                breakClipId,
                whenSkippable);
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // The numbers 2 to 6 tag each field in the parcel, so changing one changes the written
        // layout. Every field write must sit between this begin and the end call below.
        int startHeader = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeLongField(out, 2, getCurrentBreakTime());
        ParcelWriter.writeLongField(out, 3, getCurrentBreakClipTime());
        ParcelWriter.writeStringField(out, 4, getBreakId(), false);
        ParcelWriter.writeStringField(out, 5, getBreakClipId(), false);
        ParcelWriter.writeLongField(out, 6, getWhenSkippable());
        // Closes the header using the position that beginObjectHeader returned.
        ParcelWriter.endObjectHeader(out, startHeader);
    }
}
