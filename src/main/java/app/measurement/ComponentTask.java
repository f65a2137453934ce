package app.measurement;

/**
 * Resets the owner's storage when the given value reports a change.
 */
public final class ComponentTask implements Runnable {

    public final ConsentTarget owner;
    public final String componentName;

    /**
     * Creates new task.
     */
    public ComponentTask(ConsentTarget owner, String packageName) {
        this.owner = owner;
        this.componentName = packageName;
    }

    @Override
    public final void run() {
        final MeasurementServiceBase owner = this.owner;
        String packageName = this.componentName;
        // Storage is reset only when the value for this package name reports a change; otherwise
        // this task does nothing.
        if (owner.app.getClientKey().hasValueChanged(packageName)) {
            owner.app.getClientKey().reset();
        }
    }
}
