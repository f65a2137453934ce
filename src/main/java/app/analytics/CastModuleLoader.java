package app.analytics;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.Nullable;

import app.cast.CastSessionInterface;
import app.cast.ConnectionController;
import app.cast.ReceiverConfig;
import app.cast.SessionInterface;
import app.cast.SessionProxy;
import app.dynamic.IObjectWrapper;
import cast.media.CastLogger;

/**
 * Reaches the cast framework module of Google Play services and has it make the remote halves of
 * sessions. Without Play services on the device there is no module, and every method gives null,
 * which the sessions handle as "no remote session".
 */
public final class CastModuleLoader {
    public static final CastLogger logger = new CastLogger("CastModuleLoader");
    public static final String PACKAGE = "com.google.android.gms";
    public static final String MODULE_CLASS = "com.google.android.gms.cast.framework.internal.CastDynamiteModuleImpl";
    public static final String DESCRIPTOR = "com.google.android.gms.cast.framework.internal.ICastDynamiteModule";

    private CastModuleLoader() {
    }

    @Nullable
    public static CastDynamiteModule loadModule(Context context) {
        try {
            Context remote = context.createPackageContext(PACKAGE,
                    Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            IBinder binder = (IBinder) remote.getClassLoader().loadClass(MODULE_CLASS)
                    .getDeclaredConstructor().newInstance();
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof CastDynamiteModule ? (CastDynamiteModule) local
                    : new CastDynamiteModuleProxy(binder);
        } catch (Exception e) {
            logger.debug("Cast framework module unavailable: %s", e);
            return null;
        }
    }

    /** The remote half of a session of the given category. */
    @Nullable
    public static SessionInterface createSession(Context context, String category, @Nullable String sessionId,
            SessionProxy proxy) {
        CastDynamiteModule module = loadModule(context);
        if (module == null) {
            return null;
        }
        try {
            return module.createCastSession(category, sessionId, proxy);
        } catch (Exception e) {
            logger.debug("Unable to call %s on %s: %s", "newSessionImpl", CastDynamiteModule.class.getSimpleName(), e);
            return null;
        }
    }

    /** The remote half of a cast session's device connection. */
    @Nullable
    public static CastSessionInterface createSession(Context context, ReceiverConfig options,
            @Nullable IObjectWrapper session, ConnectionController controller) {
        CastDynamiteModule module = loadModule(context);
        if (module == null) {
            return null;
        }
        try {
            return module.createStatusReceiver(options, session, controller);
        } catch (Exception e) {
            logger.debug("Unable to call %s on %s: %s", "newCastSessionImpl", CastDynamiteModule.class.getSimpleName(), e);
            return null;
        }
    }
}
