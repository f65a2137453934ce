/*
 * Runs as a queued service task that logs one event through the origin service's measurement
 * interface, passing the name, origin, parameters and both flags unchanged.
 */
package app.analytics.frontend;

import android.os.Bundle;
import app.connection.Preconditions;

public final class EventLogAction extends ServiceTask {

    public final MeasurementService origin;
    public final String eventName;
    public final String eventOrigin;
    public final Bundle params;
    public final boolean isInternal;
    public final boolean isRealtime;
    public final Long timestampMillis;

    public EventLogAction(MeasurementService origin, Long timestampMillis, String eventName, String eventOrigin, Bundle params, boolean isInternal, boolean isRealtime) {
        super(origin, true);
        this.origin = origin;
        this.timestampMillis = timestampMillis;
        this.eventName = eventName;
        this.eventOrigin = eventOrigin;
        this.params = params;
        this.isInternal = isInternal;
        this.isRealtime = isRealtime;
    }

    @Override
    public final void execute() {
        // An explicit timestamp takes precedence; when it is null, the inherited startTimeMillis
        // of the task is used instead, so an event queued without a time gets the time the task
        // recorded.
        Long timestamp = this.timestampMillis != null ? this.timestampMillis.longValue() : this.startTimeMillis;
        Preconditions.checkNotNull(MeasurementService.getMeasurementInterface(this.origin)).logEvent(this.eventName, this.eventOrigin, this.params, this.isInternal, this.isRealtime, timestamp.longValue());
    }
}
