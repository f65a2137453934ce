/*
 * Wraps a session object built by CastModuleLoader and forwards status queries and failure or end
 * notifications to it across a binder. The constructor hands the loader a callback tied to this
 * instance. Every method that calls the remote session first checks it for null and catches
 * RemoteException, logging the failure and returning a default of false, null or 0. onCreate,
 * onResume and onSessionEnding are empty hooks, while onSetMuted, onSessionStarted and
 * onSessionResumed are left to subclasses. The query methods insist on the main thread; the notify
 * methods and getWrappedObject do not.
 */
package app.cast;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.CastModuleLoader;
import app.connection.Preconditions;
import app.dynamic.IObjectWrapper;
import cast.media.CastLogger;

public abstract class BaseCastSession {

    /**
     * Built in the field initializer, which runs before the constructor body, so it is already set
     * when the constructor passes it to createSession.
     */
    public final SessionProxyImpl callback = new SessionProxyImpl(this, null);
    /**
     * Null when the loader supplies no session; every method that uses it checks for null before
     * calling it.
     */
    @Nullable
    public final SessionInterface remoteSession;

    public BaseCastSession(@NonNull Context context, @NonNull String sessionCategory,
                    @Nullable String connectionStage) {
        remoteSession =
                CastModuleLoader.createSession(
                        context,
                        sessionCategory,
                        connectionStage,
                        callback);
    }

    public void onCreate(@Nullable Bundle bundle) {
    }

    public abstract void onSetMuted(boolean muted);

    public long getSessionTime() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        return 0;
    }

    /**
     * Main-thread only; answers from the remote isActive(), and gives false when there is no
     * remote session or the binder call throws.
     */
    public boolean isConnected() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        if (this.remoteSession != null) {
            try {
                return this.remoteSession.isActive();
            } catch (RemoteException e) {
                logger.debugThrowable(e, "Unable to call %s on %s.", new Object[]{"isConnected", SessionInterface.class.getSimpleName()});
            }
        }

        return false;
    }

    /**
     * Main-thread only; answers from the remote isConnected(), with the same false default when
     * the session is absent or the call fails.
     */
    public boolean isResuming() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        if (this.remoteSession != null) {
            try {
                return this.remoteSession.isConnected();
            } catch (RemoteException e) {
                logger.debugThrowable(e, "Unable to call %s on %s.", new Object[]{"isResuming", SessionInterface.class.getSimpleName()});
            }
        }

        return false;
    }

    /**
     * Passes the reason to the remote setReason() with no thread check; a failure is only logged,
     * so the caller never learns whether it arrived.
     */
    public final void notifyFailedToStartSession(int reason) {
        if (this.remoteSession != null) {
            try {
                this.remoteSession.setReason(reason);
            } catch (RemoteException e) {
                logger.debugThrowable(e, "Unable to call %s on %s.", new Object[]{"notifyFailedToStartSession", SessionInterface.class.getSimpleName()});
            }
        }

    }

    /**
     * Passes the reason to the remote setState(); like the other notify methods, a failed call is
     * logged and otherwise ignored.
     */
    public final void notifyFailedToResumeSession(int reason) {
        if (this.remoteSession != null) {
            try {
                this.remoteSession.setState(reason);
            } catch (RemoteException e) {
                logger.debugThrowable(e, "Unable to call %s on %s.", new Object[]{"notifyFailedToResumeSession", SessionInterface.class.getSimpleName()});
            }
        }

    }

    /**
     * Passes the reason to the remote setFlag(); a missing session makes this a silent no-op.
     */
    public final void notifySessionEnded(int reason) {
        if (this.remoteSession != null) {
            try {
                this.remoteSession.setFlag(reason);
            } catch (RemoteException e) {
                logger.debugThrowable(e, "Unable to call %s on %s.", new Object[]{"notifySessionEnded", SessionInterface.class.getSimpleName()});
            }
        }

    }

    public void onResume(@Nullable Bundle bundle) {
    }

    public abstract void onSessionStarted(@Nullable Bundle bundle);

    public abstract void onSessionResumed(@Nullable Bundle bundle);

    public void onSessionEnding(@Nullable Bundle bundle) {
    }


    /**
     * Returns the remote wrapper, or null both when no session exists and when the call fails, so
     * a null result alone does not tell which happened.
     */
    @Nullable
    public final IObjectWrapper getWrappedObject() {
        if (this.remoteSession != null) {
            try {
                return this.remoteSession.getWrapper();
            } catch (RemoteException e) {
                logger.debugThrowable(e, "Unable to call %s on %s.", new Object[]{"getWrappedObject", SessionInterface.class.getSimpleName()});
            }
        }

        return null;
    }

    /**
     * Static, so every session logs through it; each failed binder call records the method name
     * and the interface's simple name.
     */
    public static final CastLogger logger = new CastLogger("Session");


    /**
     * Main-thread only. Example: a getState() of 211099999 falls through to 0 without calling
     * getReason(), while 211100000 or more returns getReason(); 0 also covers a missing session
     * and a failed call.
     */
    public final int getSessionStartType() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        if (this.remoteSession != null) {
            try {
                // Older remote implementations do not report a start type.
                if (this.remoteSession.getState() >= 211100000) {
                    return this.remoteSession.getReason();
                }
            } catch (RemoteException e) {
                logger.debugThrowable(e, "Unable to call %s on %s.", new Object[]{"getSessionStartType", SessionInterface.class.getSimpleName()});
            }
        }

        return 0;
    }

}
