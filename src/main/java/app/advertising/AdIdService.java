package app.advertising;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Android advertising ID service.
 */
public interface AdIdService extends IInterface {

    /**
     * Get the advertising ID.
     *
     * @return The ID.
     * @throws RemoteException Thrown on remote errors.
     */
    String getId() throws RemoteException;

    /**
     * Check if limit ad tracking is enabled.
     *
     * @return If limit ad tracking is enabled.
     * @throws RemoteException Thrown on remote errors.
     */
    boolean isLimitAdTrackingEnabled(boolean read) throws RemoteException;
}
