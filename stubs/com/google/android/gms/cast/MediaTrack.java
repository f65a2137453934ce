// Stand-in for Google Play services' Cast media track: one text, audio or video track of a media
// item.
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public here, while the Cast SDK's MediaTrack keeps them private behind getters such
 * as getId and getContentId.
 */
public class MediaTrack implements Parcelable {
    public final long id;
    public final int type;
    @Nullable
    public final String contentId;
    @Nullable
    public final String contentType;
    @Nullable
    public final String name;
    @Nullable
    public final String language;
    public final int subtype;
    @Nullable
    public final List<String> roles;
    @Nullable
    public final JSONObject customData;

    public MediaTrack(long id, int type, @Nullable String contentId, @Nullable String contentType,
            @Nullable String name, @Nullable String language, int subtype, @Nullable List<String> roles,
            @Nullable JSONObject customData) {
        this.id = id;
        this.type = type;
        this.contentId = contentId;
        this.contentType = contentType;
        this.name = name;
        this.language = language;
        this.subtype = subtype;
        this.roles = roles;
        this.customData = customData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in plain order with no field headers, unlike the Cast SDK's
        // MediaTrack, which parcels in the safe-parcel format.
        dest.writeLong(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.contentId);
        dest.writeString(this.contentType);
        dest.writeString(this.name);
        dest.writeString(this.language);
        dest.writeInt(this.subtype);
        dest.writeStringList(this.roles);
        dest.writeString(this.customData == null ? null : this.customData.toString());
    }

    public static final Parcelable.Creator<MediaTrack> CREATOR = new Parcelable.Creator<MediaTrack>() {
        @Override
        public MediaTrack createFromParcel(Parcel in) {
            long id = in.readLong();
            int type = in.readInt();
            String contentId = in.readString();
            String contentType = in.readString();
            String name = in.readString();
            String language = in.readString();
            int subtype = in.readInt();
            ArrayList<String> roles = in.createStringArrayList();
            String customData = in.readString();
            JSONObject json = null;
            if (customData != null) {
                try {
                    json = new JSONObject(customData);
                } catch (JSONException e) {
                    json = null;
                }
            }
            return new MediaTrack(id, type, contentId, contentType, name, language, subtype, roles, json);
        }

        @Override
        public MediaTrack[] newArray(int size) {
            return new MediaTrack[size];
        }
    };
}
