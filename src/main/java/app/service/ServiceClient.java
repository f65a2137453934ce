/*
 * Thin client over a MeasurementService that turns each method into one service call with its
 * arguments passed through unchanged. setValue is the only method that adds an argument of its
 * own. The @Size and @NonNull annotations are lint hints, so out-of-range values still reach the
 * service unchecked.
 */
package app.service;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.annotation.WorkerThread;

import java.util.List;

import app.analytics.frontend.MeasurementService;

import app.measurement.EventListener2;

public class ServiceClient
{
    public final MeasurementService service;

    public ServiceClient(MeasurementService service) {
        super();
        this.service = service;
    }

    /**
     * type should be 1 to 24 characters, while name and params may be null.
     */
    public void send(@NonNull @Size(min = 1L, max = 24L) String type,
                     @Nullable String name, @Nullable Bundle params) {
        this.service.logEvent(type, name, params);
    }

    @NonNull
    @WorkerThread
    public List<Bundle> queryBundles(@Nullable String appId, @Nullable @Size(min = 1L, max = 23L) String name) {
        return this.service.getConditionalUserProperties(appId, name);
    }

    @WorkerThread
    public int getCount(@NonNull @Size(min = 1L) String appId) {

        return service.getMaxUserProperties(appId);
    }

    public void put(@NonNull String appId, @NonNull String name, @NonNull Bundle bundle) {

        service.setConditionalUserProperty(appId, name, bundle);
    }

    public void save(@NonNull Bundle bundle) {

        service.storeBundle(bundle);
    }

    public void registerListener(@NonNull Listener listener) {

        service.registerListener(listener);
    }

    public void setValue(@NonNull String origin, @NonNull String name, @NonNull Object value) {

        // The fourth argument is always true, so callers cannot choose it.
        service.setUserProperty(origin, name, value, true);
    }

    public final void setEnabled(boolean enabled) {

        service.setMeasurementEnabled(enabled);
    }

    /**
     * Marker type for listeners passed to the service, and it adds no methods to EventListener2.
     */
    public interface Listener extends EventListener2 {}
}
