package app.measurement;

import androidx.annotation.WorkerThread;

/**
 * Base for components that track a one-time initialization flag and report creation and
 * initialization to the shared app object.
 */
public abstract class InitializableComponent extends MeasurementServiceBase {
    public boolean initialized;

    public InitializableComponent(AppConfig ctx) {
        super(ctx);
        // Every subclass reports its creation once, during construction.
        this.app.onComponentCreated();
    }

    /**
     * Call before work that depends on setup; it throws until initialize() or initializeIfNeeded()
     * has set the flag.
     */
    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * Unlike initialize(), this skips the onInitialize() hook, and when isAlreadyConfigured()
     * returns true it leaves the flag false, so checkInitialized() keeps throwing.
     */
    public final void initializeIfNeeded() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!isAlreadyConfigured()) {
            this.app.onComponentInitialized();
            this.initialized = true;
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The hook runs before the app is notified and before the flag is set, so if it throws,
        // the component stays uninitialized.
        onInitialize();
        this.app.onComponentInitialized();
        this.initialized = true;
    }

    public abstract boolean isAlreadyConfigured();

    public final boolean isInitialized() {
        return this.initialized;
    }

    @WorkerThread
    public void onInitialize() {
    }
}
