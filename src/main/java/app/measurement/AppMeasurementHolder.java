/*
 * Pairs a fixed AppConfig with a NetworkResponseCallback that is set after construction.
 */
package app.measurement;

public final class AppMeasurementHolder {
    public final AppConfig measurement;
    public NetworkResponseCallback handler;

    public AppMeasurementHolder(AppConfig appConfig) {
        this.measurement = appConfig;
    }
}
