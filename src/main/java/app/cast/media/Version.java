package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

/**
 * Three-part version, parcelled as int fields 2 (major), 3 (minor) and 4 (patch). These ids are
 * the parcel layout.
 */
public class Version extends AbstractSafeParcelable {

    /**
     * Makes it possible to create the object from a parcel
     */
    @NonNull
    public static final Parcelable.Creator<Version> CREATOR = new MediaCreatorSmall();

    public final int major;

    public final int minor;

    public final int patch;

    /**
     * Creates a new {@link Version} instance with the major, minor, and patch values specified.
     */
    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    /**
     * Value of the patch element in the version.
     */
    public int getPatch() {
        return this.patch;
    }

    /**
     * Value of the major element in the version.
     */
    public int getMajor() {
        return this.major;
    }

    /**
     * Value of the minor element in the version.
     */
    public int getMinor() {
        return this.minor;
    }

    @Override
    public void writeToParcel(@NonNull Parcel destination, int flags) {
        int token = ParcelWriter.beginObjectHeader(destination);
        ParcelWriter.writeIntField(destination, 2, this.getMajor());
        ParcelWriter.writeIntField(destination, 3, this.getMinor());
        ParcelWriter.writeIntField(destination, 4, this.getPatch());
        ParcelWriter.endObjectHeader(destination, token);
    }

}
