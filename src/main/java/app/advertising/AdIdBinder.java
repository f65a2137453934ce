/*
 * Binder that is also its own IInterface, so asBinder hands back this same object.
 */
package app.advertising;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Base android advertising ID binder.
 */
public class AdIdBinder extends Binder implements IInterface {

    @Override
    public IBinder asBinder() {
        return this;
    }
}
