package app.cast.media;

import android.os.IBinder;
import android.os.Parcel;

import app.binder.BinderProxy;
import app.dynamic.IObjectWrapper;

public final class ImagePickerProxy extends BinderProxy implements ImagePickerService {
    public ImagePickerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.media.IImagePicker");
    }

    @Override
    public final IObjectWrapper getImagePicker() {
        // Uses transaction code 2. The reply parcel is recycled only after its binder has been
        // read.
        Parcel parcel = transactAndRead(2, createRequestParcel());
        // The reply holds one strong binder, which is wrapped as an object wrapper.
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }
}
