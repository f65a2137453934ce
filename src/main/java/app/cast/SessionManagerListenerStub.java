/*
 * Receives binder transactions for a session manager listener and turns each transaction code into
 * a call of the matching listener method. dispatchTransaction reads the arguments in the order the
 * sender wrote them, invokes the method and then writes a no-exception header to the reply.
 * Subclasses provide the listener methods. An unknown code returns false to signal that it was not
 * handled.
 */
package app.cast;

import android.os.Parcel;

import app.binder.BinderStub;
import app.binder.ParcelCodec;
import app.dynamic.IObjectWrapper;

/**
 * Stub implementation of the companion interface for a cast session manager listener.
 */
public abstract class SessionManagerListenerStub extends BinderStub
        implements SessionManagerListener {

    /**
     * Creates a new session manager listener stub instance.
     */
    public SessionManagerListenerStub() {
        // Sets the interface descriptor this stub answers to.
        super("com.google.android.gms.cast.framework.ISessionManagerListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Codes map as 1 getWrapper, 2 onSessionStartingWrapper, 3 onSessionStarted, 4
        // onSessionStarting, 5 onSessionEnding, 6 onSessionEnded, 7 onSessionResuming, 8
        // onSessionResumed, 9 onSessionResumeFailed and 10 onSessionSuspended, while 11 returns a
        // fixed integer; renumbering any of them breaks the remote caller.
        switch (code) {
            case 1:
                IObjectWrapper listenerWrapper = this.getWrapper();
                // The no-exception header goes before the result, because the reading side checks
                // for it first.
                reply.writeNoException();
                ParcelCodec.writeStrongInterface(reply, listenerWrapper);
                break;
            case 2:
                // Each case reads its arguments in exactly the order they were written; reading
                // them out of order would misparse the parcel.
                IObjectWrapper startingSession = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                // Checked after the last argument of every call.
                ParcelCodec.enforceNoDataAvail(data);
                this.onSessionStartingWrapper(startingSession);
                reply.writeNoException();
                break;
            case 3:
                IObjectWrapper startedSession = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                String startedRouteId = data.readString();
                ParcelCodec.enforceNoDataAvail(data);
                this.onSessionStarted(startedSession, startedRouteId);
                reply.writeNoException();
                break;
            case 4:
                IObjectWrapper startingStateSession = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                // Code 4 carries a state int, unlike code 2, which carries only the session.
                int startingState = data.readInt();
                ParcelCodec.enforceNoDataAvail(data);
                this.onSessionStarting(startingStateSession, startingState);
                reply.writeNoException();
                break;
            case 5:
                IObjectWrapper endingSession = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelCodec.enforceNoDataAvail(data);
                this.onSessionEnding(endingSession);
                reply.writeNoException();
                break;
            case 6:
                IObjectWrapper endedSession = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                int endedResult = data.readInt();
                ParcelCodec.enforceNoDataAvail(data);
                this.onSessionEnded(endedSession, endedResult);
                reply.writeNoException();
                break;
            case 7:
                IObjectWrapper resumingSession = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                String resumingRouteId = data.readString();
                ParcelCodec.enforceNoDataAvail(data);
                this.onSessionResuming(resumingSession, resumingRouteId);
                reply.writeNoException();
                break;
            case 8:
                IObjectWrapper resumedSession = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                // The boolean is read through ParcelCodec to match the way the writer encodes it.
                boolean wasSuspended = ParcelCodec.readBoolean(data);
                ParcelCodec.enforceNoDataAvail(data);
                this.onSessionResumed(resumedSession, wasSuspended);
                reply.writeNoException();
                break;
            case 9:
                IObjectWrapper failedSession = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                int failedResult = data.readInt();
                ParcelCodec.enforceNoDataAvail(data);
                this.onSessionResumeFailed(failedSession, failedResult);
                reply.writeNoException();
                break;
            case 10:
                IObjectWrapper suspendedSession = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                int suspendReason = data.readInt();
                ParcelCodec.enforceNoDataAvail(data);
                this.onSessionSuspended(suspendedSession, suspendReason);

                reply.writeNoException();
                break;
            case 11:
                reply.writeNoException();
                // Answers with a fixed integer instead of calling a listener method.
                reply.writeInt(12451000);
                break;
            default:
                // An unrecognised code is left unhandled here.
                return false;
        }

        // true marks the code as handled.
        return true;
    }
}
