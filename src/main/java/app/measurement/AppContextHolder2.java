/*
 * Keeps the application-level Context taken from whatever Context is passed in, checking that
 * neither the input nor its application context is null.
 */
package app.measurement;

import android.content.Context;

import app.connection.Preconditions;

public final class AppContextHolder2 {
    public final Context context;

    public AppContextHolder2(Context context) {
        Preconditions.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.context = applicationContext;
    }
}
