package app.cast.media;

import android.os.IInterface;

import java.util.List;

/**
 * Both calls are answered through a binder transaction in the proxy.
 */
public interface NotificationActionsService extends IInterface {
    List getImageData();

    int[] getCompactViewIndices();
}
