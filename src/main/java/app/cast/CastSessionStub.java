/*
 * Base for binder-side cast session implementations, plus a converter from a raw IBinder to
 * CastSessionInterface.
 */
package app.cast;

import android.os.IBinder;
import android.os.IInterface;

import app.binder.BinderStub;

public abstract class CastSessionStub extends BinderStub implements CastSessionInterface {


    /**
     * Returns null for a null binder, the object itself when the descriptor lookup finds a
     * same-process implementation, and otherwise a CastSessionProxy that forwards calls over the
     * binder.
     */
    public static CastSessionInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.cast.framework.ICastSession");
            return (CastSessionInterface)(localInterface instanceof CastSessionInterface ? (CastSessionInterface)localInterface : new CastSessionProxy(binder));
        }
    }

    protected CastSessionStub() {
        super(null);
    }

}
