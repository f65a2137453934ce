/*
 * asInterface converts a raw binder into the cast context contract. It returns null for a null
 * binder, the local object when that object lives in this process, and a new CastContextProxy
 * otherwise.
 */
package app.cast;

import android.os.IBinder;
import android.os.IInterface;

import app.binder.BinderStub;

public abstract class CastContextStub extends BinderStub implements CastContext2 {
    public static CastContext2 asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.cast.framework.ICastContext");
        if (localInterface instanceof CastContext2) {
            return (CastContext2) localInterface;
        }
        return new CastContextProxy(iBinder);
    }

    protected CastContextStub() {
        super(null);
    }
}
