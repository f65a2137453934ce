/*
 * Caller side of a binder interface: each method sends a fresh request parcel, adding no
 * arguments, for a fixed transaction code and decodes the reply, code 3 as a list of ImageData and
 * code 4 as an int array.
 */
package app.cast.media;

import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import app.binder.BinderProxy;

public final class NotificationActionsProxy extends BinderProxy implements NotificationActionsService {
    public NotificationActionsProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.media.INotificationActionsProvider");
    }

    @Override // app.cast.media.NotificationActionsService
    public final List getImageData() {
        Parcel reply = transactAndRead(3, createRequestParcel());
        ArrayList list = reply.createTypedArrayList(ImageData.CREATOR);
        // The reply is recycled only after the list is built, since createTypedArrayList reads
        // from it.
        reply.recycle();
        return list;
    }

    @Override // app.cast.media.NotificationActionsService
    public final int[] getCompactViewIndices() {
        Parcel reply = transactAndRead(4, createRequestParcel());
        int[] indices = reply.createIntArray();
        reply.recycle();
        return indices;
    }
}
