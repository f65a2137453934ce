package app.cast;

import androidx.annotation.NonNull;

import android.os.RemoteException;

import cast.media.CastLogger;

/**
 * The app side of the remote session manager.
 */
public final class SessionManager {
    public static final CastLogger logger = new CastLogger("SessionManager");
    public final SessionManagerInterface remote;

    public SessionManager(@NonNull SessionManagerInterface remote) {
        this.remote = remote;
    }

    /** Ends the current session; stopCasting also stops the receiver application. */
    public void endSession(boolean stopCasting) {
        try {
            this.remote.notifyStateChanged(true, stopCasting);
        } catch (RemoteException e) {
            logger.debugThrowable(e, "Unable to call %s on %s.", "endCurrentSession",
                    SessionManagerInterface.class.getSimpleName());
        }
    }
}
