/*
 * Queries the engine for values matching a package name, origin and prefix on whatever thread
 * calls it. The call method returns the engine's result after a readiness check.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class ValueQueryCallable implements Callable {
    public final MeasurementBinder binder;
    public final String packageName;
    public final String origin;
    public final String prefix;

    public ValueQueryCallable(MeasurementBinder measurementBinder, String packageName, String origin, String prefix) {
        this.binder = measurementBinder;
        this.packageName = packageName;
        this.origin = origin;
        this.prefix = prefix;
    }

    /**
     * Because this is a Callable, the query result can go back to the submitter, for example
     * through a Future.
     */
    @Override
    public final Object call() {
        MeasurementBinder.getEngine(this.binder).checkReady();
        return MeasurementBinder.getEngine(this.binder).queryValues(this.packageName, this.origin, this.prefix);
    }
}
