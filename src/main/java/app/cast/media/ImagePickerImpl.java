/*
 * Binder-side adapter that forwards each image-picking call unchanged to the ImagePicker given at
 * construction, so the stub's transaction dispatch reaches that picker.
 */
package app.cast.media;

import androidx.annotation.Nullable;

import app.cast.data.BreakInfo;
import app.dynamic.IObjectWrapper;
import app.dynamic.ObjectWrappers;
import app.image.ImageInfo;

public final class ImagePickerImpl extends ImagePickerStub {
    public final ImagePicker delegate;

    public ImagePickerImpl(ImagePicker imagePicker, EmptyStub emptyStub) {
        this.delegate = imagePicker;
    }

    @Override // app.cast.media.ImagePickerService
    public final IObjectWrapper getWrapper() {
        // Wraps the delegate itself, not this adapter, so the remote side receives a handle to the
        // ImagePicker.
        return ObjectWrappers.wrap(this.delegate);
    }

    @Override // app.cast.media.ImagePickerService
    @Nullable
    public final ImageInfo pickImageForType(BreakInfo breakInfo, Version version) {
        // Both pick methods return the delegate's result as is, including null.
        return this.delegate.pickImageForType(breakInfo, version);
    }

    @Override // app.cast.media.ImagePickerService
    @Nullable
    public final ImageInfo pickImage(BreakInfo breakInfo, int imageType) {
        return this.delegate.pickImage(breakInfo, imageType);
    }
}
