/*
 * Exposes one shared consent state: the delegate wraps a constant supplier of a new consent
 * source, and get casts whatever the delegate yields to a consent state.
 */
package app.analytics.frontend;

public final class ConsentManager implements ValueSupplier2 {

    public static final ConsentManager INSTANCE = new ConsentManager();
    public final ValueSupplier2 delegate;

    public ConsentManager() {
        this.delegate = ValueWrappers.wrapSerializable(ValueWrappers.wrapValue(new ConsentSource()));
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public final ConsentState get() {
        return (ConsentState)this.delegate.get();
    }

}
