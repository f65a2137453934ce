/*
 * Base class for client proxies, holding the remote binder and the interface descriptor. A call
 * starts with createRequestParcel and goes out through transactAndRead when it needs a reply, or
 * transactOneway when only the reported exception matters. transactAsync sends without waiting.
 * All three recycle the request parcel.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface
{
    public final IBinder remote;
    public final String descriptor;
    
    public BinderProxy(final IBinder remote, final String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
    
    /**
     * Returns the reply with its exception header already consumed, and the caller reads the
     * results and recycles it. On failure the reply is recycled here and the error is rethrown
     * unchecked.
     */
    public final Parcel transactAndRead(final int n, final Parcel parcel) {
        try {
            final Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(n, parcel, reply, 0);
                reply.readException();
                return reply;
            }
            catch (Throwable ex) {
                reply.recycle();
                throw ex;
            }
            finally {
                parcel.recycle();
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    public final Parcel createRequestParcel() {
        final Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }
    
    /**
     * Flag 0 makes the call block until the remote side replies.
     */
    public final void transactOneway(final int n, final Parcel parcel) throws RemoteException {
        final Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(n, parcel, reply, 0);
            reply.readException();
        }
        finally {
            parcel.recycle();
            reply.recycle();
        }
    }
    
    public final IBinder asBinder() {
        return this.remote;
    }
    
    /**
     * Flag 1 is FLAG_ONEWAY, so no reply parcel is used and the call returns without waiting.
     */
    public final void transactAsync(final int n, final Parcel parcel) {
        try {
            try {
                this.remote.transact(n, parcel, null, 1);
            }
            finally {
                parcel.recycle();
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so a RemoteException passes
        // through without a throws clause. The return type only lets callers write throw
        // rethrow(t).
        throw (T) thrown;
    }
}
