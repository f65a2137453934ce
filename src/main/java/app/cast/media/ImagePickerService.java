/*
 * Binder interface for choosing an image for a break, given a BreakInfo plus either a Version or
 * an integer image type, and for obtaining a wrapped handle.
 */
package app.cast.media;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import app.cast.data.BreakInfo;
import app.dynamic.IObjectWrapper;
import app.image.ImageInfo;

public interface ImagePickerService extends IInterface {
    IObjectWrapper getWrapper() throws RemoteException;

    @Nullable
    ImageInfo pickImageForType(BreakInfo breakInfo, Version version);

    @Nullable
    ImageInfo pickImage(BreakInfo breakInfo, int imageType);
}
