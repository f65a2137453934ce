/*
 * Base for components that have a one-time initialization step. The constructor reports creation
 * to the host engine. initialize runs the subclass hook and then reports completion.
 */
package app.measurement;

public abstract class InitializableComponent3 extends BaseComponent {
    public boolean initialized;

    public InitializableComponent3(MeasurementEngine clock) {
        super(clock);
        this.host.onComponentCreated();
    }

    public final void ensureInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final boolean isInitialized() {
        if (this.initialized) {
            return true;
        }
        return false;
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The hook's boolean result is ignored. The flag is set last, so if the hook or the host
        // call throws, the component stays uninitialized and initialize may be called again.
        onInitialize();
        this.host.onComponentInitialized();
        this.initialized = true;
    }

    public abstract boolean onInitialize();
}
