package flags;

import android.os.Parcel;

/**
 * Helper methods to read and write boolean values to parcels.
 */
public final class ParcelBooleans {
    /**
     * The ClassLoader of this class.
     */
    public static final ClassLoader classLoader = ParcelBooleans.class.getClassLoader();

    /**
     * Writes the given boolean value to the given parcel. We do this by writing it as an integer.
     *
     * @param parcel The parcel to write to.
     * @param value  The boolean value to write.
     */
    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    /**
     * Reads a boolean from the given parcel and returns it.
     *
     * @param parcel The parcel with the stored boolean.
     * @return the associated boolean.
     */
    public static boolean readBoolean(Parcel parcel) {
        // Any nonzero int reads as true, so values from writeBoolean round-trip: 1 gives true and
        // 0 gives false.
        return parcel.readInt() != 0;
    }
}
