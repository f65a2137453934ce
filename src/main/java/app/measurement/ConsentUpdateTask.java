package app.measurement;

import app.connection.Preconditions;

/**
 * Stores a package's consent settings and signals a change only when they differ from the stored
 * ones.
 */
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
        MeasurementBinder.getHolder(measurementBinder).verifyReady();
        MeasurementEngine holder = MeasurementBinder.getHolder(measurementBinder);
        holder.getWorker().checkOnWorkerThread();
        holder.checkInitialized();
        // A package name is required because consent is stored per package.
        Preconditions.checkNotEmpty(conditionalUserProperty.packageName);
        ConsentSettings consent = ConsentSettings.parse(conditionalUserProperty.consentSettings);
        // Read before setConsent overwrites it; the change check below needs the old value.
        ConsentSettings previous = holder.getConsent(conditionalUserProperty.packageName);
        holder.getLogger().getVerboseLogger().log("Setting consent, package, consent", conditionalUserProperty.packageName, consent);
        holder.setConsent(conditionalUserProperty.packageName, consent);
        if (consent.hasChangedFrom(previous)) {
            holder.onConsentChanged(conditionalUserProperty);
        }
    }
}
