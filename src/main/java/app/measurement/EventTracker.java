package app.measurement;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import java.util.Map;

/** Tracks ad unit exposure: when each one began, and logs its length when it ends. */
public final class EventTracker extends InitializableComponent2 {
    private final Map<String, Long> exposureStarts = new ArrayMap<>();

    public EventTracker(AppConfig app) {
        super(app);
    }

    @Override
    public final boolean canInitialize() {
        return false;
    }

    /** Begins the exposure of an ad unit at the given elapsed time. */
    public final void clearUserProperty(String adUnitId, long elapsedRealtime) {
        if (adUnitId == null || adUnitId.length() == 0) {
            app.getLogger().getErrorLogger().log("Ad unit id must be a non-empty string");
            return;
        }
        app.getScheduler().post(new NamedCallTask(this, adUnitId, elapsedRealtime));
    }

    /** Ends the exposure of an ad unit and logs how long it lasted. */
    public final void endSession(String adUnitId, long elapsedRealtime) {
        if (adUnitId == null || adUnitId.length() == 0) {
            app.getLogger().getErrorLogger().log("Ad unit id must be a non-empty string");
            return;
        }
        app.getScheduler().post(new ServiceConnectTask(this, adUnitId, elapsedRealtime));
    }

    /** Begins an exposure on the worker. */
    public static void handleNamedCall(EventTracker tracker, String adUnitId, long elapsedRealtime) {
        synchronized (tracker.exposureStarts) {
            if (!tracker.exposureStarts.containsKey(adUnitId)) {
                tracker.exposureStarts.put(adUnitId, elapsedRealtime);
            }
        }
    }

    /** Ends an exposure on the worker and logs its length. */
    public static void logEvent(EventTracker tracker, String adUnitId, long elapsedRealtime) {
        Long start;
        synchronized (tracker.exposureStarts) {
            start = tracker.exposureStarts.remove(adUnitId);
        }
        if (start == null) {
            tracker.app.getLogger().getErrorLogger().log("Call to endAdUnitExposure for unknown ad unit id", adUnitId);
            return;
        }
        tracker.logExposure(adUnitId, elapsedRealtime - start);
    }

    /** Ends every open exposure at the given time, logging each. */
    public static void handleDelayedCall(EventTracker tracker, long elapsedRealtime) {
        Map<String, Long> open;
        synchronized (tracker.exposureStarts) {
            open = new java.util.HashMap<>(tracker.exposureStarts);
            tracker.exposureStarts.clear();
        }
        for (Map.Entry<String, Long> entry : open.entrySet()) {
            tracker.logExposure(entry.getKey(), elapsedRealtime - entry.getValue());
        }
    }

    private void logExposure(String adUnitId, long length) {
        Bundle params = new Bundle();
        params.putString("_ai", adUnitId);
        params.putLong("_xt", length);
        app.getMeasurement().logEvent("am", "_xu", params);
    }
}
