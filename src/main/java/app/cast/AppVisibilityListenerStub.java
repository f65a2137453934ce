/*
 * Receives incoming binder calls for the visibility listener contract and routes each transaction
 * code to the matching abstract callback that a subclass implements.
 */
package app.cast;

import android.os.Parcel;

import app.binder.BinderStub;
import app.binder.ParcelCodec;
import app.dynamic.IObjectWrapper;

public abstract class AppVisibilityListenerStub extends BinderStub implements AppVisibilityListener {
    public AppVisibilityListenerStub() {
        super("com.google.android.gms.cast.framework.IAppVisibilityListener");
    }

    @Override // app.binder.BinderStub
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Code 1 returns the wrapped activity. The reply must start with the no-exception marker,
        // because the calling side reads the result only after that marker.
        if (code == 1) {
            IObjectWrapper wrappedActivity = getWrappedActivity();
            reply.writeNoException();
            ParcelCodec.writeStrongInterface(reply, wrappedActivity);
            return true;
        }
        if (code == 2) {
            onForegrounded();
        } else if (code == 3) {
            onBackgrounded();
        } else {
            // Codes outside 1 to 4 return false and are left unhandled here.
            if (code != 4) {
                return false;
            }
            reply.writeNoException();
            reply.writeInt(12451000);
            return true;
        }
        reply.writeNoException();
        return true;
    }
}
