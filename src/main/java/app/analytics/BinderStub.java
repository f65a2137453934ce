/*
 * Android Binder base that registers itself under an interface descriptor and routes each incoming
 * transaction to dispatchTransaction, which subclasses override.
 */
package app.analytics;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String str) {
        // The descriptor given here is what getInterfaceDescriptor returns, so it is the value
        // incoming parcels must carry.
        attachInterface(this, str);
    }

    public boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        throw null;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above the last user transaction code go to the system handler first
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // For user codes, enforceInterface rejects a parcel whose written descriptor differs
            // from this one.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // Framework codes that super.onTransact did not handle also reach dispatchTransaction,
        // without any descriptor check.
        return dispatchTransaction(i, parcel, parcel2, i2);
    }
}
