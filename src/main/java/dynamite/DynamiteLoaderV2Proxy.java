/*
 * Client-side stub for a second remote loader interface with two calls that share one argument
 * layout: a wrapper, a module name, an int version and a second wrapper. The two calls differ only
 * in transaction code, 2 versus 3. Each converts the reply's binder to IObjectWrapper through its
 * Stub and recycles the reply.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BinderProxy;
import app.binder.ParcelCodec;
import app.dynamic.IObjectWrapper;

public final class DynamiteLoaderV2Proxy extends BinderProxy {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final IObjectWrapper loadModuleV2(IObjectWrapper wrapper, String moduleName, int version, IObjectWrapper otherWrapper) throws RemoteException {
        Parcel data = this.createRequestParcel();
        ParcelCodec.writeStrongInterface(data, wrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        ParcelCodec.writeStrongInterface(data, otherWrapper);
        // Code 2 is resolved against this interface's descriptor, so it is unrelated to code 2 in
        // the other loader proxy.
        Parcel reply = this.transactAndRead(2, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final IObjectWrapper loadModuleWithFlags(IObjectWrapper wrapper, String moduleName, int version, IObjectWrapper otherWrapper) throws RemoteException {
        Parcel data = this.createRequestParcel();
        ParcelCodec.writeStrongInterface(data, wrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        ParcelCodec.writeStrongInterface(data, otherWrapper);
        Parcel reply = this.transactAndRead(3, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
