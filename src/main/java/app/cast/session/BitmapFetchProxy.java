/*
 * Client side of the remote bitmap-fetch interface: fetchBitmap sends the URI as a parcelable in
 * transaction 1 and rebuilds the returned Bitmap through Bitmap.CREATOR.
 */
package app.cast.session;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;

import app.binder.BinderProxy;
import app.binder.ParcelCodec;

/**
 * Proxy for IFetchBitmapTask.
 */
public final class BitmapFetchProxy extends BinderProxy implements BitmapFetcher {

    /**
     * Create proxy.
     *
     * @param impl The remote binder.
     */
    public BitmapFetchProxy(IBinder impl) {
        super(impl, "com.google.android.gms.cast.framework.media.internal.IFetchBitmapTask");
    }

    @Override
    public final Bitmap fetchBitmap(Uri uri) {
        Parcel data = createRequestParcel();
        ParcelCodec.writeParcelable(data, uri);
        Parcel reply = transactAndRead(1, data);
        // Decoding has to finish before the reply is recycled, because the Bitmap is built from
        // the reply's data.
        Bitmap bmp = (Bitmap) ParcelCodec.createParcelable(reply, Bitmap.CREATOR);
        reply.recycle();
        return bmp;
    }
}
