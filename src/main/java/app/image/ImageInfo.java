/*
 * Holds an image URL with its width and height, and moves it across processes as a safe parcel or
 * builds it from a JSON object. writeToParcel and CREATOR share field ids 2 (uri), 3 (width) and 4
 * (height), and fromJson is a third way in. equals and hashCode use all three fields, so two
 * images match only when the URL and both sizes agree.
 */
package app.image;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import java.util.Locale;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;
import app.parcel.SafeParcelReader;

/**
 * A web image: its URL and, when known, its size in pixels (0 when not).
 */
public final class ImageInfo extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<ImageInfo> CREATOR = new Parcelable.Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel parcel) {
            // readObjectEnd gives the position where this object's data stops, and the loop reads
            // field headers until it reaches that position.
            int end = SafeParcelReader.readObjectEnd(parcel);
            Uri uri = null;
            int width = 0;
            int height = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2:
                        uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                        break;
                    case 3:
                        width = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 4:
                        height = SafeParcelReader.readInt(parcel, header);
                        break;
                    default:
                        // Unknown ids are skipped, so a parcel with extra fields still reads; a
                        // field that never appears keeps its default, a null uri or a size of 0.
                        SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Checks that the loop stopped exactly at end rather than reading past it.
            SafeParcelReader.checkNoOverread(parcel, end);
            return new ImageInfo(uri, width, height);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };

    @Nullable
    public final Uri uri;
    public final int width;
    public final int height;

    public ImageInfo(@Nullable Uri uri, int width, int height) {
        this.uri = uri;
        this.width = width;
        this.height = height;
    }

    /** Reads a receiver's image object: "url", and optionally "width" and "height". */
    public static ImageInfo fromJson(JSONObject json) {
        // A missing width or height falls back to 0, and a missing url still produces a Uri object
        // rather than null.
        return new ImageInfo(Uri.parse(json.optString("url", "")), json.optInt("width", 0), json.optInt("height", 0));
    }

    @Nullable
    public Uri getUri() {
        return this.uri;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (!(other instanceof ImageInfo)) {
            return false;
        }
        ImageInfo image = (ImageInfo) other;
        return this.width == image.width && this.height == image.height
                && (this.uri == null ? image.uri == null : this.uri.equals(image.uri));
    }

    @Override
    public int hashCode() {
        // Example: a null uri with width 100 and height 50 gives (0 * 31 + 100) * 31 + 50 = 3150;
        // this agrees with equals because both use the same three fields.
        return ((this.uri == null ? 0 : this.uri.hashCode()) * 31 + this.width) * 31 + this.height;
    }

    @Override
    public String toString() {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return String.format(Locale.US, "Image %dx%d %s", this.width, this.height, this.uri);
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel);
        // A null uri writes no field 2, and the reader turns the missing field back into null.
        if (this.uri != null) {
            ParcelWriter.writeParcelableField(parcel, 2, this.uri, flags, false);
        }
        ParcelWriter.writeIntField(parcel, 3, this.width);
        ParcelWriter.writeIntField(parcel, 4, this.height);
        ParcelWriter.endObjectHeader(parcel, header);
    }
}
