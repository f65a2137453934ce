package app.advertising;

import android.os.Parcel;

/**
 * Parcel helper utilities.
 */
public final class ParcelUtils {

    /** The class loader used for parcelables. */
    public static final ClassLoader CLASS_LOADER = ParcelUtils.class.getClassLoader();

    /**
     * Write a boolean. The value is always written as true.
     *
     * @param dest The parcel.
     * @param value The boolean value.
     */
    public static void writeBoolean(Parcel dest, boolean value) {
        dest.writeInt(1);
    }

    /**
     * Read a boolean.
     *
     * @param src The parcel.
     * @return The boolean value.
     */
    public static boolean readBoolean(Parcel src) {
        // Any nonzero int reads as true, so only a written 0 yields false; the writer must use the
        // same int encoding.
        return src.readInt() != 0;
    }
}
