/*
 * Holds a mutable media container with a type code, title, list of BreakInfo sections, image list
 * and duration. populateFromJson first resets the fields to defaults, then fills them from JSON.
 * ContainerBuilder fills its own container that way, and build copies the fields into a new
 * instance that shares the same list objects. The getters return read-only views, and
 * writeToParcel writes the fields as parcel ids 2 to 6.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.connection.ObjectUtils;
import app.image.ImageInfo;
import app.json.JsonArrayUtils;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

import cast.media.ArrayUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A media queue container with a type, title, sections, images and duration, readable from JSON.
 */
public class MediaContainer extends AbstractSafeParcelable {
    
    @NonNull
    public static final Parcelable.Creator<MediaContainer> CREATOR = new MediaQueueCreator();
    
    /**
     * build makes a shallow copy, so the built container and the builder's container point at the
     * same sections and image lists.
     */
    public static class ContainerBuilder {

        public final MediaContainer container;

        public ContainerBuilder() {
            // The marker constructor resets every field, giving type 0, null title and lists, and
            // duration 0.0.
            this.container = new MediaContainer(null);
        }

        @NonNull
        public final ContainerBuilder fromJson(@NonNull JSONObject json) {
            MediaContainer.populateFromJson(this.container, json);
            return this;
        }

        @NonNull
        public MediaContainer build() {
            return new MediaContainer(container, null);
        }
    }

    public int containerType;

    @Nullable
    public String title;

    @Nullable
    public List sections;

    @Nullable
    public List containerImages;

    public double containerDuration;

    public MediaContainer() {
        this.reset();
    }

    public MediaContainer(CastMarker token) {
        this.reset();
    }

    /**
     * Calling reset first means keys absent from the JSON come back as defaults instead of keeping
     * values from an earlier call on the same container.
     */
    public static void populateFromJson(MediaContainer container,JSONObject json) {
        container.reset();
        // A missing containerType becomes the empty string, which matches neither case, so the
        // type stays at 0 from reset.
        String containerType = json.optString("containerType", "");
        int typeIndex = -1;
        // The hash code picks a candidate string and equals confirms it, since different strings
        // can share a hash; "AUDIOBOOK_CONTAINER" gives typeIndex 1, and any other string leaves
        // typeIndex at -1.
        switch (containerType.hashCode()) {
            case 6924225:
                if (containerType.equals("AUDIOBOOK_CONTAINER")) {
                    typeIndex = 1;
                }
                break;
            case 828666841:
                if (containerType.equals("GENERIC_CONTAINER")) {
                    typeIndex = 0;
                }
        }
        // Index -1 matches no case, so an unrecognized type keeps 0, the same value as
        // GENERIC_CONTAINER.
        switch (typeIndex) {
            case 0:
                container.containerType = 0;
                break;
            case 1:
                container.containerType = 1;
        }

        container.title = ArrayUtils.optString(json, "title");
        JSONArray sections = json.optJSONArray("sections");
        // optJSONArray returns null when the key is missing or is not an array, so sections stays
        // null then; an empty array gives an empty list.
        if (sections != null) {
            container.sections = new ArrayList();

            for(int index = 0; index < sections.length(); ++index) {
                JSONObject jsonObject = sections.optJSONObject(index);
                // Entries that are not JSON objects are skipped; for example, [{...}, 5] yields a
                // single BreakInfo.
                if (jsonObject != null) {
                    BreakInfo breakInfo = new BreakInfo();
                    breakInfo.populateFromJson(jsonObject);
                    container.sections.add(breakInfo);
                }
            }
        }

        JSONArray images = json.optJSONArray("containerImages");
        if (images != null) {
            container.containerImages = new ArrayList();
            JsonArrayUtils.addAll(container.containerImages, images);
        }

        // The fallback is the current duration, which reset has set to 0.0, so a missing or
        // non-numeric duration ends up 0.0.
        container.containerDuration = json.optDouble("containerDuration",
                container.containerDuration);
    }
    
    /**
     * Shallow copy: the lists are shared, not duplicated.
     */
    public MediaContainer(MediaContainer mediaContainer, CastMarker token) {
        this.containerType = mediaContainer.containerType;
        this.title = mediaContainer.title;
        this.sections = mediaContainer.sections;
        this.containerImages = mediaContainer.containerImages;
        this.containerDuration = mediaContainer.containerDuration;
    }
    
    public MediaContainer(int containerType, @Nullable String title, @Nullable List sections, @Nullable List containerImages,
                   double containerDuration) {
        this.containerType = containerType;
        this.title = title;
        this.sections = sections;
        this.containerImages = containerImages;
        this.containerDuration = containerDuration;
    }

    public double getContainerDuration() {
        return this.containerDuration;
    }

    @Nullable
    public List<ImageInfo> getContainerImages() {
        // The unmodifiable view wraps the stored list, so changes made through the public field
        // still show in it, while writes through the view throw.
        return this.containerImages == null ?
                null : Collections.unmodifiableList(this.containerImages);
    }

    /**
     * Returns the container type: 0 for a generic container, 1 for an audiobook container.
     */
    public int getContainerType() {
        return this.containerType;
    }

    /**
     * Returns the title, or {@code null} if there is none.
     */
    @Nullable
    public String getTitle() {
        return this.title;
    }

    /**
     * Returns the sections of the container, or {@code null} if there are none.
     */
    @Nullable
    public List<BreakInfo> getSections() {
        return this.sections == null ?
                null : Collections.unmodifiableList(this.sections);
    }

    /**
     * Declared final, so a subclass cannot change what both constructors run.
     */
    public final void reset() {
        this.containerType = 0;
        this.title = null;
        this.sections = null;
        this.containerImages = null;
        this.containerDuration = 0.0D;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof MediaContainer)) {
            return false;
        } else {
            MediaContainer mediaContainer = (MediaContainer) obj;
            // The title is compared with TextUtils.equals, which accepts nulls; the duration is
            // compared with ==.
            return this.containerType == mediaContainer.containerType
                    && TextUtils.equals(this.title, mediaContainer.title)
                    && ObjectUtils.areObjectsEqual(this.sections, mediaContainer.sections)
                    && ObjectUtils.areObjectsEqual(this.containerImages, mediaContainer.containerImages)
                    && this.containerDuration == mediaContainer.containerDuration;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares.
        return ObjectUtils.hashAll(this.containerType, this.title, this.sections,
                this.containerImages, this.containerDuration);
    }
    
    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int objectHeader = ParcelWriter.beginObjectHeader(parcel);
        // Field ids 2 to 6 are the parcel layout for this type, and the lists are written through
        // the read-only getter views.
        ParcelWriter.writeIntField(parcel, 2, this.getContainerType());
        ParcelWriter.writeStringField(parcel, 3, this.getTitle(), false);
        ParcelWriter.writeParcelableListField(parcel, 4, this.getSections(), false);
        ParcelWriter.writeParcelableListField(parcel, 5, this.getContainerImages(), false);
        ParcelWriter.writeDoubleField(parcel, 6, this.getContainerDuration());
        ParcelWriter.endObjectHeader(parcel, objectHeader);
    }
}
