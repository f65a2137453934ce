/*
 * Memoizing provider that uses double-checked locking. The volatile fields let get() skip the lock
 * once a value is stored, and the lock makes the delegate run at most once under concurrent calls.
 */
package inject;

import provider.LazyProvider;

/** Asks its delegate once, on the first get(), and keeps that instance for every later call. */
public final class DoubleCheck<T> implements Provider2<T>, LazyProvider<T> {
    /**
     * A sentinel that is distinct from every real value, so a delegate that returns null is still
     * cached.
     */
    private static final Object UNSET = new Object();

    private volatile Provider2<T> delegate;
    private volatile Object instance = UNSET;

    private DoubleCheck(Provider2<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> Provider2<T> provider(Provider2<T> delegate) {
        return new DoubleCheck<>(delegate);
    }

    public static <T> LazyProvider<T> lazy(Provider2<T> delegate) {
        return new DoubleCheck<>(delegate);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = delegate.get();
                    instance = result;
                    // Clearing the delegate lets it be garbage collected once the instance is
                    // kept.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}
