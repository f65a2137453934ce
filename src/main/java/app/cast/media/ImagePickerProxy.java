/*
 * Client side of a Binder interface for picking artwork. Each method writes its arguments into a
 * request parcel, sends a transaction with a fixed code, reads the answer from the reply and then
 * recycles the reply. Arguments must be written in the order the remote side reads them for that
 * code.
 */
package app.cast.media;

import android.os.IBinder;
import android.os.Parcel;

import app.binder.BinderProxy;
import app.binder.ParcelCodec;
import app.cast.data.BreakInfo;
import app.image.ImageInfo;
import app.dynamic.IObjectWrapper;

public final class ImagePickerProxy extends BinderProxy implements ImagePickerService {
    public ImagePickerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.media.IImagePicker");
    }

    @Override
    public final IObjectWrapper getWrapper() {
        // Code 2 takes no arguments; the reply holds a strong binder, which is wrapped as an
        // IObjectWrapper.
        Parcel parcel = transactAndRead(2, createRequestParcel());
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }
    @Override
    public final ImageInfo pickImage(BreakInfo breakInfo, int imageType) {
        // Code 1: the metadata, then the image type.
        Parcel data = createRequestParcel();
        ParcelCodec.writeParcelable(data, breakInfo);
        data.writeInt(imageType);
        Parcel reply = transactAndRead(1, data);
        ImageInfo image = ParcelCodec.createParcelable(reply, ImageInfo.CREATOR);
        // The reply is recycled only after the ImageInfo has been built from it, because it must
        // not be read once recycled.
        reply.recycle();
        return image;
    }

    @Override
    public final ImageInfo pickImageForType(BreakInfo breakInfo, Version version) {
        // Code 4: the metadata, then the image hints.
        Parcel data = createRequestParcel();
        ParcelCodec.writeParcelable(data, breakInfo);
        ParcelCodec.writeParcelable(data, version);
        Parcel reply = transactAndRead(4, data);
        ImageInfo image = ParcelCodec.createParcelable(reply, ImageInfo.CREATOR);
        reply.recycle();
        return image;
    }
}
