/*
 * Adapts a remote EventCallback to the EventListener interface. Each onEvent is forwarded with its
 * arguments unchanged. A RemoteException from the callback is caught and logged as an interceptor
 * warning, so it never reaches the caller.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import app.analytics.frontend.EventCallback;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventInterceptorWrapper implements EventListener {
    public final AppMeasurementDynamiteService service;
    public final EventCallback callback;

    public EventInterceptorWrapper(AppMeasurementDynamiteService service, EventCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void onEvent(String function, String event, Bundle params, long time) {
        try {
            this.callback.onEvent(function, event, params, time);
        } catch (RemoteException e) {
            // The exception is swallowed in both branches; if the service has no context yet,
            // nothing is logged and the call just returns.
            AppConfig serviceContext = this.service.serviceContext;
            if (serviceContext != null) {
                serviceContext.getLogger().getWarningLogger().log("Event interceptor threw exception", e);
                return;
            }
            return;
        }
    }
}
