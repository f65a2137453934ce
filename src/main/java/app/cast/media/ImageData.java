/*
 * Parcelable value holding a label, an integer size and a string value, written as safe-parcel
 * fields 2, 3 and 4 inside an object header; instances are rebuilt by the SessionCreator
 * registered as CREATOR.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

public class ImageData extends AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<ImageData> CREATOR = new SessionCreator();
    public final String label;
    public final int size;
    public final String value;

    public ImageData(String label, int size, String value) {
        this.label = label;
        this.size = size;
        this.value = value;
    }

    @NonNull
    public String getLabel() {
        return this.label;
    }

    @NonNull
    public String getValue() {
        return this.value;
    }

    public int getSize() {
        return this.size;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The position returned here must be passed to endObjectHeader after the last field, so
        // every field write has to sit between the two calls, with ids matching what the creator
        // reads.
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeStringField(parcel, 2, getLabel(), false);
        ParcelWriter.writeIntField(parcel, 3, getSize());
        ParcelWriter.writeStringField(parcel, 4, getValue(), false);
        ParcelWriter.endObjectHeader(parcel, headerStart);
    }
}
