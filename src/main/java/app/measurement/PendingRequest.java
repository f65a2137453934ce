package app.measurement;

import java.util.concurrent.CountDownLatch;

/** What the measurement app is started with; its token is released once startup has run. */
public final class PendingRequest {
    public final String appTag;
    public final CountDownLatch token = new CountDownLatch(1);

    public PendingRequest(String appTag) {
        this.appTag = appTag;
    }
}
