/*
 * Receiving half of the image-picker binder interface: it decodes each incoming transaction code,
 * calls the matching ImagePickerService method implemented by a subclass, and writes a
 * no-exception marker followed by the result into the reply.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BinderStub;
import app.binder.ParcelCodec;
import app.cast.data.BreakInfo;
import app.dynamic.IObjectWrapper;
import app.image.ImageInfo;

public abstract class ImagePickerStub extends BinderStub implements ImagePickerService {
    public ImagePickerStub() {
        super("com.google.android.gms.cast.framework.media.IImagePicker");
    }

    /**
     * Codes 1 and 4 share the tail that writes the picked ImageInfo; code 2 returns the wrapped
     * handle and code 3 a fixed integer, and any other code returns false, meaning it was not
     * handled here.
     */
    @Override // app.binder.BinderStub
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        ImageInfo imageInfo;
        if (code == 1) {
            BreakInfo breakInfo = (BreakInfo) ParcelCodec.createParcelable(data, BreakInfo.CREATOR);
            int imageType = data.readInt();
            // Rejects trailing bytes after the expected arguments, so the read order here must
            // match the caller's write order.
            ParcelCodec.enforceNoDataAvail(data);
            imageInfo = pickImage(breakInfo, imageType);
        } else if (code != 2) {
            if (code == 3) {
                reply.writeNoException();
                reply.writeInt(12451000);
                return true;
            }
            if (code != 4) {
                return false;
            }
            BreakInfo breakInfo = (BreakInfo) ParcelCodec.createParcelable(data, BreakInfo.CREATOR);
            Version version = (Version) ParcelCodec.createParcelable(data, Version.CREATOR);
            ParcelCodec.enforceNoDataAvail(data);
            imageInfo = pickImageForType(breakInfo, version);
        } else {
            IObjectWrapper wrapper = getWrapper();
            reply.writeNoException();
            ParcelCodec.writeStrongInterface(reply, wrapper);
            return true;
        }
        reply.writeNoException();
        ParcelCodec.writeParcelable(reply, imageInfo);
        return true;
    }
}
