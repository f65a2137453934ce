/*
 * Runs one cast session. It reads the receiver device from an extras bundle, opens a cast client
 * to that device, and turns the launch or join result into a media client plus a report to the
 * session implementation. Start and resume both go through connectToDevice, which first stops any
 * earlier client. clearSession later stops the client and drops the device, media client and
 * connection result. The mutable fields are shared with static helpers that take the session as an
 * argument. The device and media client getters must be called on the main thread.
 */
package app.cast;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.CastDevice;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.connection.Preconditions;

import app.analytics.SessionConfig;
import app.analytics.CastModuleLoader;
import app.analytics.SessionObserver;
import app.api.StatusException;
import app.cast.data.Cast;
import app.cast.data.CastApi;
import cast.media.CastLogger;
import cast.media.MediaControlChannel;
import app.cast.media.CastMediaOptions;
import app.cast.media.NotificationOptions;
import app.cast.media.RemoteMediaClient;
import app.cast.session.MediaSessionController;
import app.tasks.Task;

/**
 * Provides basic session control for a cast application.
 */
public class CastSession extends BaseCastSession {

    // -------------------------------------------------------------------------------------------------
    // Member Fields
    // -------------------------------------------------------------------------------------------------

    /**
     * Logger instance for this class.
     */
    public static final CastLogger logger2 = new CastLogger("CastSession");
    /**
     * Listeners that get onStandbyChanged when the device's friendly name changes; being a
     * HashSet, a listener added twice is held once and the call order is not fixed.
     */
    public final Set<Cast.CastListener> callbacks = new HashSet<>();
    public final Context appContext;
    public final ReceiverConfig castOptions;
    public final SingletonHolder delegate;
    public final MediaSessionController listener;
    public final SessionConfig sessionConfig;
    public final @Nullable CastSessionInterface sessionImpl;
    public @Nullable CastDevice castDevice;
    public @Nullable CastApi gmsClient;
    public @Nullable Cast.CastSession connectionResult;
    public @Nullable RemoteMediaClient mediaClient;
    public @Nullable SessionObserver sessionManager;

    // -------------------------------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------------------------------

    /**
     * Creates a new cast session.
     *
     * @param appContext The application's context.
     * @param category The category for the cast session.
     * @param routeId The id of the route being connected by the session.
     * @param castOptions The cast options provided to the sender application.
     * @param sessionConfig The configuration options for the session.
     * @param listener The listener for the session.
     */
    public CastSession(Context appContext, String category, @Nullable String routeId,
            ReceiverConfig castOptions, SessionConfig sessionConfig,
            MediaSessionController listener) {
        super(appContext, category, routeId);
        // Only the application context is kept, so the session holds no reference to a
        // shorter-lived context.
        this.appContext = appContext.getApplicationContext();
        this.castOptions = castOptions;
        this.sessionConfig = sessionConfig;
        this.listener = listener;
        // Every session shares this one delegate instance.
        delegate = SingletonHolder.INSTANCE;
        // Built once here and may be null; onSetMuted and handleConnectResult check it for null
        // and do nothing when it is missing.
        sessionImpl = CastModuleLoader.createSession(
                appContext, castOptions, getWrappedObject(), new ChannelMessenger(this, null));
    }

    // --------------------------------------------------------------------------------
    // BaseCastSession Methods
    // --------------------------------------------------------------------------------

    @Override
    public void onCreate(@Nullable Bundle extras) {
        // castDevice may end up null here; connectToDevice reads the bundle again and treats a
        // null device as a failure.
        castDevice = CastDevice.getFromBundle(extras);
    }

    /**
     * Passes the flag to the session implementation, then reports the session ended with code 0
     * and tells the observer; all of it is skipped when there is no implementation.
     */
    @Override
    public void onSetMuted(boolean muted) {
        CastSessionInterface impl = sessionImpl;
        if (impl != null) {
            try {
                // A RemoteException is only logged, so the end notification below still runs.
                impl.notifyResumeState(muted, 0);
            } catch (RemoteException e) {
                logger2.debugThrowable(e, "Unable to call %s on %s.", "disconnectFromDevice",
                        CastSessionInterface.class.getSimpleName());
            }
            notifySessionEnded(0);
            notifySessionManager();
        }
    }

    /**
     * Remaining stream time, found as duration minus the approximate position: 600000 - 150000
     * gives 450000, and with no media client the result is 0.
     */
    @Override
    public long getSessionTime() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        RemoteMediaClient mediaSession = mediaClient;
        return mediaSession == null ? 0 :
                mediaSession.getStreamDuration() - mediaSession.getApproximateStreamPosition();
    }

    @Override
    public void onResume(@Nullable Bundle extras) {
        castDevice = CastDevice.getFromBundle(extras);
    }

    /**
     * Start and resume share one connect path; inside it, isResuming picks which failure code is
     * reported.
     */
    @Override
    public void onSessionStarted(@Nullable Bundle extras) {
        connectToDevice(extras);
    }

    @Override
    public void onSessionResumed(@Nullable Bundle extras) {
        connectToDevice(extras);
    }

    /**
     * Replaces the stored device when the extras carry a different one, and notifies only when the
     * friendly name really changed.
     */
    @Override
    public final void onSessionEnding(@Nullable Bundle extras) {
        CastDevice newDevice = CastDevice.getFromBundle(extras);
        boolean receiverNameChanged = false;
        if (newDevice != null) {
            // A null or equal device leaves everything untouched.
            if (!newDevice.equals(castDevice)) {
                // An empty friendly name never counts as a change, though the device is still
                // replaced below.
                if (!TextUtils.isEmpty(newDevice.getFriendlyName())) {
                    CastDevice currentDevice = castDevice;
                    // Counts as changed when no device was stored or the names differ: a stored
                    // "Den" with a new device also named "Den" swaps the device silently, while a
                    // new device named "Office" triggers the notifications.
                    receiverNameChanged = currentDevice == null ||
                            !TextUtils.equals(
                                    currentDevice.getFriendlyName(), newDevice.getFriendlyName());
                }
                castDevice = newDevice;
                logger2.debug(
                        "update to device (%s) with name %s",
                        newDevice, receiverNameChanged ? "changed" : "unchanged");

                // Listeners are only notified if the device name changed.
                if (receiverNameChanged) {
                    CastDevice currentDevice = castDevice;
                    if (currentDevice != null) {
                        if (listener != null) {
                            listener.onDeviceChanged(currentDevice);
                        }
                        // Iterates over a copy, so a listener may add or remove callbacks inside
                        // onStandbyChanged without a ConcurrentModificationException on the live
                        // set.
                        Set callbacks =
                                new HashSet(CastSession.this.callbacks);
                        Iterator iterator = callbacks.iterator();
                        while (iterator.hasNext()) {
                            ((Cast.CastListener) iterator.next()).onStandbyChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * Gets the {@link CastDevice} for a connected session.
     *
     * @return The device for the current route, or null if not currently connected.
     */
    public @Nullable
    CastDevice getCastDevice() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        return castDevice;
    }

    /**
     * Null until handleConnectResult sees a successful launch or join, and null again after
     * clearSession.
     */
    public @Nullable
    RemoteMediaClient getMediaClient() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        return mediaClient;
    }

    // --------------------------------------------------------------------------------
    // Private Methods
    // --------------------------------------------------------------------------------

    /**
     * Connect to the receiver device.
     *
     * @param extras The extras bundle supplied during connection.
     */
    public final void connectToDevice(@Nullable Bundle extras) {
        // The device is read anew on every start or resume, overwriting any earlier value.
        castDevice = CastDevice.getFromBundle(extras);
        if (castDevice == null) {
            // Separate failure codes tell a failed resume apart from a failed start.
            if (isResuming()) {
                notifyFailedToResumeSession(2153);
            } else {
                notifyFailedToStartSession(2151);
            }
        } else {
            // An earlier client is stopped and dropped before a new one is made, so the session
            // keeps at most one client.
            if (gmsClient != null) {
                gmsClient.stopApplication();
                gmsClient = null;
            }
            logger2.debug(
                    "Acquiring a connection to Google Play Services for %s", castDevice);
            CastDevice device = Preconditions.checkNotNull(castDevice);
            Bundle castExtras = new Bundle();
            // Each options layer may be missing; a null castOptions or null media options makes
            // both notification flags false.
            CastMediaOptions mediaOptions =
                    castOptions == null ? null : castOptions.getLaunchOptions();
            NotificationOptions notificationOptions =
                    mediaOptions == null ? null : mediaOptions.getNotificationOptions();
            boolean enableReconnectionService =
                    mediaOptions != null && mediaOptions.isMediaNotificationEnabled();
            castExtras.putBoolean(
                    "com.google.android.gms.cast.EXTRA_CAST_FRAMEWORK_NOTIFICATION_ENABLED",
                    notificationOptions != null);
            castExtras.putBoolean(
                    "com.google.android.gms.cast.EXTRA_CAST_REMOTE_CONTROL_NOTIFICATION_ENABLED",
                    enableReconnectionService);
            castExtras.putBoolean("com.google.android.gms.cast.EXTRA_CAST_ALWAYS_FOLLOW_SESSION_ENABLED",
                    sessionConfig.isAlwaysFollowSessionEnabled());
            // The ListenerBroadcaster receives device events from the new client.
            Cast.CastOptions.Builder apiOptionsBuilder =
                    new Cast.CastOptions.Builder(device, new ListenerBroadcaster(CastSession.this, null));
            apiOptionsBuilder.setExtras(castExtras);
            Cast.CastOptions apiOptions = apiOptionsBuilder.build();
            CastApi client = Cast.newCastClient(appContext, apiOptions);
            // The connection callbacks are registered before attachDeviceController, so they are
            // in place when attaching starts.
            client.addListener(new ConnectionCallbacks(CastSession.this, null));
            // Stored before attaching, so the field already points at the new client during the
            // attach.
            gmsClient = client;
            client.attachDeviceController();
        }
    }

    /**
     * Writes are synchronized, while notifySessionManager reads the field without taking the lock.
     */
    public final synchronized void setSessionManager(@Nullable SessionObserver sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * Notifies the session observer of any session changes.
     */
    public final void notifySessionManager() {
        // Read once into a local, so the null check and the call use the same observer even if
        // setSessionManager runs in between.
        SessionObserver manager = sessionManager;
        if (manager != null) {
            manager.onSessionStateChanged();
        }
    }

    // --------------------------------------------------------------------------------
    // Internal Methods
    // --------------------------------------------------------------------------------

    public static CastSessionInterface getSessionImpl(CastSession session) {
        return session.sessionImpl;
    }

    /**
     * These static accessors expose the session's fields to code that holds only the session
     * reference.
     */
    public static CastApi getGmsClient(CastSession session) {
        return session.gmsClient;
    }

    public static RemoteMediaClient getRemoteMediaClient(CastSession session) {
        return session.mediaClient;
    }

    /**
     * Reports the result of an application launch or join to the session implementation.
     */
    public static void handleConnectResult(CastSession session, String methodName, Task task) {
        // With no session implementation there is no one to report to, so the result is dropped
        // and no media client is made.
        if (session.sessionImpl == null) {
            return;
        }
        try {
            // A successful task with a successful status sets up media, and one with a failing
            // status reports that status code. A failed task carrying a StatusException reports
            // its code. Any other case, including a successful task whose status is null, reports
            // the fixed fallback code below.
            if (task.isSuccessful()) {
                Cast.CastSession result = (Cast.CastSession) task.getResult();
                // The result is kept even when its status turns out to be a failure.
                session.connectionResult = result;
                if (result.getStatus() != null && result.getStatus().isSuccess()) {
                    logger2.debug("%s() -> success result", methodName);
                    // The media client is built, bound to the current cast client and attached
                    // before the listener hears of the connection, so the listener always gets a
                    // usable client.
                    session.mediaClient = new RemoteMediaClient(new MediaControlChannel(null));
                    session.mediaClient.setCastApi(session.gmsClient);
                    session.mediaClient.attachSession();
                    session.listener.onSessionConnected(session.mediaClient, session.getCastDevice());
                    // The session info and the application status must be non-null; checkNotNull
                    // stops the call if either is missing.
                    session.sessionImpl.sendMessage(
                            Preconditions.checkNotNull(result.getSessionInfo()),
                            result.getSessionId(),
                            Preconditions.checkNotNull(result.getApplicationStatus()),
                            result.isAppLaunched());
                    return;
                }
                if (result.getStatus() != null) {
                    logger2.debug("%s() -> failure result", methodName);
                    session.sessionImpl.notifyFailedToResume(result.getStatus().getStatusCode());
                    return;
                }
            } else {
                Exception exception = task.getException();
                if (exception instanceof StatusException) {
                    session.sessionImpl.notifyFailedToResume(
                            ((StatusException) exception).getStatusCode());
                    return;
                }
            }
            // Fallback for every path that produced no status code.
            session.sessionImpl.notifyFailedToResume(2476);
        } catch (RemoteException e) {
            // Remote failures are logged and swallowed; fields already set above, such as
            // mediaClient, stay as they are.
            logger2.debugThrowable(e, "Unable to call %s on %s.", "methods",
                    CastSessionInterface.class.getSimpleName());
        }
    }

    public static Set<Cast.CastListener> getCallbacks(CastSession session) {
        return session.callbacks;
    }

    public static CastLogger getLogger() {
        return logger2;
    }

    /**
     * Releases the client, device, media client and connection result of the session.
     */
    public static void clearSession(CastSession session, int reason) {
        // The listener is told first, while the client and media client are still set; the fields
        // are cleared after it.
        session.listener.onSessionEnded(reason);
        CastApi client = session.gmsClient;
        if (client != null) {
            client.stopApplication();
            session.gmsClient = null;
        }
        session.castDevice = null;
        RemoteMediaClient mediaSession = session.mediaClient;
        if (mediaSession != null) {
            // Unbinds the media client from the cast client before dropping it.
            mediaSession.setCastApi(null);
            session.mediaClient = null;
        }
        // Afterwards the session holds no device, client, media client or result, and a new start
        // or resume must go through connectToDevice again.
        session.connectionResult = null;
    }

    /**
     * Lets code that holds only the session trigger the observer notification.
     */
    public static void notifyManager(CastSession session) {
        session.notifySessionManager();
    }
}
