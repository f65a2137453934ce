/*
 * Holds the seekable window of a live stream as start and end times, plus flags for a moving
 * window and for a finished live stream. A range can be parsed from JSON by fromJson or built
 * directly. It is written to a parcel through ParcelWriter, and reading it back goes through its
 * CREATOR. Equality and hashing both use all four fields.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cast.media.ArrayUtils;
import cast.media.CastLogger;

import app.connection.ObjectUtils;
import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveSeekableRange extends AbstractSafeParcelable {
    public static final CastLogger LOGGER = new CastLogger("MediaLiveSeekableRange");
    @NonNull
    public static final Parcelable.Creator<LiveSeekableRange> CREATOR = new TimingCreator();
    public final boolean isLiveDone;
    public final boolean isMovingWindow;
    public final long start;
    public final long end;

    /**
     * Negative times are clamped to zero. For example, (-500, 3000, true, false) stores start 0
     * and end 3000. The constructor does not check that start is no greater than end.
     */
    public LiveSeekableRange(long start, long end, boolean isMovingWindow, boolean isLiveDone) {
        this.start = Math.max(start, 0L);
        this.end = Math.max(end, 0L);
        this.isMovingWindow = isMovingWindow;
        this.isLiveDone = isLiveDone;
    }

    @Nullable
    public static LiveSeekableRange fromJson(@Nullable JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        if (!jsonObject.has("start") || !jsonObject.has("end")) {
            return null;
        }
        try {
            long start = ArrayUtils.secondsToMillis(jsonObject.getDouble("start"));
            double end = jsonObject.getDouble("end");
            boolean isMovingWindow2 = jsonObject.optBoolean("isMovingWindow");
            boolean isLiveDone2 = jsonObject.optBoolean("isLiveDone");
            return new LiveSeekableRange(start, ArrayUtils.secondsToMillis(end), isMovingWindow2, isLiveDone2);
        } catch (JSONException unused) {
            LOGGER.error("Ignoring Malformed MediaLiveSeekableRange: ".concat(jsonObject.toString()));
            return null;
        }
    }

    public long getEnd() {
        return this.end;
    }

    public long getStart() {
        return this.start;
    }

    public boolean isLiveDone2() {
        return this.isLiveDone;
    }

    public boolean isMovingWindow2() {
        return this.isMovingWindow;
    }

    /**
     * Compares every field, so two ranges that differ only in isLiveDone are unequal.
     */
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveSeekableRange)) {
            return false;
        }
        LiveSeekableRange range = (LiveSeekableRange) obj;
        return this.start == range.start && this.end == range.end && this.isMovingWindow == range.isMovingWindow && this.isLiveDone == range.isLiveDone;
    }

    /**
     * Hashes the same four fields that equals compares, which keeps equal ranges hashing equally.
     */
    public int hashCode() {
        return ObjectUtils.hashAll(this.start, this.end, this.isMovingWindow, this.isLiveDone);
    }

    /**
     * Writes start, end, isMovingWindow and isLiveDone as field ids 2 through 5 between the begin
     * and end header calls. The reading side matches on these ids, so they must not be renumbered.
     */
    public void writeToParcel(@NonNull Parcel out, int i) {
        int header = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeLongField(out, 2, getStart());
        ParcelWriter.writeLongField(out, 3, getEnd());
        ParcelWriter.writeBooleanField(out, 4, isMovingWindow2());
        ParcelWriter.writeBooleanField(out, 5, isLiveDone2());
        ParcelWriter.endObjectHeader(out, header);
    }
}
