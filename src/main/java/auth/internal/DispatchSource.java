package auth.internal;

/**
 * Holds the value a DispatchRunnable hands on.
 */
public final class DispatchSource {
    public final Object value;

    public DispatchSource(Object value) {
        this.value = value;
    }
}
