package app.analytics.frontend;

/** Asks its delegate once, then keeps the value and lets the delegate go. */
public final class NonSerializableSupplier implements ValueSupplier2 {
    private volatile ValueSupplier2 delegate;
    private Object value;

    public NonSerializableSupplier(ValueSupplier2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (delegate != null) {
            synchronized (this) {
                if (delegate != null) {
                    value = delegate.get();
                    delegate = null;
                }
            }
        }
        return value;
    }
}
