/*
 * Sends session manager calls over a binder. Each method fills a request parcel, transacts with a
 * fixed code and, where a result is due, reads it from the reply. The two getters wait for a reply
 * and recycle it after reading one binder. notifyStateChanged and addListener are one-way and get
 * no data back.
 */
package app.cast;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BinderProxy;
import app.binder.ParcelCodec;
import app.dynamic.IObjectWrapper;

/**
 * Proxy implementation of the companion interface for a cast session manager.
 */
public final class SessionManagerProxy extends BinderProxy implements
        SessionManagerInterface {

    /**
     * Creates a new session manager proxy instance.
     *
     * @param binder The binder to be proxied.
     */
    public SessionManagerProxy(IBinder binder) {
        // Sets the interface descriptor stamped into each request parcel.
        super(binder, "com.google.android.gms.cast.framework.ISessionManager");
    }

    // --------------------------------------------------------------------------------
    // SessionManagerInterface Methods
    // --------------------------------------------------------------------------------

    @Override
    public final IObjectWrapper getSessionWrapper() {
        Parcel data = this.createRequestParcel();
        // Code 7 requests the current session wrapper, while getManagerWrapper below uses code 1.
        Parcel reply = transactAndRead(7, data);
        IObjectWrapper sessionWrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled once its binder has been read, and it is not touched again.
        reply.recycle();
        return sessionWrapper;
    }

    @Override
    public final IObjectWrapper getManagerWrapper() {
        Parcel data = this.createRequestParcel();
        Parcel reply = this.transactAndRead(1, data);
        IObjectWrapper managerWrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return managerWrapper;
    }

    @Override
    public final void notifyStateChanged(boolean hasSession, boolean resuming) throws RemoteException {
        Parcel data = this.createRequestParcel();
        // The first flag carries the caller's session state.
        ParcelCodec.writeBoolean(data, hasSession);
        // The two flags are written in parameter order: hasSession first, then resuming.
        ParcelCodec.writeBoolean(data, resuming);
        // One-way: the call returns without waiting and gets no reply.
        this.transactOneway(6, data);
    }

    @Override
    public final void addListener(SessionManagerListener listener) throws RemoteException {
        Parcel data = this.createRequestParcel();
        // The interface allows a null listener here.
        ParcelCodec.writeStrongInterface(data, listener);
        this.transactOneway(2, data);
    }
}
