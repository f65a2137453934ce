/*
 * Record of one ad break clip that is built from individual values, turned into a JSON object by
 * toJson and written to a Parcel by writeToParcel. The constructor is the only place customData is
 * derived: it parses the raw customDataString, so the string and the parsed object start out in
 * step. equals and hashCode both work from the same twelve values, using customDataString rather
 * than the parsed object. toJson and writeToParcel read the same fields but differ on custom data:
 * JSON gets the parsed object, and the parcel gets the string.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import cast.media.ArrayUtils;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

import app.connection.ObjectUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the information of a single ad break clip.
 */
public class AdBreakClipInfo extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<AdBreakClipInfo> CREATOR = new MediaItemCreator();

    public final String id;

    @Nullable
    public final String title;

    public final long duration;

    @Nullable
    public final String contentUrl;

    @Nullable
    public final String contentId;

    @Nullable
    public final String clickThroughUrl;
    /**
     * Parsed form of customDataString. The constructor always leaves it as a JSONObject, which is
     * empty when the string is null, empty or not valid JSON. It is not final, so later changes to
     * it do not reach customDataString, equals, hashCode or the parcel.
     */
    public JSONObject customData;

    @Nullable
    public String customDataString;

    @Nullable
    public final String contentType;

    @Nullable
    public final String posterUrl;

    /**
     * A value of -1 makes toJson leave the whenSkippable key out.
     */
    public final long whenSkippable;

    @Nullable
    public final String hlsSegmentFormat;

    @Nullable
    public final AdTagInfo vastAdsRequest;

	public AdBreakClipInfo(String inId, @Nullable String inTitle, long inDuration, @Nullable String inUrl, @Nullable String inContentId, @Nullable String inClickThroughUrl, @Nullable String inCustomData, @Nullable String inContentType, @Nullable String inPosterUrl, long inWhenSkippable, @Nullable String inHlsSegmentFormat, @Nullable AdTagInfo inVastAdsRequest) {
        // Starts as an empty object so that every branch below leaves customData non-null,
        // including the parse-failure branch.
        JSONObject jSONObject = new JSONObject();
        this.id = inId;
        this.title = inTitle;
        this.duration = inDuration;
        this.contentUrl = inUrl;
        this.contentId = inContentId;
        this.clickThroughUrl = inClickThroughUrl;
        this.customDataString = inCustomData;
        this.contentType = inContentType;
        this.posterUrl = inPosterUrl;
        this.whenSkippable = inWhenSkippable;
        this.hlsSegmentFormat = inHlsSegmentFormat;
        this.vastAdsRequest = inVastAdsRequest;
        // TextUtils.isEmpty treats both null and "" as empty, so neither is parsed and both give
        // an empty customData.
        if (!TextUtils.isEmpty(this.customDataString)) {
            try {
                jSONObject = new JSONObject(this.customDataString);
                this.customData = jSONObject;
            } catch (JSONException e) {
                // On a parse error the raw string is dropped, so equals, hashCode and
                // writeToParcel see null rather than the unparseable text. customData keeps the
                // empty object created above, because the failed constructor call never replaced
                // jSONObject.
                this.customDataString = null;
                this.customData = jSONObject;
                Log.w("AdBreakClipInfo", String.format(Locale.ROOT, "Error creating AdBreakClipInfo: %s", e.getMessage()));
            }
        } else {
            this.customData = jSONObject;
        }
    }

    @Nullable
    public String getClickThroughUrl() {
        return this.clickThroughUrl;
    }

    @Nullable
    public String getContentType() {
        return this.contentType;
    }

    @Nullable
    public String getContentUrl() {
        return this.contentUrl;
    }

    @Nullable
    public String getHlsSegmentFormat() {
        return this.hlsSegmentFormat;
    }

    public long getDuration() {
        return this.duration;
    }

    @NonNull
    public String getId() {
        return this.id;
    }

    @Nullable
    public String getPosterUrl() {
        return this.posterUrl;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdBreakClipInfo)) {
            return false;
        }
        AdBreakClipInfo other = (AdBreakClipInfo) obj;
        // Custom data is compared through customDataString, not customData, so changing the parsed
        // object after construction does not affect equality. The two long fields are compared
        // with ==.
        return ArrayUtils.areEqual(this.id, other.id) && ArrayUtils.areEqual(this.title, other.title) && this.duration == other.duration && ArrayUtils.areEqual(this.contentUrl, other.contentUrl) && ArrayUtils.areEqual(this.contentId, other.contentId) && ArrayUtils.areEqual(this.clickThroughUrl, other.clickThroughUrl) && ArrayUtils.areEqual(this.customDataString, other.customDataString) && ArrayUtils.areEqual(this.contentType, other.contentType) && ArrayUtils.areEqual(this.posterUrl, other.posterUrl) && this.whenSkippable == other.whenSkippable && ArrayUtils.areEqual(this.hlsSegmentFormat, other.hlsSegmentFormat) && ArrayUtils.areEqual(this.vastAdsRequest, other.vastAdsRequest);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the values that equals compares, so clips that are equal get equal
        // hashes.
        return ObjectUtils.hashAll(this.id, this.title, this.duration, this.contentUrl, this.contentId, this.clickThroughUrl, this.customDataString, this.contentType, this.posterUrl, this.whenSkippable, this.hlsSegmentFormat, this.vastAdsRequest);
    }

    @Nullable
    public AdTagInfo getVastAdsRequest() {
        return this.vastAdsRequest;
    }

    public long getWhenSkippable() {
        return this.whenSkippable;
    }

    /**
     * id and duration are always put. Every other key is added only when set: whenSkippable is
     * left out at -1, and the nested vastAdsRequest is written through its own toJson. Both long
     * times pass through ArrayUtils.toSeconds first. A JSONException is swallowed, so the caller
     * gets whatever keys were put before it.
     */
    @NonNull
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("id", this.id);
            jSONObject.put("duration", ArrayUtils.toSeconds(this.duration));
            if (this.whenSkippable != -1) {
                jSONObject.put("whenSkippable", ArrayUtils.toSeconds(this.whenSkippable));
            }
            if (this.contentType != null) {
                jSONObject.put("contentType", this.contentType);
            }
            if (this.contentId != null) {
                jSONObject.put("contentId", this.contentId);
            }
            if (this.title != null) {
                jSONObject.put("title", this.title);
            }
            if (this.contentUrl != null) {
                jSONObject.put("contentUrl", this.contentUrl);
            }
            if (this.clickThroughUrl != null) {
                jSONObject.put("clickThroughUrl", this.clickThroughUrl);
            }
            // Custom data goes into the JSON as the parsed object, not as the string.
            if (this.customData != null) {
                jSONObject.put("customData", this.customData);
            }
            if (this.posterUrl != null) {
                jSONObject.put("posterUrl", this.posterUrl);
            }
            if (this.hlsSegmentFormat != null) {
                jSONObject.put("hlsSegmentFormat", this.hlsSegmentFormat);
            }
            if (this.vastAdsRequest != null) {
                jSONObject.put("vastAdsRequest", this.vastAdsRequest.toJson());
            }
        } catch (JSONException e) {
        }
        return jSONObject;
    }

    @Nullable
    public String getContentId() {
        return this.contentId;
    }

    @Nullable
    public String getTitle() {
        return this.title;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Each value is written under a fixed field number, 2 to 13 in declaration order, between
        // beginObjectHeader and endObjectHeader. endObjectHeader needs the header value returned
        // here, and renumbering a field changes the written layout.
        int objectHeader = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeStringField(dest, 2, getId(), false);
        ParcelWriter.writeStringField(dest, 3, getTitle(), false);
        ParcelWriter.writeLongField(dest, 4, getDuration());
        ParcelWriter.writeStringField(dest, 5, getContentUrl(), false);
        ParcelWriter.writeStringField(dest, 6, getContentId(), false);
        ParcelWriter.writeStringField(dest, 7, getClickThroughUrl(), false);
        // Custom data goes into the parcel as customDataString, so a clip whose string failed to
        // parse in the constructor is written with null here.
        ParcelWriter.writeStringField(dest, 8, this.customDataString, false);
        ParcelWriter.writeStringField(dest, 9, getContentType(), false);
        ParcelWriter.writeStringField(dest, 10, getPosterUrl(), false);
        ParcelWriter.writeLongField(dest, 11, getWhenSkippable());
        ParcelWriter.writeStringField(dest, 12, getHlsSegmentFormat(), false);
        ParcelWriter.writeParcelableField(dest, 13, getVastAdsRequest(), flags, false);
        ParcelWriter.endObjectHeader(dest, objectHeader);
    }
}
