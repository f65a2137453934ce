/*
 * Event service wrapper that passes each call, with its arguments unchanged, to the EventService
 * given at construction and returns that service's result as is. It keeps no state and adds no
 * logic, so what happens on null arguments or failures is whatever the wrapped service does.
 */
package melnetra;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import app.connection.Preconditions;

import app.measurement.EventService;

/** Forwards every call to another event service. */
public final class MeasurementDelegate extends MeasurementBase {
    /**
     * The wrapped service; it is final, so every call goes to the same target for the wrapper's
     * lifetime.
     */
    public final EventService measurement;

    /**
     * Create a wrapper.
     *
     * @param metadata the wrapped event service.
     */
    public MeasurementDelegate(EventService metadata) {
        // The base constructor ignores its marker, so passing null here has no effect.
        super(null);
        // The check runs before the assignment, so a null service is caught at construction and
        // not at the first forwarded call.
        Preconditions.checkNotNull(metadata);
        measurement = metadata;
    }

    @Override
    public final void logEvent(String message, String name, Bundle params) {
        measurement.logEvent(message, name, params);
    }

    @Override
    public final void setConditionalProperty(String message, String name, Bundle value) {
        measurement.setConditionalProperty(message, name, value);
    }

    @Override
    public final List getUserProperties(String userProperties, String name) {
        return measurement.getUserProperties(userProperties, name);
    }

    /**
     * The boolean flag goes through untouched, and the wrapped service decides what it means.
     */
    @Override
    public final Map getUserPropertiesMap(String userProperties, String name, boolean defInt) {
        return measurement.getUserPropertiesMap(userProperties, name, defInt);
    }

    @Override
    public final long getTimestamp() {
        return measurement.getTimestamp();
    }

    @Override
    public final void clearUserProperty(String item) {
        measurement.clearUserProperty(item);
    }

    @Override
    public final String getAppInstanceId() {
        return measurement.getAppInstanceId();
    }

    @Override
    public final String getGmpAppId() {
        return measurement.getGmpAppId();
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        return measurement.getMaxUserProperties(origin);
    }

    @Override
    public final void endSession(String instance) {
        measurement.endSession(instance);
    }

    @Override
    public final String getCurrentScreenName() {
        return measurement.getCurrentScreenName();
    }

    @Override
    public final void setDefaultEventParameters(Bundle parameters) {
        measurement.setDefaultEventParameters(parameters);
    }

    @Override
    public final String getCurrentScreenClass() {
        return measurement.getCurrentScreenClass();
    }
}
