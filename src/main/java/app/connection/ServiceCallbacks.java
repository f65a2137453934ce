/*
 * Declares the callbacks a service connection receives: one on connection with a status, binder
 * and ResultBundle, and two reporting completed or failed post-initialisation with a status code
 * and resolution Bundle.
 */
package app.connection;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;

/**
 * Binder interface with the service connection callbacks.
 */
public interface ServiceCallbacks extends IInterface
{
  void onServiceConnected(int status, IBinder binder, ResultBundle request);

  void onPostInitComplete(int connectionStatusCode,
                          @NonNull IBinder binder,
                          @NonNull Bundle resolutionBundle);

  void onPostInitFailed(
        int connectionStatusCode,
        @NonNull Bundle resolutionBundle);

}
