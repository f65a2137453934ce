/*
 * Wraps a bound service's binder in whichever messenger matches its interface descriptor, platform
 * or legacy, and sends messages through it.
 */
package cast.ipc;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * The service's side of a connection: a platform Messenger or the legacy one, by the binder's
 * interface.
 */
public final class BinderMessenger {
    private final Messenger messenger;
    private final ParcelableMessenger legacy;

    /**
     * The constructor either sets exactly one of the two fields or throws, so send never finds
     * both null. getInterfaceDescriptor itself can also throw RemoteException.
     */
    public BinderMessenger(IBinder binder) throws RemoteException {
        String descriptor = binder.getInterfaceDescriptor();
        if ("android.os.IMessenger".equals(descriptor)) {
            this.messenger = new Messenger(binder);
            this.legacy = null;
        } else if (LegacyMessenger.DESCRIPTOR.equals(descriptor)) {
            this.legacy = new ParcelableMessenger(binder);
            this.messenger = null;
        } else {
            throw new RemoteException("Invalid interface descriptor: " + descriptor);
        }
    }

    public void send(Message msg) throws RemoteException {
        if (this.messenger != null) {
            this.messenger.send(msg);
        } else {
            this.legacy.send(msg);
        }
    }
}
