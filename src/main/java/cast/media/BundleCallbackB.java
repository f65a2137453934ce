/*
 * Callback that completes its TaskCompletionSource with the Bundle delivered to onBundleReceived.
 * SetNamespacesCall creates one for each call it makes.
 */
package cast.media;

import android.os.Bundle;

import app.tasks.TaskCompletionSource;

public final class BundleCallbackB  extends BundleCallbackStub {
    public final TaskCompletionSource callback;

    public BundleCallbackB(CastApi api, TaskCompletionSource completionSource) {
        this.callback = completionSource;
    }

    @Override
    public final void onBundleReceived(Bundle bundle) {
        this.callback.setResult(bundle);
    }
}
