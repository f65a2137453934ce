package melnetra;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

import app.connection.Preconditions;

import app.measurement.AppConfig;
import app.measurement.ConsentTarget;

/** Wraps app measurement behind the event service interface. */
public final class MelneTra extends MeasurementBase {
    public final AppConfig appMeasurement;
    public final ConsentTarget measurement;

    /**
     * Creates a new wrapper.
     *
     * @param appMeasurement a measurement interface.
     */
    public MelneTra(@NonNull AppConfig appMeasurement) {
        // The base constructor ignores the marker, so null is passed.
        super(null);
        // This is checked first, so a null argument fails here before getMeasurement is called on
        // it.
        Preconditions.checkNotNull(appMeasurement);
        this.appMeasurement = appMeasurement;
        // Fetched once and cached; most calls below go through this cached reference.
        measurement = appMeasurement.getMeasurement();
    }

    /**
     *
     * @param message The event message.
     * @param name A short string that identifies the event.
     * @param params A bundle of extra parameters to be logged with the event.
     */
    @Override
    public final void logEvent(String message, String name, Bundle params) {
        // The arguments pass unchanged to the cached measurement.
        measurement.logEvent(message, name, params);
    }

    /**
     *
     * @param message The event message.
     * @param name A short string that identifies the event.
     * @param value A bundle of extra parameters.
     */
    @Override
    public final void setConditionalProperty(String message, String name, Bundle value) {
        appMeasurement.getMeasurement().setConditionalProperty(message, name, value);
    }

    @Override
    public final List getUserProperties(String userProperties, String name) {
        return measurement.getUserProperties(userProperties, name);
    }

    @Override
    public final Map getUserPropertiesMap(String userProperties, String name, boolean defInt) {
        return measurement.getUserPropertiesMap(userProperties, name, defInt);
    }

    @Override
    public final long getTimestamp() {
        // The timestamp comes from the config's time source, which is separate from the clock used
        // for clearing and ending sessions.
        return appMeasurement.getSettings().currentTimeMillis();
    }

    @Override
    public final void clearUserProperty(String item) {
        // The clear is stamped with elapsed realtime from the config clock, not with the time
        // source.
        appMeasurement.getEventTracker().clearUserProperty(item, appMeasurement.getSettings().elapsedRealtime());
    }

    @Override
    public final String getAppInstanceId() {
        return measurement.getAppInstanceId();
    }

    @Override
    public final String getGmpAppId() {
        return measurement.getGmpAppId();
    }

    /** Validates the origin and always returns 25. */
    @Override
    public final int getMaxUserProperties(String origin) {
        // Any exception from validation propagates before the limit is returned.
        measurement.validateUserProperty(origin);
        return 25;
    }

    @Override
    public final void endSession(String instance) {
        // This uses the same elapsed-realtime clock as clearUserProperty.
        appMeasurement.getEventTracker().endSession(instance, appMeasurement.getSettings().elapsedRealtime());
    }

    @Override
    public final String getCurrentScreenName() {
        return measurement.getCurrentScreenName();
    }

    /**
     *
     * @param parameters set of default event params
     */
    @Override
    public final void setDefaultEventParameters(Bundle parameters) {
        measurement.setDefaultParameters(parameters);
    }

    @Override
    public final String getCurrentScreenClass() {
        return measurement.getCurrentScreenName();
    }
}
