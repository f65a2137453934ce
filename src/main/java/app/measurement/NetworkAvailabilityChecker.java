/*
 * Reports whether the device has a connected active network, querying the system
 * ConnectivityManager through the app's context after ensureInitialized.
 */
package app.measurement;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkAvailabilityChecker extends InitializableComponent3 {

    public NetworkAvailabilityChecker(MeasurementEngine appContextHolder) {
        super(appContextHolder);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    public final boolean isNetworkAvailable() {
        ensureInitialized();
        Context referenceContext = ((MeasurementServiceBase)this).app.getContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) referenceContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = null;
        try {
            activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        } catch (SecurityException e) {
            // Without permission the network counts as unavailable
        }
        // A missing ConnectivityManager, no active network or a caught SecurityException all yield
        // false.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
