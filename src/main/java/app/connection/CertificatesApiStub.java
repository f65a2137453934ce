/*
 * Abstract binder base for GoogleCertificatesApi implementations. Its static asInterface adapts a
 * raw IBinder to that interface and returns null when the binder is null.
 */
package app.connection;

import android.os.IBinder;
import android.os.IInterface;

import app.binder.BinderStub;

public abstract class CertificatesApiStub extends BinderStub implements GoogleCertificatesApi {
    public static GoogleCertificatesApi asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // An in-process implementation is returned directly, and a remote binder is wrapped in
        // GoogleCertificatesProxy.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
        if (queryLocalInterface instanceof GoogleCertificatesApi) {
            return (GoogleCertificatesApi) queryLocalInterface;
        }
        return new GoogleCertificatesProxy(binder);
    }

    /**
     * The constructor is protected, so only subclasses can create instances.
     */
    protected CertificatesApiStub() {
        super(null);
    }
}
