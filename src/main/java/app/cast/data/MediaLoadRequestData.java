package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.cast.MediaInfo;

import java.util.Arrays;

import app.json.JsonEquality;
import app.connection.ObjectUtils;
import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

import cast.media.ArrayUtils;
import cast.media.CastLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request to load a single media item or a queue. Most fields are final; only serializedCustomData
 * and requestId can change after construction.
 */
public class MediaLoadRequestData extends AbstractSafeParcelable {

    /**
     * Used to enable logging functionality for the class
     */
    public static final CastLogger logger = new CastLogger("MediaLoadRequestData");

    @NonNull
    public static final Parcelable.Creator<MediaLoadRequestData> CREATOR =
            new MediaLoadRequestCreator();

    /**
     * Only writeToParcel sets this, from customData. Until the first write it stays null even when
     * customData is present.
     */
    @Nullable public String serializedCustomData;
    @Nullable
    public final MediaInfo mediaInfo;
    @Nullable
    public final PlayQueue queueData;
    @Nullable
    public final Boolean autoplay;
    public final long currentTime;
    public final double playbackRate;
    @Nullable
    public final long[] activeTrackIds;
    @Nullable public final JSONObject customData;
    @Nullable
    public final String credentials;
    @Nullable
    public final String credentialsType;
    @Nullable
    public final String atvCredentials;
    @Nullable
    public final String atvCredentialsType;
    public long requestId;

    public MediaLoadRequestData(@Nullable MediaInfo mediaInfo, @Nullable PlayQueue queueData,
                @Nullable Boolean autoplay, long currentTime, double playbackRate,
                @Nullable long[] activeTrackIds, @Nullable JSONObject customData,
                @Nullable String credentials, @Nullable String credentialsType,
                @Nullable String atvCredentials, @Nullable String atvCredentialsType,
                long requestId) {
        this.mediaInfo = mediaInfo;
        this.queueData = queueData;
        this.autoplay = autoplay;
        this.currentTime = currentTime;
        this.playbackRate = playbackRate;
        this.activeTrackIds = activeTrackIds;
        this.customData = customData;
        this.credentials = credentials;
        this.credentialsType = credentialsType;
        this.atvCredentials = atvCredentials;
        this.atvCredentialsType = atvCredentialsType;
        this.requestId = requestId;
    }

    public MediaLoadRequestData(@Nullable MediaInfo mediaInfo, @Nullable PlayQueue queueData,
                                @Nullable Boolean autoplay, long currentTime, double playbackRate,
                                @Nullable long[] activeTrackIds, @Nullable String customData,
                                @Nullable String credentials, @Nullable String credentialsType,
                                @Nullable String atvCredentials, @Nullable String atvCredentialsType,
                                long requestId) {

        this(mediaInfo, queueData, autoplay, currentTime, playbackRate, activeTrackIds,
                ArrayUtils.toJsonObject(customData),
                credentials, credentialsType, atvCredentials, atvCredentialsType, requestId);
    }

    /**
     * Delegating constructor used by the builder; the last parameter only tells it apart.
     */
    public MediaLoadRequestData(MediaInfo mediaInfo, PlayQueue queueData, Boolean autoplay, long currentTime, double playbackRate, long[] activeTrackIds, JSONObject customData, String credentials, String credentialsType, String atvCredentials, String atvCredentialsType, long requestId, CastConstants marker) {
        // The marker is never read, so build() passes null for it.
        this(mediaInfo, queueData, autoplay, currentTime, playbackRate, activeTrackIds, customData,
                credentials, credentialsType, atvCredentials, atvCredentialsType, requestId);
    }

    /**
     * Deserializes the media load request data from the given JSON.
     *
     * @param json The JSON to deserialize.
     */
    @NonNull
    public static MediaLoadRequestData fromJson(@NonNull JSONObject json) {
        // Keys that are absent keep the builder defaults: currentTime UNKNOWN_DURATION, rate 1,
        // requestId 0. The exception is autoplay, which is set to null below instead of keeping
        // the builder's true.
        MediaLoadRequestData.Builder builder = new MediaLoadRequestData.Builder();
        // Parsing stops at the first JSONException and keeps what was set before it. For example,
        // a non-boolean "autoplay" leaves the media and queue set, while autoplay stays true and
        // time, rate, credentials, track IDs and custom data keep their defaults.
        try {
            if (json.has("media")) {
                builder.setMediaInfo(new MediaInfo(json.getJSONObject("media")));
            }

            if (json.has("queueData")) {
                PlayQueue.Builder queueBuilder = new PlayQueue.Builder();
                queueBuilder.parseJson(json.getJSONObject("queueData"));
                builder.setQueueData(queueBuilder.build());
            }

            if (json.has("autoplay")) {
                builder.setAutoplay(json.getBoolean("autoplay"));
            } else {
                // An absent key is passed on as null, unlike Builder's default of true, so the
                // receiver can tell "not sent" apart from "true".
                builder.setAutoplay(null);
            }

            if (json.has("currentTime")) {
                // The JSON holds the time as a double, which is converted here. A missing key
                // means start at the default position.
                builder.setCurrentTime(
                        ArrayUtils.timeFromDouble(json.getDouble("currentTime")));
            } else {
                builder.setCurrentTime(MediaInfo.UNKNOWN_DURATION);
            }

            // optDouble gives 1 when the key is absent or not a number. setPlaybackRate throws
            // IllegalArgumentException outside 0.5 to 2.0. That is not a JSONException, so a rate
            // such as 3 makes fromJson throw instead of returning a request.
            builder.setPlaybackRate(json.optDouble("playbackRate", 1));
            builder.setCredentials(ArrayUtils.optString(json, "credentials"));
            builder.setCredentialsType(ArrayUtils.optString(json, "credentialsType"));
            builder.setAtvCredentials(ArrayUtils.optString(json, "atvCredentials"));
            builder.setAtvCredentialsType(ArrayUtils.optString(json, "atvCredentialsType"));
            // An absent or non-numeric requestId becomes 0.
            builder.setRequestId(json.optLong("requestId"));

            // A missing key or a value that is not an array leaves activeTrackIds null. An empty
            // array gives a zero-length array, which Arrays.equals in equals treats as different
            // from null.
            JSONArray jsonArray = json.optJSONArray("activeTrackIds");
            if (jsonArray != null) {
                long[] activeTrackIds = new long[jsonArray.length()];
                for (int index = 0; index < jsonArray.length(); ++index) {
                    // A non-numeric element throws here, before setActiveTrackIds runs. The partly
                    // filled array is discarded, and customData below is never read.
                    activeTrackIds[index] = jsonArray.getLong(index);
                }
                builder.setActiveTrackIds(activeTrackIds);
            }

            // An absent key or a non-object value gives null custom data.
            builder.setCustomData(json.optJSONObject("customData"));
        } catch (JSONException e) {
            // Build from whatever was parsed before the error.
        }

        return builder.build();
    }

    /**
     * Returns the track IDs for the tracks that should be played out at session start.
     *
     * @return The active track IDs, or {@code null} if none were set.
     */
    @Nullable
    public long[] getActiveTrackIds() {
        return activeTrackIds;
    }

    /**
     * Returns if playback should start immediately after loading a media.
     *
     * @return The autoplay flag, or {@code null} if it was not set.
     */
    @Nullable
    public Boolean getAutoplay() {
        return autoplay;
    }

    /**
     * Returns the credentials type.
     */
    @Nullable
    public String getCredentialsType() {
        return credentialsType;
    }

    /**
     * Returns the credentials.
     */
    @Nullable
    public String getCredentials() {
        return credentials;
    }

    /**
     * Returns the starting time.
     *
     * @return The starting time, or {@link MediaInfo#UNKNOWN_DURATION} to use the
     * default.
     */
    public long getCurrentTime() {
        return currentTime;
    }

    /**
     * Returns the {@link MediaInfo} object containing the metadata and content location.
     *
     * @return The {@link MediaInfo} object, or {@code null} if none was set.
     */
    @Nullable
    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    /**
     * Returns the request ID.
     *
     * @return The request ID.
     */
    public long getRequestId() {
        return requestId;
    }

    /**
     * Returns the playback rate. The default is 1.0.
     *
     * @return The playback rate.
     */
    public double getPlaybackRate() {
        return playbackRate;
    }

    /**
     * Returns the PlayQueue with the media items to be loaded in the queue.
     *
     * @return {@code PlayQueue} with the media items to be loaded in the queue, or {@code null}.
     */
    @Nullable
    public PlayQueue getQueueData() {
        return queueData;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaLoadRequestData)) {
            return false;
        }

        MediaLoadRequestData other = (MediaLoadRequestData) obj;
        // customData goes through JsonEquality because JSONObject keeps Object's identity
        // equality. activeTrackIds are compared by content.
        return JsonEquality.areEqual(customData, other.customData)
                && ObjectUtils.areObjectsEqual(mediaInfo, other.mediaInfo)
                && ObjectUtils.areObjectsEqual(queueData, other.queueData)
                && ObjectUtils.areObjectsEqual(autoplay, other.autoplay)
                && currentTime == other.currentTime
                && playbackRate == other.playbackRate
                && Arrays.equals(activeTrackIds, other.activeTrackIds)
                && ObjectUtils.areObjectsEqual(credentials, other.credentials)
                && ObjectUtils.areObjectsEqual(credentialsType, other.credentialsType)
                && ObjectUtils.areObjectsEqual(atvCredentials, other.atvCredentials)
                && ObjectUtils.areObjectsEqual(atvCredentialsType, other.atvCredentialsType)
                && requestId == other.requestId;
    }

    @Override
    public int hashCode() {
        // customData counts only as present or absent, since equals compares its JSON by content
        // and JSONObject's own hashCode is identity based.
        return ObjectUtils.hashAll(
                mediaInfo,
                queueData,
                autoplay,
                currentTime,
                playbackRate,
                Arrays.hashCode(activeTrackIds),
                customData != null,
                credentials,
                credentialsType,
                atvCredentials,
                atvCredentialsType,
                requestId);
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // The string is taken at each write, so changes made to the JSONObject after construction
        // still reach the parcel.
        serializedCustomData = customData == null ? null : customData.toString();
        int startHeader = ParcelWriter.beginObjectHeader(out);
        // Field numbers 2 to 13 fix the parcel layout. Fields 11 and 12 are written from the
        // fields directly because they have no getters.
        ParcelWriter.writeParcelableField(out, 2, getMediaInfo(), flags, false);
        ParcelWriter.writeParcelableField(out, 3, getQueueData(), flags, false);
        ParcelWriter.writeBooleanObjectField(out, 4, getAutoplay(), false);
        ParcelWriter.writeLongField(out, 5, getCurrentTime());
        ParcelWriter.writeDoubleField(out, 6, getPlaybackRate());
        ParcelWriter.writeLongArrayField(out, 7, getActiveTrackIds(), false);
        ParcelWriter.writeStringField(out, 8, serializedCustomData, false);
        ParcelWriter.writeStringField(out, 9, getCredentials(), false);
        ParcelWriter.writeStringField(out, 10, getCredentialsType(), false);
        ParcelWriter.writeStringField(out, 11, atvCredentials, false);
        ParcelWriter.writeStringField(out, 12, atvCredentialsType, false);
        ParcelWriter.writeLongField(out, 13, getRequestId());
        ParcelWriter.endObjectHeader(out, startHeader);
    }

    /**
     * Builder for constructing a MediaLoadRequestData.
     */
    public static class Builder {
        @Nullable public MediaInfo mediaInfo;
        @Nullable public String credentials;
        @Nullable public PlayQueue queueData;
        @Nullable public JSONObject customData;
        @Nullable public long[] activeTrackIds;
        public long requestId;
        @Nullable public String credentialsType;
        @Nullable public String atvCredentials;
        @Nullable public String atvCredentialsType;
        /**
         * true is the default only for requests built directly; fromJson replaces it with null
         * when the key is absent.
         */
        @Nullable public Boolean autoplay = true;
        public long currentTime = MediaInfo.UNKNOWN_DURATION;
        public double playbackRate = 1;

        /**
         * Constructs a new Builder for the MediaLoadRequestData.
         */
        public Builder() {
        }

        /**
         * Sets the custom JSONObject data, or {@code null} if unused.
         *
         * @param customData The custom JSONObject data, or {@code null} if unused.
         * @return This Builder.
         */
        @NonNull
        public MediaLoadRequestData.Builder setCustomData(@Nullable JSONObject customData) {
            this.customData = customData;
            return this;
        }

        /**
         * Builds a new MediaLoadRequestData instance.
         *
         * @return The built MediaLoadRequestData.
         */
        @NonNull
        public MediaLoadRequestData build() {
            // The trailing null selects the marker constructor. Its value is never used.
            return new MediaLoadRequestData(
                    mediaInfo,
                    queueData,
                    autoplay,
                    currentTime,
                    playbackRate,
                    activeTrackIds,
                    customData,
                    credentials,
                    credentialsType,
                    atvCredentials,
                    atvCredentialsType,
                    requestId,
                    null);
        }

        /**
         * Sets the track IDs for the tracks that should be played out at session start.
         *
         * @param activeTrackIds The track IDs to enable at session start, or {@code null}.
         * <p>The default value is {@code null}.</p>
         *
         * @return This Builder.
         */
        @NonNull
        public MediaLoadRequestData.Builder setActiveTrackIds(
                @Nullable long[] activeTrackIds) {
            this.activeTrackIds = activeTrackIds;
            return this;
        }

        /**
         * Sets the ATV credentials.
         *
         * @param atvCredentials The ATV credentials.
         * @return This Builder.
         */
        @NonNull
        public MediaLoadRequestData.Builder setAtvCredentials(
                @Nullable String atvCredentials) {
            this.atvCredentials = atvCredentials;
            return this;
        }

        /**
         * Sets the ATV credentials type.
         *
         * @param atvCredentialsType The ATV credentials type.
         * @return This Builder.
         */
        @NonNull
        public MediaLoadRequestData.Builder setAtvCredentialsType(
                @Nullable String atvCredentialsType) {
            this.atvCredentialsType = atvCredentialsType;
            return this;
        }

        /**
         * Sets the credentials.
         *
         * @param credentials The credentials.
         * @return This Builder.
         */
        @NonNull
        public MediaLoadRequestData.Builder setCredentials(@Nullable String credentials) {
            this.credentials = credentials;
            return this;
        }

        /**
         * Sets if playback should start immediately after loading a media.
         *
         * @param autoplay The autoplay flag, or {@code null} to leave it unset.
         * <p>The default value is {@code true}.</p>
         *
         * @return This Builder.
         */
        @NonNull
        public MediaLoadRequestData.Builder setAutoplay(@Nullable Boolean autoplay) {
            this.autoplay = autoplay;
            return this;
        }

        /**
         * Sets the credentials type.
         *
         * @param credentialsType The credentials type.
         * @return This Builder.
         */
        @NonNull
        public MediaLoadRequestData.Builder setCredentialsType(@Nullable String credentialsType) {
            this.credentialsType = credentialsType;
            return this;
        }

        /**
         * Sets the current time from where playback should start.
         *
         * @param currentTime The current time from where playback should start, or
         * {@link MediaInfo#UNKNOWN_DURATION} to start at the default position.
         * <p>The default value is {@link MediaInfo#UNKNOWN_DURATION} to start at the default
         * position.</p>
         * @return This Builder.
         */
        @NonNull
        public MediaLoadRequestData.Builder setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
            return this;
        }

        /**
         * Sets the MediaInfo for the MediaLoadRequestData.
         *
         * @param mediaInfo The MediaInfo.
         * @return This Builder.
         */
        @NonNull
        public MediaLoadRequestData.Builder setMediaInfo(@Nullable MediaInfo mediaInfo) {
            this.mediaInfo = mediaInfo;
            return this;
        }

        /**
         * Sets the playback rate. The value must be between 0.5 and 2.0.
         * @param playbackRate The playback rate. The value must be between 0.5 and 2.0.
         * <p>The default value is 1.</p>
         *
         * @return This Builder.
         */
        @NonNull
        public MediaLoadRequestData.Builder setPlaybackRate(double playbackRate) {
            // Both bounds are inclusive, so 0.5 and 2.0 pass. Double.compare orders NaN above
            // every number, so NaN is rejected as too large.
            if (Double.compare(playbackRate, 2.0) > 0
                    || Double.compare(playbackRate, 0.5) < 0) {
                throw new IllegalArgumentException("playbackRate must be between "
                        + "PLAYBACK_RATE_MIN and PLAYBACK_RATE_MAX");
            }
            this.playbackRate = playbackRate;
            return this;
        }

        /**
         * Sets the PlayQueue for loading a queue.
         *
         * @param queueData The PlayQueue.
         * @return This Builder.
         */
        @NonNull
        public MediaLoadRequestData.Builder setQueueData(@Nullable PlayQueue queueData) {
            this.queueData = queueData;
            return this;
        }

        /**
         * Sets the request ID.
         */
        @NonNull
        public final MediaLoadRequestData.Builder setRequestId(long requestId) {
            this.requestId = requestId;
            return this;
        }
    }
}
