/*
 * Passes a remote binder and the IObjectWrapper descriptor to BinderProxy and declares no methods
 * of its own.
 */
package app.dynamic;

import android.os.IBinder;

import app.binder.BinderProxy;

public final class ObjectWrapperProxy extends BinderProxy implements IObjectWrapper
{
    public ObjectWrapperProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
