/*
 * Base for session providers. Subclasses supply session lookup and connection state, while the
 * base stores the application context and the category. It also exposes a SessionBridge, which
 * forwards remote calls back into those methods.
 */
package app.cast;

import android.content.Context;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.connection.Preconditions;

public abstract class SessionProviderBase {
    /**
     * Field initializers run before the constructor body, so the bridge already exists while
     * category is still null.
     */
    public final SessionBridge bridge = new SessionBridge(this, null);
    public final Context appContext;
    public final String category;

    @Nullable
    public abstract BaseCastSession findSession(@Nullable String str);

    public abstract boolean isConnected();

    public SessionProviderBase(@NonNull Context context, @NonNull String str) {
        this.appContext = Preconditions.checkNotNull(context).getApplicationContext();
        this.category = Preconditions.checkNotEmpty(str);
    }

    @NonNull
    public final String getCategory() {
        return this.category;
    }

    @NonNull
    public final Context getAppContext() {
        return this.appContext;
    }

    @NonNull
    public final IBinder getBinder() {
        return this.bridge;
    }
}
