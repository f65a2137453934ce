/*
 * Client-side stub for a remote loader interface, named by the descriptor passed to the base
 * proxy. Each method packs its arguments into a request parcel, sends it under a fixed transaction
 * code, and reads back one result. Arguments go in a fixed order that the receiving side must read
 * in the same order: first the wrapper binder, then the name string, then an int, boolean or long,
 * and in one call a second wrapper. Int replies are returned as they are; binder replies are
 * turned back into IObjectWrapper through its Stub. Every method recycles the reply after its one
 * read.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BinderProxy;
import app.binder.ParcelCodec;
import app.dynamic.IObjectWrapper;

public final class DynamiteLoaderProxy extends BinderProxy {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    /**
     * Sends transaction code 6 with no arguments added and returns the int the remote side writes
     * back.
     */
    public final int getLoaderVersion() throws RemoteException {
        Parcel data = this.createRequestParcel();
        Parcel reply = this.transactAndRead(6, data);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    public final int getModuleVersion(IObjectWrapper wrapper, String moduleName, boolean flag) throws RemoteException {
        Parcel data = this.createRequestParcel();
        ParcelCodec.writeStrongInterface(data, wrapper);
        data.writeString(moduleName);
        // The boolean is written through ParcelCodec, so its encoding is whatever that helper
        // writes, not a direct Parcel call.
        ParcelCodec.writeBoolean(data, flag);
        Parcel reply = this.transactAndRead(3, data);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    /**
     * Same argument layout as getModuleVersion but sent under code 5, so the remote side
     * dispatches it as a different call.
     */
    public final int getModuleVersionV2(IObjectWrapper wrapper, String moduleName, boolean flag) throws RemoteException {
        Parcel data = this.createRequestParcel();
        ParcelCodec.writeStrongInterface(data, wrapper);
        data.writeString(moduleName);
        ParcelCodec.writeBoolean(data, flag);
        Parcel reply = this.transactAndRead(5, data);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    public final IObjectWrapper loadModule(IObjectWrapper wrapper, String moduleName, int version, IObjectWrapper otherWrapper) throws RemoteException {
        Parcel data = this.createRequestParcel();
        ParcelCodec.writeStrongInterface(data, wrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        ParcelCodec.writeStrongInterface(data, otherWrapper);
        Parcel reply = this.transactAndRead(8, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after the binder has been read and converted, so the returned
        // wrapper does not depend on the parcel.
        reply.recycle();
        return result;
    }

    public final IObjectWrapper createModule(IObjectWrapper wrapper, String moduleName, int version) throws RemoteException {
        Parcel data = this.createRequestParcel();
        ParcelCodec.writeStrongInterface(data, wrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        Parcel reply = this.transactAndRead(2, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final IObjectWrapper createModuleV2(IObjectWrapper wrapper, String moduleName, int version) throws RemoteException {
        Parcel data = this.createRequestParcel();
        ParcelCodec.writeStrongInterface(data, wrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        Parcel reply = this.transactAndRead(4, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * The timeout goes last, after the boolean; moving it would shift every later read on the
     * remote side.
     */
    public final IObjectWrapper loadModuleWithTimeout(IObjectWrapper wrapper, String moduleName, boolean flag, long timeout) throws RemoteException {
        Parcel data = this.createRequestParcel();
        ParcelCodec.writeStrongInterface(data, wrapper);
        data.writeString(moduleName);
        ParcelCodec.writeBoolean(data, flag);
        data.writeLong(timeout);
        Parcel reply = this.transactAndRead(7, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
