/*
 * Holds an ad tag URL and an ads response as two nullable strings that never change after
 * construction. Instances come from a JSON object or the constructor, and go back out as JSON
 * (null fields left out) or as a safe parcel with field ids 2 and 3. Equality and hashing use both
 * strings.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cast.media.ArrayUtils;

import app.connection.ObjectUtils;
import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class AdTagInfo extends AbstractSafeParcelable {
    
    /**
     * Android's Parcelable mechanism looks up this static CREATOR field by name to rebuild
     * instances from a parcel.
     */
    @NonNull
    public static final Parcelable.Creator<AdTagInfo> CREATOR = new StringPairCreator();

    @Nullable
    public final String adTagUrl;

    @Nullable
    public final String adsResponse;

    @Nullable
    public static AdTagInfo fromJson(@Nullable JSONObject json) {
        // A null JSON object gives a null result rather than an instance with both fields null.
        if (json == null) {
            return null;
        }
        String adTagUrl = ArrayUtils.optString(json, "adTagUrl");
        String adsResponse = ArrayUtils.optString(json, "adsResponse");
        return new AdTagInfo(adTagUrl, adsResponse);
    }
    
    public AdTagInfo(@Nullable String adTagUrl, @Nullable String adsResponse) {
        this.adTagUrl = adTagUrl;
        this.adsResponse = adsResponse;
    }

    @Nullable
    public String getAdTagUrl() {
        return this.adTagUrl;
    }

    @Nullable
    public String getAdsResponse() {
        return this.adsResponse;
    }

    @NonNull
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();

        // Keys whose value is null are left out, so the JSON carries only the fields that are set;
        // JSONObject.put throws only for a null key or a non-finite number, and neither can occur
        // with these string values.
        try {
            if (adTagUrl != null) {
                json.put("adTagUrl", this.adTagUrl);
            }

            if (adsResponse != null) {
                json.put("adsResponse", this.adsResponse);
            }
        } catch (JSONException e) {}

        return json;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof AdTagInfo)) {
            return false;
        } else {
            AdTagInfo other = (AdTagInfo) obj;
            return ArrayUtils.areEqual(adTagUrl, other.adTagUrl)
                    && ArrayUtils.areEqual(adsResponse, other.adsResponse);
        }
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hashAll(adTagUrl, adsResponse);
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // The value returned here has to be passed to endObjectHeader once both fields are
        // written; ids 2 and 3 are the parcel layout for this type.
        int header = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeStringField(out, 2, this.getAdTagUrl(), false);
        ParcelWriter.writeStringField(out, 3, this.getAdsResponse(), false);
        ParcelWriter.endObjectHeader(out, header);
    }
}
