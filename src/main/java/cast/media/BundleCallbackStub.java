/*
 * Receives binder transactions for the Bundle callback interface and turns them into
 * onBundleReceived calls on a subclass.
 */
package cast.media;

import android.os.Bundle;
import android.os.Parcel;

import app.binder.BinderStub;
import app.binder.ParcelCodec;

/**
 * Binder stub that unpacks an incoming {@link Bundle} and hands it to {@link BundleCallback}.
 */


public abstract class BundleCallbackStub extends BinderStub implements BundleCallback {

    public BundleCallbackStub() {
        super("com.google.android.gms.cast.internal.IBundleCallback");
    }

    @Override
    public final boolean dispatchTransaction(
            int code,
            Parcel in,
            Parcel out,
            int flags) {
        switch (code) {
            // Transaction 1 carries exactly one Bundle, and the parcel is checked for leftover
            // data before the callback runs. Any other code returns false, reporting it as not
            // handled here.
            case 1: {
                Bundle bundle = (Bundle) ParcelCodec.createParcelable(in, Bundle.CREATOR);
                ParcelCodec.enforceNoDataAvail(in);
                onBundleReceived(bundle);
                return true;
            }
            default:
                return false;
        }
    }
}
