/*
 * Holds a non-null Context, an initially empty map of retrievers and a one-thread scheduler;
 * Policies.enforce runs before the scheduler is created.
 */
package auth.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import app.connection.Preconditions;
import app.logging.Logger;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class SmsRetrieverHelper {
    public static final Logger LOGGER = new Logger("FirebaseAuth", "SmsRetrieverHelper");

    public final HashMap retrievers = new HashMap();
    public final Context context;
    public final ScheduledExecutorService scheduler;

    public SmsRetrieverHelper(@NonNull Context context) {
        Context context2 = Preconditions.checkNotNull(context);
        this.context = context2;

        Policies.enforce();
        // The unconfigurable wrapper keeps callers from resizing the pool, and its single thread
        // runs scheduled tasks one after another.
        this.scheduler = Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1));
    }
}
