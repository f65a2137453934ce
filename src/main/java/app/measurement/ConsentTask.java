/*
 * A Runnable that applies a held consent Bundle with its timestamp only when the target's app info
 * reports no Google app id. If an id is present, it logs instead that developer consent alone is
 * used.
 */
package app.measurement;

import android.os.Bundle;
import android.text.TextUtils;

public final class ConsentTask implements Runnable {

    public final ConsentTarget target;
    public final Bundle bundle;
    public final long timestamp;

    public ConsentTask(ConsentTarget target, Bundle bundle, long timestamp) {
        this.target = target;
        this.bundle = bundle;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        ConsentTarget target = this.target;
        Bundle bundle = this.bundle;
        long timestamp = this.timestamp;
        // The target must be a MeasurementServiceBase for these casts to succeed; a null or empty
        // id both take the apply branch.
        if (TextUtils.isEmpty(((MeasurementServiceBase) target).app.getAppInfoProvider().getGoogleAppId())) {
            target.applyConsent(bundle, 0, timestamp);
        } else {
            ((MeasurementServiceBase) target).app.getLogger().getInfoLogger().log("Using developer consent only; google app id found");
        }
    }
}
