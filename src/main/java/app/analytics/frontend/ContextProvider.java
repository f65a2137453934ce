package app.analytics.frontend;

import android.content.Context;

public final class ContextProvider implements ValueSupplier2 {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        // Reading the field initialises FlagConfig2 before the source is created.
        Object lock = FlagConfig2.LOCK;
        return ConfigSource.create(this.context);
    }
}
