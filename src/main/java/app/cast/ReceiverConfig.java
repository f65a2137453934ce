/*
 * Holds the settings for a cast receiver session and writes them into a Parcel as fields tagged 2
 * through 15. The constructor normalizes its input: an empty or null app id becomes "",
 * supportedNamespaces is copied, and a null LaunchOptions or additional namespace list is replaced
 * by a new one. The getters return the lists as unmodifiable views. The nested Builder sets only
 * some fields, and its build() fills in the rest with a fresh CastMediaOptions, false flags and
 * zero retries.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.cast.data.LaunchOptions;
import app.cast.media.CastMediaOptions;
import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

public class ReceiverConfig extends AbstractSafeParcelable {

    /**
     * By the Parcelable convention, the platform looks up this static CREATOR by name to rebuild
     * instances from a Parcel.
     */
    @NonNull
    public static final Parcelable.Creator<ReceiverConfig> CREATOR = new SessionCreator();
    public String receiverAppId;
    public final List supportedNamespaces;
    public boolean resumeSavedSession;
    public LaunchOptions mediaOptions;
    public final boolean enableAnalytics;
    @Nullable
    public final CastMediaOptions launchOptions;
    public final boolean stopCastOnExit;
    public final double resumeRetryThreshold;
    public final boolean allowAutoJoin;
    public final boolean enableDiscovery;

    public final boolean enableCrashReporting;
    public List additionalNamespaces;
    public final boolean enableSecure;
    public final int maxRetries;

    public ReceiverConfig(String receiverAppId, List supportedNamespaces, boolean resumeSavedSession,
                          LaunchOptions mediaOptions, boolean enableAnalytics,
                          @Nullable CastMediaOptions launchOptions, boolean stopCastOnExit,
                          double resumeRetryThreshold, boolean allowAutoJoin,
                          boolean enableDiscovery, boolean enableCrashReporting, List additionalNamespaces,
                          boolean enableSecure, int maxRetries) {
        int namespaceCount;
        // TextUtils.isEmpty is true for both null and "", so the stored id is never null, even
        // when the Builder's default null id is passed in.
        this.receiverAppId = true == TextUtils.isEmpty(receiverAppId) ? "" : receiverAppId;
        // The size is read first so that a null list takes the same path as an empty one; for
        // example, a list of two names gives an ArrayList of capacity 2 holding copies of both
        // references.
        if (supportedNamespaces == null) {
            namespaceCount = 0;
        } else {
            namespaceCount = supportedNamespaces.size();
        }

        // Copying means that later changes to the caller's list do not reach this object.
        this.supportedNamespaces = new ArrayList(namespaceCount);
        if (namespaceCount > 0) {
            this.supportedNamespaces.addAll(supportedNamespaces);
        }

        this.resumeSavedSession = resumeSavedSession;
        // Replacing null here keeps getMediaOptions true to its @NonNull return and gives field 5
        // of the parcel an object to write.
        if (mediaOptions == null) {
            mediaOptions = new LaunchOptions();
        }

        this.mediaOptions = mediaOptions;
        this.enableAnalytics = enableAnalytics;
        // Stored as given, so this may be null when the constructor is called directly; only the
        // Builder always supplies one.
        this.launchOptions = launchOptions;
        this.stopCastOnExit = stopCastOnExit;
        this.resumeRetryThreshold = resumeRetryThreshold;
        this.allowAutoJoin = allowAutoJoin;
        this.enableDiscovery = enableDiscovery;
        this.enableCrashReporting = enableCrashReporting;
        // Stored without a copy, unlike supportedNamespaces, so the caller's list stays shared
        // with this object. A null list becomes a new empty one.
        this.additionalNamespaces = additionalNamespaces == null ? new ArrayList() : additionalNamespaces;
        this.enableSecure = enableSecure;
        this.maxRetries = maxRetries;
    }

    @Nullable
    public CastMediaOptions getLaunchOptions() {
        return this.launchOptions;
    }

    public boolean getStopCastOnExit() {
        return this.stopCastOnExit;
    }

    @NonNull
    public LaunchOptions getMediaOptions() {
        return this.mediaOptions;
    }

    public boolean getEnableAnalytics() {
        return this.enableAnalytics;
    }

    @NonNull
    public String getReceiverAppId() {
        return this.receiverAppId;
    }

    public boolean getResumeSavedSession() {
        return this.resumeSavedSession;
    }

    @NonNull
    public List<String> getSupportedNamespaces() {
        // This is a read-only view backed by the internal copy, so callers cannot add to it, but
        // it reflects the stored list.
        return Collections.unmodifiableList(this.supportedNamespaces);
    }

    public final boolean getEnableDiscovery() {
        return this.enableDiscovery;
    }

    public final boolean getEnableCrashReporting() {
        return this.enableCrashReporting;
    }

    public final boolean getEnableSecure() {
        return this.enableSecure;
    }

    @Deprecated
    public double getResumeRetryThreshold() {
        return this.resumeRetryThreshold;
    }

    @NonNull
    public final List getAdditionalNamespaces() {
        // The backing list is the one passed to the constructor, so changes the caller makes to
        // that list show through this view.
        return Collections.unmodifiableList(this.additionalNamespaces);
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The value returned here marks where the object starts, and it must be handed to
        // endObjectHeader after the last field so the object can be closed.
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeStringField(parcel, 2, this.getReceiverAppId(), false);
        ParcelWriter.writeStringListField(parcel, 3, this.getSupportedNamespaces(), false);
        ParcelWriter.writeBooleanField(parcel, 4, this.getResumeSavedSession());
        ParcelWriter.writeParcelableField(parcel, 5, this.getMediaOptions(), flags, false);
        ParcelWriter.writeBooleanField(parcel, 6, this.getEnableAnalytics());
        ParcelWriter.writeParcelableField(parcel, 7, this.getLaunchOptions(), flags, false);
        ParcelWriter.writeBooleanField(parcel, 8, this.getStopCastOnExit());
        // The deprecated getter is still used, so field 9 keeps being written.
        ParcelWriter.writeDoubleField(parcel, 9, this.getResumeRetryThreshold());
        // Fields 10 to 15 are read straight from the fields, because allowAutoJoin and maxRetries
        // have no getter.
        ParcelWriter.writeBooleanField(parcel, 10, this.allowAutoJoin);
        ParcelWriter.writeBooleanField(parcel, 11, this.enableDiscovery);
        ParcelWriter.writeBooleanField(parcel, 12, this.enableCrashReporting);
        ParcelWriter.writeStringListField(parcel, 13, Collections.unmodifiableList(this.additionalNamespaces), false);
        ParcelWriter.writeBooleanField(parcel, 14, this.enableSecure);
        ParcelWriter.writeIntField(parcel, 15, this.maxRetries);
        ParcelWriter.endObjectHeader(parcel, header);
    }

    /**
     * Only receiverAppId has a setter; the other settings are public fields that are assigned
     * directly before build().
     */
    public static final class Builder {
        public String receiverAppId = null;
        public boolean resumeSavedSession = false;
        public List supportedNamespaces = new ArrayList();
        public LaunchOptions mediaOptions = new LaunchOptions();
        public boolean enableAnalytics = true;
        public boolean stopCastOnExit = true;
        public double resumeRetryThreshold = 0.05000000074505806D;
        public boolean allowAutoJoin = false;
        public List additionalNamespaces = new ArrayList();
        public boolean enableDiscovery = true;

        /**
         * Each call makes a new CastMediaOptions, so built configs never have a null
         * launchOptions; the builder's additionalNamespaces list is shared with every config built
         * from it, while supportedNamespaces is copied.
         */
        @NonNull
        public ReceiverConfig build() {
            CastMediaOptions castMediaOptions = new CastMediaOptions.Builder().build();
            // Crash reporting and enableSecure have no builder field, so they are false.
            return new ReceiverConfig(this.receiverAppId, this.supportedNamespaces, this.resumeSavedSession,
                    this.mediaOptions, this.enableAnalytics, castMediaOptions, this.stopCastOnExit,
                    this.resumeRetryThreshold, this.allowAutoJoin, this.enableDiscovery, false, this.additionalNamespaces,
                    false, 0);
        }

        @NonNull
        public Builder setReceiverAppId(@NonNull String receiverAppId) {
            // No null check is done here; a null id still ends up as "" after the constructor
            // normalizes it.
            this.receiverAppId = receiverAppId;
            return this;
        }
    }
}
