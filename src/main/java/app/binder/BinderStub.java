/*
 * Base class for local binder services. The constructor registers the object as its own local
 * interface under the given descriptor, so lookups in the same process get it directly. Every
 * transaction passes through the final onTransact before reaching dispatchTransaction, which
 * subclasses override.
 */
package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface
{
    public BinderStub(String interfaceDescriptor) {
        super();
        this.attachInterface(this, interfaceDescriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range go to Binder first; others must carry this interface's descriptor
        if (code > 0xFFFFFF) {
            if (super.onTransact(code, data, reply, flags))
                return true;
        } else {
            // enforceInterface throws SecurityException when the parcel's descriptor differs from
            // ours, so a mismatched user call never reaches dispatchTransaction.
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        return this.dispatchTransaction(code, data, reply, flags);
    }

    /**
     * Returning false reports the code as unhandled to the caller.
     */
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
