package app.analytics.frontend;

import java.io.Serializable;

/** Asks its delegate once, then keeps the value; serializable like its delegate. */
public final class SerializableSupplier implements ValueSupplier2, Serializable {
    private final ValueSupplier2 delegate;
    private transient volatile boolean initialized;
    private transient Object value;

    public SerializableSupplier(ValueSupplier2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                }
            }
        }
        return value;
    }
}
