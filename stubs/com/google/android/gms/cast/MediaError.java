// Stand-in for Google Play services' Cast media error: the error a receiver reports for a media
// request, read from its JSON message.
package com.google.android.gms.cast;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public class MediaError {
    @Nullable
    public final String type;
    public final long detailedErrorCode;
    @Nullable
    public final Integer reason;
    @Nullable
    public final String rawReason;
    @Nullable
    public final JSONObject customData;

    public MediaError(@Nullable String type, long detailedErrorCode, @Nullable Integer reason,
            @Nullable String rawReason, @Nullable JSONObject customData) {
        this.type = type;
        this.detailedErrorCode = detailedErrorCode;
        this.reason = reason;
        this.rawReason = rawReason;
        this.customData = customData;
    }

    /** Reads an ERROR message; the type defaults to "ERROR". */
    public static MediaError fromJson(JSONObject json) {
        Integer reason = json.has("reasonCode") ? json.optInt("reasonCode") : null;
        return new MediaError(json.optString("type", "ERROR"), json.optLong("detailedErrorCode"), reason,
                json.has("reason") ? json.optString("reason") : null, json.optJSONObject("customData"));
    }
}
