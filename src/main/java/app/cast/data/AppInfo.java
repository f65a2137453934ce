/*
 * Holds a cast application's identity (id, name, namespaces, sender app identifier and launch URI,
 * icon URL and type) and writes it as a safe-parcel object with numbered fields 2 through 9.
 * Callers read values through the getters. equals and hashCode compare the stored fields, and
 * writeToParcel places every field write between a begin-header and an end-header call.
 */
package app.cast.data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cast.media.ArrayUtils;

import app.image.ImageInfo;

import app.connection.ObjectUtils;
import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

public class AppInfo extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<AppInfo> CREATOR = new MediaMetadataCreator();

    public String applicationId;
    public String name;
    /**
     * Raw list that getNamespaces and writeToParcel need to be non-null, because
     * Collections.unmodifiableList rejects null; toString copes with null by reporting a count of
     * 0.
     */
    public List namespaces;
    public String senderAppIdentifier;
    public Uri senderAppLaunchUrl;
    @Nullable
    public String iconUrl;
    @Nullable
    public String type;

    /**
     * Starts namespaces as an empty list so getNamespaces works at once; every other field stays
     * null.
     */
    public AppInfo() {
        this.namespaces = new ArrayList<>();
    }

    /**
     * The images argument is never stored, and getImages always returns null. The namespaces list
     * is kept by reference, so later changes to the caller's list show through getNamespaces.
     */
    public AppInfo(String applicationId, String name, @Nullable List images, List namespaces, String senderAppIdentifier, Uri senderAppLaunchUrl, @Nullable String iconUrl, @Nullable String type) {
        this.applicationId = applicationId;
        this.name = name;
        this.namespaces = namespaces;
        this.senderAppIdentifier = senderAppIdentifier;
        this.senderAppLaunchUrl = senderAppLaunchUrl;
        this.iconUrl = iconUrl;
        this.type = type;
    }

    @NonNull
    public String getApplicationId() {
        return this.applicationId;
    }

    @Nullable
    public String getIconUrl() {
        return this.iconUrl;
    }

    @Deprecated
    @Nullable
    public List<ImageInfo> getImages() {
        return null;
    }

    @NonNull
    public String getSenderAppIdentifier() {
        return this.senderAppIdentifier;
    }

    @NonNull
    public String getName() {
        return this.name;
    }

    @NonNull
    public List<String> getNamespaces() {
        // Read-only view over the live list: callers cannot modify it through the view, but
        // changes made to the field's list stay visible.
        return Collections.unmodifiableList(this.namespaces);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof AppInfo)) {
            return false;
        } else {
            AppInfo other = (AppInfo)obj;
            return ArrayUtils.areObjectsEqual(applicationId, other.applicationId) && ArrayUtils.areObjectsEqual(name, other.name) && ArrayUtils.areObjectsEqual(namespaces, other.namespaces) && ArrayUtils.areObjectsEqual(senderAppIdentifier, other.senderAppIdentifier) && ArrayUtils.areObjectsEqual(senderAppLaunchUrl, other.senderAppLaunchUrl) && ArrayUtils.areObjectsEqual(iconUrl, other.iconUrl) && ArrayUtils.areObjectsEqual(type, other.type);
        }
    }

    @Override
    public int hashCode() {
        // type is left out of the hash although equals checks it; objects that are equal still get
        // equal hashes, so the contract holds.
        return ObjectUtils.hashAll(this.applicationId, this.name, this.namespaces, this.senderAppIdentifier, this.senderAppLaunchUrl, this.iconUrl);
    }

    @Override
    @NonNull
    public String toString() {
        String appId = this.applicationId;
        String appName = this.name;
        List namespaceList = this.namespaces;
        int namespaceCount = namespaceList == null ? 0 : namespaceList.size();
        String senderId = this.senderAppIdentifier;
        Uri launchUrl = this.senderAppLaunchUrl;
        String icon = this.iconUrl;
        String appType = this.type;
        // Only the number of namespaces is printed, not their entries.
        return "applicationId: " + appId + ", name: " + appName + ", namespaces.count: " + namespaceCount + ", senderAppIdentifier: " + senderId + ", senderAppLaunchUrl: " + launchUrl + ", iconUrl: " + icon + ", type: " + appType;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The returned position must be passed to endObjectHeader after the last field, so every
        // field write has to happen between these two calls.
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeStringField(parcel, 2, this.getApplicationId(), false);
        ParcelWriter.writeStringField(parcel, 3, this.getName(), false);
        // Field 4 always receives null here, because getImages returns null.
        ParcelWriter.writeParcelableListField(parcel, 4, this.getImages(), false);
        ParcelWriter.writeStringListField(parcel, 5, this.getNamespaces(), false);
        ParcelWriter.writeStringField(parcel, 6, this.getSenderAppIdentifier(), false);
        ParcelWriter.writeParcelableField(parcel, 7, senderAppLaunchUrl, flags, false);
        ParcelWriter.writeStringField(parcel, 8, this.getIconUrl(), false);
        ParcelWriter.writeStringField(parcel, 9, this.type, false);
        ParcelWriter.endObjectHeader(parcel, headerStart);
    }
}
