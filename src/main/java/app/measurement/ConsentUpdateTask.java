/*
 * Applies a consent setting for one name on the engine's worker thread. It parses the new
 * settings, replaces the stored ones, and reports a change only when the new settings differ from
 * what was stored before.
 */
package app.measurement;

import app.connection.Preconditions;

public final class ConsentUpdateTask implements Runnable {
    public final MeasurementBinder binder;
    public final ConditionalUserProperty property;

    public ConsentUpdateTask(MeasurementBinder measurementBinder, ConditionalUserProperty conditionalUserProperty) {
        this.binder = measurementBinder;
        this.property = conditionalUserProperty;
    }

    @Override
    public final void run() {
        MeasurementBinder measurementBinder = this.binder;
        ConditionalUserProperty conditionalUserProperty = this.property;
        MeasurementBinder.getEngine(measurementBinder).checkReady();
        MeasurementEngine holder = MeasurementBinder.getEngine(measurementBinder);
        holder.getScheduler().checkOnWorkerThread();
        holder.checkReady();
        Preconditions.checkNotEmpty(conditionalUserProperty.name);
        // The settings are parsed from the packageName field, while the name field keys the stored
        // entry and the log line.
        ConsentSettings consent = ConsentSettings.parse(conditionalUserProperty.packageName);
        // The previous settings are read before setConsent runs, so the comparison below sees the
        // old value rather than the one just written.
        ConsentSettings previous = holder.getConsent(conditionalUserProperty.name);
        holder.getLogger().getVerboseLogger().log("Setting consent, package, consent", conditionalUserProperty.name, consent);
        holder.setConsent(conditionalUserProperty.name, consent);
        if (!consent.equals(previous)) {
            holder.onConsentChanged(conditionalUserProperty);
        }
    }
}
