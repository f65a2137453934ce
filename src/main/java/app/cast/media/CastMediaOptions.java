/*
 * Holds the media settings of a cast session and writes them to a parcel as numbered fields. The
 * constructor takes the image picker as a raw binder and turns it into an ImagePickerService: it
 * uses the local object when the binder lives in this process, and a proxy otherwise.
 * getImagePicker then unwraps the client picker behind that service. The nested Builder collects
 * values with defaults and passes the picker's stub to the constructor, always with media
 * notifications disabled.
 */
package app.cast.media;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dynamic.ObjectWrappers;
import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;
import cast.media.CastLogger;

public class CastMediaOptions extends AbstractSafeParcelable {

    /**
     * A logger instance for writing to the logs.
     */
    public static final CastLogger LOGGER = new CastLogger("CastMediaOptions");

    /**
     * Creates instances of this class from a {@link Parcel}.
     */
    @NonNull
    public static final Parcelable.Creator<CastMediaOptions> CREATOR = new SessionInfoCreator();

    public final String mediaIntentReceiverClassName;

    public final String expandedControllerClassName;

    @Nullable
    public final ImagePickerService imagePicker;

    @Nullable
    public final NotificationOptions notificationOptions;

    /**
     * Set only through the constructor; Builder.build always passes false here, whatever else the
     * builder holds.
     */
    public final boolean mediaNotificationEnabled;

    public final boolean autoplayEnabled;

    public CastMediaOptions(String mediaIntentReceiverClassName,
                            String expandedControllerClassName,
                            @Nullable IBinder service,
                            @Nullable NotificationOptions notificationOptions,
                            boolean mediaNotificationEnabled,
                            boolean autoplayEnabled) {
        this.mediaIntentReceiverClassName = mediaIntentReceiverClassName;
        this.expandedControllerClassName = expandedControllerClassName;
        ImagePickerService service2;
        if (service == null) {
            service2 = null;
        }
        else {
            // queryLocalInterface returns the local interface only when this binder was created in
            // this process for this descriptor. Otherwise it yields null, the instanceof test
            // fails and the binder is wrapped in an ImagePickerProxy, so only a null service gives
            // a null picker.
            IInterface options1 = service.queryLocalInterface("com.google.android.gms.cast.framework.media.IImagePicker");
            service2 = options1 instanceof ImagePickerService ? (ImagePickerService) options1 : new ImagePickerProxy(service);
        }

        this.imagePicker = service2;
        this.notificationOptions = notificationOptions;
        this.mediaNotificationEnabled = mediaNotificationEnabled;
        this.autoplayEnabled = autoplayEnabled;
    }

    /**
     * Gets the expanded controller class name.
     */
    public @NonNull
    String getExpandedControllerClassName() {
        return this.expandedControllerClassName;
    }

    /**
     * Gets the image picker, or null if none is set or it cannot be reached.
     */
    @Nullable
    public ImagePicker getImagePicker() {
        ImagePickerService service = imagePicker;
        if (service != null) {
            try {
                // The service hands back a wrapper, and ObjectWrappers.unwrap recovers the
                // ImagePicker behind it. A RemoteException from a proxied call is logged at debug
                // level and turned into a null result instead of propagating.
                return (ImagePicker) ObjectWrappers.unwrap((service.getWrapper()));
            }
            catch (RemoteException e) {
                LOGGER.debugThrowable(e, "Unable to call %s on %s.",
                        "getWrappedClientObject",
                        ImagePickerService.class.getSimpleName());
                return null;
            }
        }
        else {
            return null;
        }
    }

    /**
     * Gets the media intent receiver class name.
     */
    @NonNull
    public String getMediaIntentReceiverClassName() {
        return mediaIntentReceiverClassName;
    }

    /**
     * Gets the notification options.
     */
    @Nullable
    public NotificationOptions getNotificationOptions() {
        return notificationOptions;
    }

    public boolean isAutoplayEnabled() {
        return autoplayEnabled;
    }

    public final boolean isMediaNotificationEnabled() {
        return mediaNotificationEnabled;
    }

    @Override
    public void writeToParcel(@NonNull Parcel destination, int flags) {
        // The token from beginObjectHeader marks where this object's header starts and must be
        // passed to endObjectHeader after the last field. Field ids 2 to 7 identify each value, so
        // whatever reads the parcel has to use the same numbers.
        int token = ParcelWriter.beginObjectHeader(destination);
        ParcelWriter.writeStringField(destination, 2, this.getMediaIntentReceiverClassName(), false);
        ParcelWriter.writeStringField(destination, 3, this.getExpandedControllerClassName(), false);
        IInterface service = this.imagePicker;
        // A missing picker is written as a null binder under field 4, which the constructor turns
        // back into a null picker.
        ParcelWriter.writeBinderField(destination, 4, service == null ? null : service.asBinder(), false);
        ParcelWriter.writeParcelableField(destination, 5, this.getNotificationOptions(), flags, false);
        ParcelWriter.writeBooleanField(destination, 6, this.mediaNotificationEnabled);
        ParcelWriter.writeBooleanField(destination, 7, this.isAutoplayEnabled());
        ParcelWriter.endObjectHeader(destination, token);
    }

    /**
     * A builder for {@link CastMediaOptions} objects.
     */
    public static final class Builder {

        /**
         * Default receiver class name, used unless the caller assigns another before build.
         */
        public String mediaIntentReceiverClassName = "com.google.android.gms.cast.framework.media.MediaIntentReceiver";

        public String expandedControllerClassName;

        @Nullable
        public ImagePicker imagePicker;

        /**
         * Starts as a NotificationOptions built with every builder default; assigning null makes
         * the built options carry no notification settings.
         */
        public @Nullable
        NotificationOptions notificationOptions = new NotificationOptions.Builder().build();

        public boolean autoplayEnabled = true;

        /**
         * Creates a new {@link CastMediaOptions} instance with the parameters passed on this builder.
         */
        public @NonNull CastMediaOptions build() {
            ImagePicker picker = this.imagePicker;
            ImagePickerService service = picker == null ? null : picker.getStub();
            // The picker's stub is passed as the binder argument, and the media notification flag
            // is fixed to false here.
            return new CastMediaOptions(this.mediaIntentReceiverClassName, this.expandedControllerClassName, (IBinder) service, this.notificationOptions, false, this.autoplayEnabled);
        }
    }
}
