/*
 * Builds the single Cast API descriptor in a static initializer from the client builder and a
 * client key, and creates new cast clients from a context and options. CastListener is a base
 * class whose callbacks callers override as needed. CastOptions is made through its Builder: the
 * device and listener are required, and flags and extras are optional. Each CastOptions takes a
 * fresh random session id, and that id is part of its equality.
 */
package app.cast.data;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.cast.CastDevice;

import java.util.UUID;

import app.api.Api;
import app.api.Result;
import app.connection.ObjectUtils;
import app.connection.Preconditions;

import cast.media.CastConstants;

/**
 * Holds the Cast API descriptor and creates cast clients.
 */
public final class Cast {

    /**
     * Static initializers run in textual order, so this field must stay above the static block; if
     * it came after, API would be built with a null client builder.
     */
    public static final Api.AbstractClientBuilder CLIENT_BUILDER = new ClientFactory();

    @NonNull
    public static final Api<CastOptions> API;

    @NonNull
    public static final DeprecatedCastApi DEPRECATED_API;

    static {
        Api.ClientKey clientKey = CastConstants.KEY_ONE;
        API = new Api<>("Cast.API", CLIENT_BUILDER, clientKey);
        DEPRECATED_API = new NoOpCastListener();
    }

    /**
     * Each call constructs a new CastClient; nothing is cached or shared between calls.
     */
    public static CastApi newCastClient(Context context, CastOptions options) {
        return new CastClient(context, options);
    }

    /**
     * Callbacks for cast status changes; every method does nothing by default.
     */
    public static class CastListener {
        public CastListener() {
        }

        public void onApplicationStatusChanged(int status){}

        public void onVolumeChanged(int volume){}

        public void onMediaStatusChanged(@Nullable AppInfo mediaStatus){}

        public void onApplicationDisconnected(){}

        public void onActiveInputChanged(int activeInputState){}

        public void onStandbyChanged(){}

        public void onRemoteDisplaySessionEnded() {}
    }

    public static interface SessionStartedCallback {
        void onSessionStarted(@NonNull CastDevice castDevice,
                              @NonNull String castSessionId, @NonNull String sessionID);
    }

    @Deprecated
    public static interface DeprecatedCastApi {}

    public static interface CastSession extends Result {

        @Nullable
        String getSessionId();

        boolean isAppLaunched();

        @Nullable
        AppInfo getSessionInfo();

        @Nullable
        String getApplicationStatus();
    }

    /**
     * Options naming the cast device and listener; each instance gets a random session id.
     */
    public static final class CastOptions implements Api.ApiOptions {

        public final CastDevice castDevice;
        public final CastListener castListener;
        public final int flags;
        public final Bundle extras;
        public final String sessionId;

        /**
         * Values are read from the builder once, so later builder setter calls don't change this
         * object; extras still refers to the same Bundle object as the builder.
         */
        public CastOptions(Builder builder, CastMarker serviceContext) {
            this.castDevice = builder.castDevice;
            this.castListener = builder.castListener;
            this.flags = Builder.getFlags(builder);
            this.extras = Builder.getExtras(builder);
            // A new random UUID is taken on every construction, so two options built from
            // identical builder settings still differ in sessionId and are not equal.
            this.sessionId = UUID.randomUUID().toString();
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof CastOptions)) {
                return false;
            } else {
                CastOptions other = (CastOptions) obj;
                // The listener is not compared here or hashed below; options that differ only in
                // their listener are compared by device, extras, flags and session id.
                return ObjectUtils.areObjectsEqual(this.castDevice, other.castDevice)
                        && ObjectUtils.areBundlesEqual(this.extras, other.extras)
                        && this.flags == other.flags
                        && ObjectUtils.areObjectsEqual(this.sessionId, other.sessionId);
            }
        }

        @Override
        public int hashCode() {
            // Hashes the same four fields that equals compares, which keeps equal options at equal
            // hash codes.
            return ObjectUtils.hashAll(this.castDevice, this.extras, this.flags, this.sessionId);
        }


        public static final class Builder {

            public CastDevice castDevice;
            public CastListener castListener;
            public int flags;
            public Bundle extras;

            /**
             * Both arguments are passed to Preconditions.checkNotNull with a message naming the
             * parameter; flags start at 0, and extras stays null until setExtras is called.
             */
            public Builder(@NonNull CastDevice castDevice, @NonNull CastListener castListener) {
                Preconditions.checkNotNull(castDevice,
                        "CastDevice parameter cannot be null");
                Preconditions.checkNotNull(castListener,
                        "CastListener parameter cannot be null");
                this.castDevice = castDevice;
                this.castListener = castListener;
                this.flags = 0;
            }

            public static int getFlags(Builder builder) {
                return builder.flags;
            }

            public static Bundle getExtras(Builder builder) {
                return builder.extras;
            }

            @NonNull
            public Cast.CastOptions build() {
                // Every build call creates a separate CastOptions with its own random session id,
                // so calling it twice gives two unequal options.
                return new CastOptions(this, null);
            }

            @NonNull
            public final Builder setExtras(@NonNull Bundle extras) {
                // The Bundle reference is stored as given, so later changes to that Bundle show up
                // in options built from this builder.
                this.extras = extras;
                return this;
            }
        }
    }
}
