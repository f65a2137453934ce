package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cast.media.CastLogger;

import app.connection.ObjectUtils;
import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Video stream info: width, height and HDR type.
 */
public final class VideoInfo extends AbstractSafeParcelable {
    
    @NonNull
    public static final Parcelable.Creator<VideoInfo> CREATOR = new TripletCreator();
    
    /**
     * Used only by fromJson, to log unknown HDR strings and JSON errors.
     */
    public static final CastLogger LOG = new CastLogger("VideoInfo");

    public int width;

    public int height;

    public int hdrType;

    public VideoInfo(int width, int height, int hdrType) {
        this.width = width;
        this.height = height;
        this.hdrType = hdrType;
    }

    @Nullable
    public static VideoInfo fromJson(@Nullable JSONObject json) {
        // A null JSON object gives null rather than a default instance.
        if (json == null) {
            return null;
        } else {
            int typeIndex;
            try {
                int hdrType = 3;
                // getString throws when hdrType is missing, so a JSON object without it yields
                // null from the catch below, not an instance with code 0.
                String string = json.getString("hdrType");
                // The hash code picks a candidate and equals confirms it; a string whose hash
                // matches but whose text differs falls back to index -1, as any unlisted string
                // does.
                switch(string.hashCode()) {
                    case 3218:
                        if (string.equals("dv")) {
                            typeIndex = 0;
                            break;
                        }

                        typeIndex = -1;
                        break;
                    case 103158:
                        if (string.equals("hdr")) {
                            typeIndex = 2;
                            break;
                        }

                        typeIndex = -1;
                        break;
                    case 113729:
                        if (string.equals("sdr")) {
                            typeIndex = 3;
                            break;
                        }

                        typeIndex = -1;
                        break;
                    case 99136405:
                        if (string.equals("hdr10")) {
                            typeIndex = 1;
                            break;
                        }

                        typeIndex = -1;
                        break;
                    default:
                        typeIndex = -1;
                }

                // Maps the index to the stored code; for example "hdr10" gives index 1 and then
                // code 2, while an unlisted string such as "hlg" is logged and gets code 0.
                switch(typeIndex) {
                    case 0:
                        hdrType = 3;
                        break;
                    case 1:
                        hdrType = 2;
                        break;
                    case 2:
                        hdrType = 4;
                        break;
                    case 3:
                        hdrType = 1;
                        break;
                    default:
                        LOG.debug("Unknown HDR type: %s", new Object[]{string});
                        hdrType = 0;
                }

                // getInt throws when width or height is missing or not numeric, which also sends
                // control to the catch and gives null.
                return new VideoInfo(json.getInt("width"), json.getInt("height"), hdrType);
            } catch (JSONException e) {
                LOG.debugThrowable(e, "Error while creating a VideoInfo instance from JSON",
                        new Object[0]);
                return null;
            }
        }
    }

    /**
     * Returns the HDR type code: 1 sdr, 2 hdr10, 3 dv, 4 hdr, 0 for an unrecognized value.
     */
    public int getHdrType() {
        return this.hdrType;
    }

    /**
     * Returns the height of the video.
     */
    public int getHeight() {
        return this.height;
    }

    /**
     * Returns the width of the video.
     */
    public int getWidth() {
        return this.width;
    }

    /**
     * Returns whether this {@code VideoInfo} is equivalent to another {@code VideoInfo}.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof VideoInfo)) {
            return false;
        } else {
            VideoInfo other = (VideoInfo) obj;
            // Compares all three fields through the other object's getters.
            return this.height == other.getHeight()
                    && this.width == other.getWidth()
                    && this.hdrType == other.getHdrType();
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return ObjectUtils.hashAll(this.height, this.width, this.hdrType);
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel);
        // Field ids 2, 3 and 4 carry width, height and HDR code; they are the parcel layout for
        // this type.
        ParcelWriter.writeIntField(parcel, 2, this.getWidth());
        ParcelWriter.writeIntField(parcel, 3, this.getHeight());
        ParcelWriter.writeIntField(parcel, 4, this.getHdrType());
        ParcelWriter.endObjectHeader(parcel, header);
    }
}
