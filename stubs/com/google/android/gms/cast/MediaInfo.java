// Stand-in for Google Play services' Cast media item description: content id and URL, stream
// type, duration, tracks and ad breaks, read from the receiver's JSON and carried in parcels.
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Objects;

public class MediaInfo implements Parcelable {
    public static final long UNKNOWN_DURATION = -1L;
    public static final int STREAM_TYPE_INVALID = -1;
    public static final int STREAM_TYPE_NONE = 0;
    public static final int STREAM_TYPE_BUFFERED = 1;
    public static final int STREAM_TYPE_LIVE = 2;

    @Nullable
    public String contentId;
    public int streamType;
    @Nullable
    public String contentType;
    @Nullable
    public Object metadata;
    public long streamDuration;
    @Nullable
    public List mediaTracks;
    @Nullable
    public Object textTrackStyle;
    @Nullable
    public String customData;
    @Nullable
    public List adBreaks;
    @Nullable
    public List adBreakClips;
    @Nullable
    public String entity;
    @Nullable
    public Object vmapAdsRequest;
    public long startAbsoluteTime;
    @Nullable
    public String atvEntity;
    @Nullable
    public String contentUrl;
    @Nullable
    public String contentUrlPrefix;
    @Nullable
    public String hlsSegmentFormat;
    /** The receiver's last "breakInfo" object. */
    @Nullable
    public JSONObject breakInfo;

    public MediaInfo(@Nullable String contentId, int streamType, @Nullable String contentType, @Nullable Object metadata,
            long streamDuration, @Nullable List mediaTracks, @Nullable Object textTrackStyle, @Nullable String customData,
            @Nullable List adBreaks, @Nullable List adBreakClips, @Nullable String entity, @Nullable Object vmapAdsRequest,
            long startAbsoluteTime, @Nullable String atvEntity, @Nullable String contentUrl,
            @Nullable String contentUrlPrefix, @Nullable String hlsSegmentFormat) {
        this.contentId = contentId;
        this.streamType = streamType;
        this.contentType = contentType;
        this.metadata = metadata;
        this.streamDuration = streamDuration;
        this.mediaTracks = mediaTracks;
        this.textTrackStyle = textTrackStyle;
        this.customData = customData;
        this.adBreaks = adBreaks;
        this.adBreakClips = adBreakClips;
        this.entity = entity;
        this.vmapAdsRequest = vmapAdsRequest;
        this.startAbsoluteTime = startAbsoluteTime;
        this.atvEntity = atvEntity;
        this.contentUrl = contentUrl;
        this.contentUrlPrefix = contentUrlPrefix;
        this.hlsSegmentFormat = hlsSegmentFormat;
    }

    /** Reads the receiver's "media" object; the duration there is in seconds. */
    public MediaInfo(JSONObject json) throws JSONException {
        // Only ids, URL, types, entity, start time, duration, custom data and break info are read;
        // metadata, tracks, text track style, ad breaks and clips stay null here, whereas Google
        // Play services' MediaInfo parses them from the same object.
        this(json.optString("contentId", null), STREAM_TYPE_INVALID, json.optString("contentType", null), null,
                UNKNOWN_DURATION, null, null, null, null, null, json.optString("entity", null), null,
                json.has("startAbsoluteTime") ? (long) (json.getDouble("startAbsoluteTime") * 1000) : -1L,
                null, json.optString("contentUrl", null), null, json.optString("hlsSegmentFormat", null));
        String type = json.optString("streamType", "NONE");
        this.streamType = "NONE".equals(type) ? STREAM_TYPE_NONE
                : "BUFFERED".equals(type) ? STREAM_TYPE_BUFFERED
                : "LIVE".equals(type) ? STREAM_TYPE_LIVE : STREAM_TYPE_INVALID;
        if (json.has("duration") && !json.isNull("duration")) {
            double seconds = json.optDouble("duration", 0);
            if (!Double.isNaN(seconds) && !Double.isInfinite(seconds)) {
                this.streamDuration = (long) (seconds * 1000);
            }
        }
        JSONObject data = json.optJSONObject("customData");
        this.customData = data == null ? null : data.toString();
        if (json.has("breakInfo")) {
            this.breakInfo = json.getJSONObject("breakInfo");
        }
    }

    /** The receiver's "media" object; the duration goes out in seconds. */
    public JSONObject toJson() {
        // Metadata, tracks, text track style and ad breaks are not written here, unlike Google
        // Play services' MediaInfo, so a round trip through JSON drops them.
        JSONObject json = new JSONObject();
        try {
            json.put("contentId", this.contentId);
            json.putOpt("contentUrl", this.contentUrl);
            json.put("streamType", this.streamType == STREAM_TYPE_NONE ? "NONE"
                    : this.streamType == STREAM_TYPE_BUFFERED ? "BUFFERED"
                    : this.streamType == STREAM_TYPE_LIVE ? "LIVE" : "INVALID");
            json.putOpt("contentType", this.contentType);
            if (this.streamDuration != UNKNOWN_DURATION) {
                json.put("duration", this.streamDuration / 1000.0);
            }
            json.putOpt("entity", this.entity);
            json.putOpt("hlsSegmentFormat", this.hlsSegmentFormat);
            if (this.customData != null) {
                json.put("customData", new JSONObject(this.customData));
            }
            if (this.startAbsoluteTime != -1L) {
                json.put("startAbsoluteTime", this.startAbsoluteTime / 1000.0);
            }
        } catch (JSONException e) {
            // Whatever was written before the failure is returned.
        }
        return json;
    }

    public int getStreamType() {
        return this.streamType;
    }

    public long getStreamDuration() {
        return this.streamDuration;
    }

    /** Keeps the "breakInfo" object of a status update. */
    public void updateBreakInfo(JSONObject breakInfo) {
        this.breakInfo = breakInfo;
    }

    public Writer getWriter() {
        return new Writer();
    }

    /** Changes the item in place. */
    public class Writer {
        public void setAdBreaks(@Nullable List adBreaks) {
            MediaInfo.this.adBreaks = adBreaks;
        }
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaInfo)) {
            return false;
        }
        MediaInfo info = (MediaInfo) other;
        return TextUtils.equals(this.contentId, info.contentId) && this.streamType == info.streamType
                && TextUtils.equals(this.contentType, info.contentType) && this.streamDuration == info.streamDuration
                && TextUtils.equals(this.customData, info.customData) && TextUtils.equals(this.entity, info.entity)
                && TextUtils.equals(this.contentUrl, info.contentUrl)
                && Objects.equals(this.mediaTracks, info.mediaTracks) && Objects.equals(this.adBreaks, info.adBreaks);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.contentId, this.streamType, this.contentType, this.streamDuration, this.contentUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Plain values go out in fixed order, without the safe-parcel field ids that Google Play
     * services' MediaInfo writes, so only this CREATOR, reading the same order, can read them
     * back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contentId);
        dest.writeInt(this.streamType);
        dest.writeString(this.contentType);
        dest.writeValue(this.metadata);
        dest.writeLong(this.streamDuration);
        dest.writeList(this.mediaTracks);
        dest.writeValue(this.textTrackStyle);
        dest.writeString(this.customData);
        dest.writeList(this.adBreaks);
        dest.writeList(this.adBreakClips);
        dest.writeString(this.entity);
        dest.writeValue(this.vmapAdsRequest);
        dest.writeLong(this.startAbsoluteTime);
        dest.writeString(this.atvEntity);
        dest.writeString(this.contentUrl);
        dest.writeString(this.contentUrlPrefix);
        dest.writeString(this.hlsSegmentFormat);
    }

    public static final Parcelable.Creator<MediaInfo> CREATOR = new Parcelable.Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel in) {
            ClassLoader loader = MediaInfo.class.getClassLoader();
            return new MediaInfo(in.readString(), in.readInt(), in.readString(), in.readValue(loader), in.readLong(),
                    in.readArrayList(loader), in.readValue(loader), in.readString(), in.readArrayList(loader),
                    in.readArrayList(loader), in.readString(), in.readValue(loader), in.readLong(), in.readString(),
                    in.readString(), in.readString(), in.readString());
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };
}
