package app.cast.media;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.ImageInfo;

import app.cast.data.BreakInfo;

/**
 * Chooses an image for the given parameters. Subclasses may override the selection.
 */
public class ImagePicker {

    /**
     * Each picker owns exactly one stub, created along with it. getStub always returns this same
     * instance.
     */
    public final ImagePickerService stub = new ImagePickerImpl(this, null);

    /**
     * Picks one image to use.
     *
     * @param breakInfo The {@link BreakInfo} object whose images are considered, or null.
     * @param imageType The intended use of the image; not used by this implementation.
     * @return The first image of {@code breakInfo}, or null if it has none.
     */
    @Deprecated
    public @Nullable
    ImageInfo pickImage(@Nullable BreakInfo breakInfo, int imageType) {
        // The hasImages check guards get(0), so an empty image list gives null instead of
        // throwing.
        if (breakInfo != null && breakInfo.hasImages()) {
            return (ImageInfo) breakInfo.getImages().get(0);
        }

        return null;
    }

    /**
     * Picks one image to use.
     *
     * @param breakInfo        The {@link BreakInfo} object whose images are considered, or null.
     * @param imageKindVersion The intended use case for the image.
     * @return The selected image or null if no images can be selected.
     */
    public @Nullable
    ImageInfo pickImageForType(@Nullable BreakInfo breakInfo, @NonNull Version imageKindVersion) {
        // Only the major number is passed on as the image type; minor and patch are ignored. For
        // example, Version(2, 5, 1) picks with imageType 2.
        int imageType = imageKindVersion.getMajor();
        return pickImage(breakInfo, imageType);
    }

    /**
     * Returns the {@link ImagePickerService} stub that backs this picker.
     */
    public final ImagePickerService getStub() {
        return stub;
    }
}
