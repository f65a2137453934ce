/*
 * Reports each incoming event to the owner as an "_err" event from "auto" with the same bundle,
 * ignoring the event's own name.
 */
package app.measurement;

import android.os.Bundle;
import android.text.TextUtils;

public final class ErrorEventForwarder implements EventListener3 {

    public final ConsentTarget owner;

    public ErrorEventForwarder(ConsentTarget consentTarget) {
        owner = consentTarget;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle bundle) {
        // TextUtils.isEmpty is true for both null and "", so an id is passed only for a non-empty
        // origin.
        if (TextUtils.isEmpty(origin)) {
            owner.logEvent("auto", "_err", bundle);
        } else {
            owner.logEventWithId("auto", "_err", bundle, origin);
        }
    }
}
