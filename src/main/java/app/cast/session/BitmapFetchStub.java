package app.cast.session;

import android.os.IBinder;
import android.os.IInterface;

import app.binder.BinderStub;

/**
 * Stub implementation of bitmap fetch task.
 */
public abstract class BitmapFetchStub extends BinderStub implements BitmapFetcher {

    /**
     * Create from existing binder.
     *
     * @param impl An unknown binder.
     * @return The binder as stub, or a proxy implementation.
     */
    public static BitmapFetcher asInterface(IBinder impl) {
        // A null binder gives null.
        if (impl == null) {
            return null;
        }
        // A local implementation is returned as is; remote binders are wrapped in a proxy.
        IInterface obj = impl.queryLocalInterface("com.google.android.gms.cast.framework.media.internal.IFetchBitmapTask");
        if (obj instanceof BitmapFetcher) {
            return (BitmapFetcher)obj;
        }
        return new BitmapFetchProxy(impl);
    }

    protected BitmapFetchStub() {
        // Null is passed here, whereas the progress stub passes a descriptor.
        super(null);
    }
}
