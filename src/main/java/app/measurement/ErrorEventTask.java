/*
 * A Runnable that builds an event parcel from the stored names and params, with origin "auto" and
 * the settings' current time. It then logs that parcel through the engine reached via its
 * listener, passing eventName along.
 */
package app.measurement;

import android.os.Bundle;

import app.connection.Preconditions;

public final class ErrorEventTask
    implements Runnable
{

    public ErrorEventTask(AnalyticsEventListener d, String s, String s1, Bundle bundle)
    {
        listener = d;
        eventName = s;
        // The s1 argument is ignored, and the error event name is always "_err".
        errorEventName = "_err";
        params = bundle;
    }

    @Override
    public final void run()
    {
        EventParcel eventparcel = listener.service.getServiceUtils().buildEventParcel(eventName, errorEventName, params, "auto", listener.service.getSettings().currentTimeMillis(), false, true);
        listener.service.logEvent(Preconditions.checkNotNull(eventparcel), eventName);
    }

    public final AnalyticsEventListener listener;
    public final String eventName;
    public final String errorEventName;
    public final Bundle params;
}
