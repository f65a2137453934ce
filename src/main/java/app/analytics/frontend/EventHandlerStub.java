package app.analytics.frontend;

import android.os.Bundle;

/** Receives measurement events on behalf of a listener. */
public abstract class EventHandlerStub implements EventCallback {
    public abstract void onEvent(String origin, String name, Bundle params, long timestamp);

    public abstract int identityHash();
}
