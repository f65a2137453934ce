/*
 * Pairs a name with the elapsed-realtime reading taken at construction. The MarkerToken overloads
 * ignore the token, and one of them takes the name from getGoogleAppId.
 */
package app.measurement;

public final class TimedName {
    public final String name;
    public long startTime;

    public TimedName(MeasurementEngine appContextHolder, String name) {
        this.name = name;
        this.startTime = appContextHolder.getSettings().elapsedRealtime();
    }

    public TimedName(MeasurementEngine appContextHolder, String name, MarkerToken markerToken) {
        this(appContextHolder, name);
    }

    public TimedName(MeasurementEngine appContextHolder, MarkerToken markerToken) {
        this(appContextHolder, appContextHolder.getServiceContext().getAppInfoProvider().getGoogleAppId());
    }
}
