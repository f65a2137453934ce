package app.cast;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.Nullable;

import app.binder.BinderStub;

/**
 * Stub implementation of the companion interface for a cast session.
 */
public abstract class SessionStub extends BinderStub implements SessionInterface {

    /**
     * Static method to retrieve an instance of the calling class type given a Binder object.
     *
     * @param binder The object reference to be cast.
     * @return An instance of the calling class type or null if the object reference is null.
     */
    public static @Nullable
    SessionInterface asInterface(@Nullable IBinder binder) {
        // A null binder gives null, not a proxy.
        if (binder == null) {
            return null;
        }

        // Try to get the local interface.
        IInterface probed = binder.queryLocalInterface("com.google.android.gms.cast.framework.ISession");
        // A binder from the same process yields its local object, which is used directly. Any
        // other binder is wrapped in a SessionProxy.
        if (probed != null && probed instanceof SessionInterface) {
            return (SessionInterface) probed;
        }

        // Wrap with a proxy object.
        return new SessionProxy2(binder);
    }

    /**
     * Creates a new session interface stub instance.
     */
    protected SessionStub() {
        super(null);
    }
}
