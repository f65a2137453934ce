/*
 * Lists the operations the measurement front end calls on the measurement module: logging events
 * and user properties, lifecycle notices and queries. Every method returns void, so queries answer
 * through a ResultCallback.
 */
package app.analytics.frontend;

import android.os.Bundle;

import app.dynamic.IObjectWrapper;

/** The calls the measurement front end makes on the measurement module. */
public interface MeasurementInterface {
    void logEvent(String origin, String name, Bundle params, boolean internal, boolean realtime, long timestamp);

    void setUserProperty(String origin, String name, IObjectWrapper value, boolean internal, long timestamp);

    void setConditionalUserProperty(Bundle params, long timestamp);

    void setDataCollectionEnabled(boolean enabled);

    /**
     * The answer arrives only through the callback, since the method returns nothing.
     */
    void getUserProperties(String origin, String name, boolean includeInternal, ResultCallback callback);

    void getMaxUserProperties(String origin, ResultCallback callback);

    void getConditionalUserProperties(String origin, String prefix, ResultCallback callback);

    void clearConditionalUserProperty(String name, String clearEventName, Bundle clearEventParams);

    void getCurrentScreenName(ResultCallback callback);

    void getCurrentScreenClass(ResultCallback callback);

    void getCachedAppInstanceId(ResultCallback callback);

    void generateEventId(ResultCallback callback);

    void registerOnMeasurementEventListener(EventListenerBridge listener);

    /**
     * Activities cross the boundary wrapped in IObjectWrapper, as user property values do, and
     * lifecycle calls carry the caller's timestamp.
     */
    void onActivityCreated(IObjectWrapper activity, Bundle savedState, long timestamp);

    void onActivityStopped(IObjectWrapper activity, long timestamp);

    void endAdUnitExposure(String adUnitId, long timestamp);
}
