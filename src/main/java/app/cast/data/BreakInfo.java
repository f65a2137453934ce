/*
 * Holds a cast item's metadata and moves it both ways: populateFromJson rebuilds it from a
 * receiver JSON object, and writeToParcel writes it as field ids 2 to 4 for CREATOR to read back.
 * The constructors replace a null list or bundle with an empty one, so images and values are never
 * null and are cleared and refilled in place.
 */
package app.cast.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.image.ImageInfo;
import app.json.JsonArrayUtils;
import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

/**
 * The metadata of a media item or queue section: its type, images and named values.
 */
public class BreakInfo extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<BreakInfo> CREATOR = new SessionDataCreator();

    public final List<ImageInfo> images;
    public final Bundle values;
    public int mediaType;

    public BreakInfo() {
        this(new ArrayList<>(), new Bundle(), 0);
    }

    public BreakInfo(@Nullable List images, @Nullable Bundle values, int mediaType) {
        this.images = images == null ? new ArrayList<>() : images;
        this.values = values == null ? new Bundle() : values;
        this.mediaType = mediaType;
    }

    /** Reads the receiver's metadata object: "metadataType", "images" and the other values. */
    public void populateFromJson(JSONObject json) {
        // Clearing first makes the result depend only on this JSON, with no keys left over from an
        // earlier object.
        this.images.clear();
        this.values.clear();
        this.mediaType = json.optInt("metadataType", 0);
        JSONArray images = json.optJSONArray("images");
        if (images != null) {
            JsonArrayUtils.addAll(this.images, images);
        }
        // Every top-level key is copied according to its value's type, so metadataType also lands
        // in values as an int, while images, booleans, nested objects and JSON nulls are skipped.
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            if (value instanceof String) {
                this.values.putString(key, (String) value);
            } else if (value instanceof Integer) {
                this.values.putInt(key, (Integer) value);
            } else if (value instanceof Number) {
                this.values.putDouble(key, ((Number) value).doubleValue());
            }
        }
    }

    public boolean hasImages() {
        return !this.images.isEmpty();
    }

    public List<ImageInfo> getImages() {
        return this.images;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelableListField(parcel, 2, this.images, false);
        ParcelWriter.writeBundleField(parcel, 3, this.values, false);
        ParcelWriter.writeIntField(parcel, 4, this.mediaType);
        ParcelWriter.endObjectHeader(parcel, header);
    }
}
