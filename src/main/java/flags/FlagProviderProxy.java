package flags;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Proxy for a remote flag provider binder.
 */
public class FlagProviderProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    /**
     * Initializes the IInterface with the given binder. The descriptor is always the flag
     * provider's interface name; the given one is ignored.
     *
     * @param binder     The binder.
     * @param descriptor Ignored.
     */
    public FlagProviderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        // The descriptor argument is never read; every proxy reports this one interface name,
        // whatever the caller passes in.
        this.descriptor = "com.google.android.gms.flags.IFlagProvider";
    }

    @Override
    public final IBinder asBinder() {
        // Returns the wrapped binder itself, so calls through it go straight to the remote object.
        return binder;
    }
}
