// Stand-in for Google Play services' measurement module entry point: the app's own measurement
// code answers the front end's calls in-process, through the app's measurement components.
package com.google.android.gms.measurement.internal;

import android.app.Activity;
import android.os.Bundle;

import app.analytics.frontend.EventListenerBridge;
import app.analytics.frontend.MeasurementInterface;
import app.analytics.frontend.ResultCallback;
import app.dynamic.IObjectWrapper;
import app.dynamic.ObjectWrappers;
import app.measurement.AppConfig;
import app.measurement.CallbackTask;
import app.measurement.EventDispatchTask;
import app.measurement.EventListenerWrapper;

/** The measurement module the front end calls, running on the app's measurement app. */
public class AppMeasurementDynamiteService implements MeasurementInterface {
    public final AppConfig serviceContext;

    public AppMeasurementDynamiteService(AppConfig serviceContext) {
        this.serviceContext = serviceContext;
    }

    @Override
    public void logEvent(String origin, String name, Bundle params, boolean internal, boolean realtime, long timestamp) {
        serviceContext.getMeasurement().logEvent(origin, name, timestamp, params == null ? new Bundle() : params);
    }

    @Override
    public void setUserProperty(String origin, String name, IObjectWrapper value, boolean internal, long timestamp) {
        serviceContext.getMeasurement().setUserProperty(origin, name, ObjectWrappers.unwrap(value), timestamp);
    }

    @Override
    public void setConditionalUserProperty(Bundle params, long timestamp) {
        String name = params.getString("name");
        // This stub sets an ordinary user property at once from the bundle's name, origin (default
        // "app") and value, and reads no other keys, whereas Google Play services keeps it as a
        // conditional user property.
        serviceContext.getMeasurement().setUserProperty(params.getString("origin", "app"), name, params.get("value"), timestamp);
    }

    @Override
    public void clearConditionalUserProperty(String name, String clearEventName, Bundle clearEventParams) {
        serviceContext.getMeasurement().setConditionalProperty(name, clearEventName, clearEventParams);
    }

    @Override
    public void setDataCollectionEnabled(boolean enabled) {
        serviceContext.getScheduler().post(() ->
                app.measurement.ConsentTarget.setMeasurementEnabled(serviceContext.getMeasurement(), enabled, true));
    }

    @Override
    public void getUserProperties(String origin, String name, boolean includeInternal, ResultCallback callback) {
        serviceContext.getScheduler().post(new EventDispatchTask(this, callback, origin, name, includeInternal));
    }

    @Override
    public void getConditionalUserProperties(String origin, String prefix, ResultCallback callback) {
        serviceContext.getScheduler().post(() ->
                serviceContext.getMeasurementServiceClient().getUserProperties(callback, origin, prefix));
    }

    @Override
    public void getMaxUserProperties(String origin, ResultCallback callback) {
        serviceContext.getMeasurement().validateUserProperty(origin);
        Bundle result = new Bundle();
        result.putInt("r", 25);
        callback.onResult(result);
    }

    @Override
    public void getCurrentScreenName(ResultCallback callback) {
        serviceContext.getServiceUtils().sendResult(callback, serviceContext.getMeasurement().getCurrentScreenName());
    }

    @Override
    public void getCurrentScreenClass(ResultCallback callback) {
        // In this stub the screen-class query answers the current screen name, the same value
        // getCurrentScreenName sends, where Google Play services answers the current screen's
        // class.
        serviceContext.getServiceUtils().sendResult(callback, serviceContext.getMeasurement().getCurrentScreenName());
    }

    @Override
    public void getCachedAppInstanceId(ResultCallback callback) {
        serviceContext.getScheduler().post(new CallbackTask(this, callback));
    }

    @Override
    public void generateEventId(ResultCallback callback) {
        Bundle result = new Bundle();
        result.putLong("r", new java.security.SecureRandom().nextLong() ^ System.nanoTime());
        callback.onResult(result);
    }

    @Override
    public void registerOnMeasurementEventListener(EventListenerBridge listener) {
        serviceContext.getMeasurement().addListener(new EventListenerWrapper(this, listener));
    }

    @Override
    public void onActivityCreated(IObjectWrapper activity, Bundle savedState, long timestamp) {
        Activity created = (Activity) ObjectWrappers.unwrap(activity);
        serviceContext.getLogger().getVerboseLogger().log("Activity created", created == null ? null : created.getLocalClassName());
    }

    @Override
    public void onActivityStopped(IObjectWrapper activity, long timestamp) {
        serviceContext.getSessionTimer().report(false, false, timestamp);
    }

    @Override
    public void endAdUnitExposure(String adUnitId, long timestamp) {
        serviceContext.getEventTracker().endSession(adUnitId, timestamp);
    }
}
