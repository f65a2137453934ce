package lease;

import androidx.annotation.Nullable;

import java.io.Closeable;

/** A lease whose close does nothing. */
public final class Lease implements Closeable {

    /** The shared empty lease. */
    public static final Lease EMPTY = new Lease(false, null);

    public Lease(boolean flag, @Nullable LeaseToken token) {
    }

    /** Obtain a lease. Always returns the shared empty lease. */
    public static Lease obtain(boolean world, @Nullable LeaseConfig config) {
        // The flag and config are not used; every caller gets the one shared instance.
        return Lease.EMPTY;
    }

    @Override
    public final void close() {
    }
}
