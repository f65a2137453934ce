/*
 * Binder interface for fetching a list of entries and an int array of compact-view indices from a
 * notification actions provider.
 */
package app.cast.media;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface NotificationActionsService extends IInterface {
    List getImageData() throws RemoteException;

    int[] getCompactViewIndices() throws RemoteException;
}
