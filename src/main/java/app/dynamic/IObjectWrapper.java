/*
 * Declares the binder interface for wrapped objects, whose Stub maps a raw IBinder to an
 * IObjectWrapper.
 */
package app.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;

import app.binder.BinderStub;

public interface IObjectWrapper extends IInterface
{
    static abstract class Stub extends BinderStub implements IObjectWrapper
    {
        private final static java.lang.String interfaceDescriptor = "com.google.android.gms.dynamic.IObjectWrapper";

        public Stub() {
            super(interfaceDescriptor);
        }

        @NonNull
        public static IObjectWrapper asInterface(@NonNull IBinder binder) {
            if (binder == null)
                return null;

            IInterface iInterface = binder.queryLocalInterface(interfaceDescriptor);
            if (iInterface instanceof IObjectWrapper)
                return (IObjectWrapper) iInterface;

            // The binder lives in another process or is of another type, so calls go through a
            // proxy instead.
            return new ObjectWrapperProxy(binder);
        }
    }
}
