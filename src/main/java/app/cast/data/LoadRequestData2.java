package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.connection.ObjectUtils;
import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

import app.json.JsonEquality;

import org.json.JSONObject;

/**
 * Parcelable pairing a media load request with optional custom JSON; either part may be null.
 */
public class LoadRequestData2 extends AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<LoadRequestData2> CREATOR = new ParcelableWrapperCreator();

    @Nullable
    public final MediaLoadRequestData loadRequestData;
    @Nullable
    public final JSONObject customData;
    @Nullable
    public String customDataJson;

    public LoadRequestData2(@Nullable MediaLoadRequestData loadRequestData, @Nullable JSONObject customData) {
        this.loadRequestData = loadRequestData;
        this.customData = customData;
    }

    /** Creates a {@link LoadRequestData2} from its JSON representation. */
    @NonNull
    public static LoadRequestData2 fromJson(@NonNull JSONObject json) {
        MediaLoadRequestData mediaLoadRequestData = null;
        // optJSONObject yields null for a missing key or a non-object value, so either field may
        // come out null.
        JSONObject loadRequestDataJson = json.optJSONObject("loadRequestData");
        if (loadRequestDataJson != null) {
            mediaLoadRequestData = MediaLoadRequestData.fromJson(loadRequestDataJson);
        }
        JSONObject customData = json.optJSONObject("customData");
        return new LoadRequestData2(mediaLoadRequestData, customData);
    }

    /** Returns the media load request data held in this {@link LoadRequestData2}. */
    @Nullable
    public MediaLoadRequestData getLoadRequestData() {
        return loadRequestData;
    }

    /**
     * Compares this {@link LoadRequestData2} with the specified object for structural
     * equality.
     */
    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LoadRequestData2)) {
            return false;
        }

        LoadRequestData2 other = (LoadRequestData2) object;

        // JSON is compared by content through JsonEquality, since JSONObject does not override
        // equals.
        if (!JsonEquality.areEqual(this.customData, other.customData)) {
            return false;
        }

        return ObjectUtils.areObjectsEqual(loadRequestData, other.loadRequestData);
    }

    /** Returns a hash code value for the equality comparison of this {@link LoadRequestData2}. */
    @Override
    public int hashCode() {
        // customData counts only as present or absent, since equals compares its JSON by content.
        return ObjectUtils.hashAll(loadRequestData, customData != null);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Refreshed on every write so the parcel carries the current customData.
        customDataJson = (customData == null) ? null : customData.toString();
        int start = ParcelWriter.beginObjectHeader(dest);
        // Field ids 2 and 3 are the wire contract and must match the reading creator.
        ParcelWriter.writeParcelableField(dest, 2, getLoadRequestData(), flags, false);
        ParcelWriter.writeStringField(dest, 3, customDataJson, false);
        ParcelWriter.endObjectHeader(dest, start);
    }

    /** An {@link LoadRequestData2.Builder} for {@link LoadRequestData2}. */
    public static class Builder {

        @Nullable
        public MediaLoadRequestData loadRequestData;
        @Nullable
        public JSONObject customData;

        /** Creates a new {@link LoadRequestData2.Builder} instance. */
        public Builder() {}

        /**
         * Sets the media load request data for the {@link LoadRequestData2} that will be
         * built.
         */
        @NonNull
        public Builder setLoadRequestData(@Nullable MediaLoadRequestData loadRequestData) {
            this.loadRequestData = loadRequestData;
            return this;
        }

        /**
         * Builds a {@link LoadRequestData2} instance with the values that were recently
         * set.
         */
        @NonNull
        public LoadRequestData2 build() {
            return new LoadRequestData2(loadRequestData, customData);
        }
    }
}
