package cast.media;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Binder callback that receives a {@link Bundle}.
 */


public interface BundleCallback extends IInterface {

    /**
     * Receives the Bundle that BundleCallbackStub reads for transaction code 1.
     */
    void onBundleReceived(Bundle bundle);
}
