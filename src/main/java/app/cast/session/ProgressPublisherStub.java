/*
 * Server side of a progress-publisher binder: dispatchTransaction decodes each incoming call and
 * hands code 1 to the subclass's onProgress.
 */
package app.cast.session;

import android.os.Parcel;

import app.binder.BinderStub;
import app.binder.ParcelCodec;

/**
 * Progress forwarding helper.
 */
public abstract class ProgressPublisherStub extends BinderStub implements ProgressPublisher {

    /**
     * Create publisher.
     */
    public ProgressPublisherStub() {
        super("com.google.android.gms.cast.framework.media.internal.IFetchBitmapTaskProgressPublisher");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1: {
                // The two longs are read in the order the caller wrote them, position then total,
                // and ParcelCodec checks for leftover data before the callback runs.
                long in = data.readLong();
                long out = data.readLong();
                ParcelCodec.enforceNoDataAvail(data);
                onProgress(in, out);
                reply.writeNoException();
                return true;
            }
            case 2: {
                reply.writeNoException();
                reply.writeInt(12451000);
                return true;
            }
            // Returning false reports any other code as not handled here.
            default: {
                return false;
            }
        }
    }
}
