/*
 * Base for binder-side reconnection service implementations, with a converter from a raw IBinder
 * to ReconnectionService.
 */
package app.cast;

import android.os.IBinder;
import android.os.IInterface;

import app.binder.BinderStub;

public abstract class ReconnectionServiceStub extends BinderStub implements ReconnectionService {

    /**
     * Returns null for a null binder and the local object when the descriptor lookup finds one in
     * this process; otherwise it wraps the binder in a ReconnectionServiceProxy that forwards
     * calls.
     */
    public static app.cast.ReconnectionService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.cast.framework.IReconnectionService");
            return (app.cast.ReconnectionService)(localInterface instanceof ReconnectionService ? (ReconnectionService)localInterface : new ReconnectionServiceProxy(binder));
        }
    }

    protected ReconnectionServiceStub() {
        super(null);
    }
}
