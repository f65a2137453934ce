package app.measurement;

public abstract class InitializableComponent2 extends MeasurementServiceBase {

    public boolean initialized;

    public InitializableComponent2(AppConfig app) {
        super(app);
        super.app.onComponentCreated();
    }

    /**
     * Initialization hook used by {@link #initialize()}.
     *
     * @return {@code true} if the component must not be marked as initialized.
     */
    public abstract boolean canInitialize();

    /**
     * Initialization hook used by {@link #forceInitialize()}.
     */
    public void onInitialize() {
    }

    /**
     * Ensures that the component is initialized.
     *
     * @throws IllegalStateException if component is not initialized.
     */
    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * Checks, if component is initialized.
     *
     * @return {@code true} if component is initialized.
     */
    public final boolean isInitialized() {
        return initialized;
    }

    /**
     * Tries to initialize component.
     *
     * @throws IllegalStateException if already initialized.
     */
    public final void initialize() {
        if (isInitialized()) throw new IllegalStateException("Can't initialize twice");

        // A true result skips initialization, so the flag stays false and initialize may be called
        // again later.
        if (canInitialize()) return;
        // The context is notified before the flag is set, so a throwing notification leaves the
        // component uninitialized.
        super.app.onComponentInitialized();
        initialized = true;
    }

    /**
     * Performs component initialization.
     *
     * @throws IllegalStateException if already initialized.
     */
    public final void forceInitialize() {
        if (isInitialized()) throw new IllegalStateException("Can't initialize twice");

        // Unlike initialize, this hook cannot stop the component from being marked initialized.
        onInitialize();
        super.app.onComponentInitialized();
        initialized = true;
    }
}
