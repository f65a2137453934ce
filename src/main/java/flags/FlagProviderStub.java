package flags;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Represents a binder connection to a flag provider, either locally
 * or remotely.
 */
public class FlagProviderStub extends Binder implements IInterface {
    /**
     * Initializes a new flag provider, attaching the flag provider interface descriptor.
     * The given descriptor is ignored.
     */
    public FlagProviderStub(String descriptor) {
        attachInterface(this, "com.google.android.gms.flags.IFlagProvider");
    }

    /**
     * Handles a transaction with the given parameters.
     *
     * @param code   The code of the operation to perform.
     * @param data   The input data parcel.
     * @param reply  The reply data parcel, to be returned to the caller.
     * @param params The parameters of the call.
     * @return Whether this transaction was handled.
     */
    public boolean handleTransaction(int code, Parcel data, Parcel reply, int params) {
        throw null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF lie outside the user transaction range, so Binder's own handler
        // gets the first chance at them.
        if (code > 0xFFFFFF) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // User-range codes must carry this interface token; enforceInterface throws
            // SecurityException when the caller wrote a different descriptor.
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        // System codes that Binder did not handle also fall through to here.
        return handleTransaction(code, data, reply, flags);
    }
}
