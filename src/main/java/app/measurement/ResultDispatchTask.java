/*
 * When run, asks the owner's measurement service client for conditional user properties matching
 * name and origin. A null is passed in place of the third argument.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultDispatchTask implements Runnable {

    public final ConsentTarget owner;
    /**
     * The task never reads this reference. It only hands it on to the client call.
     */
    public final AtomicReference<?> resultRef;
    public final String name;
    public final String origin;

    public ResultDispatchTask(ConsentTarget owner, AtomicReference<?> resultRef, String key, String name, String origin) {
        this.owner = owner;
        this.resultRef = resultRef;
        this.name = name;
        this.origin = origin;
    }

    @Override
    public final void run() {
        ConsentTarget consentTarget = this.owner;
        consentTarget.app.getMeasurementServiceClient().getConditionalUserProperties(this.resultRef, null, this.name, this.origin);
    }
}
