/*
 * Fetches user properties from the measurement service for a legacy caller that blocks on a shared
 * AtomicReference. run holds the reference's monitor throughout and stores either the service's
 * result or an empty list. The notify in the finally block releases the waiting thread on every
 * path. The includeInternal flag is forwarded to whichever service call is made.
 */
package app.measurement;

import android.os.RemoteException;
import android.text.TextUtils;

import app.connection.Preconditions;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

// Task to fetch user properties
public final class UserPropertiesFetchTask2 implements Runnable {
  public final MeasurementServiceClient measurementService;
  public final String eventName;
  public final AtomicReference resultHolder;
  public final boolean includeInternal;
  public final String packageName;
  public final ConditionalUserProperty callback;

  public UserPropertiesFetchTask2(MeasurementServiceClient client, AtomicReference ref, String appId,
      String packageName, String eventName, ConditionalUserProperty callback, boolean includeInternal) {
    this.measurementService = client;
    this.resultHolder = ref;
    this.packageName = packageName;
    this.eventName = eventName;
    this.callback = callback;
    this.includeInternal = includeInternal;
  }

  @Override
  public final void run() {
    AtomicReference ref = resultHolder;
    synchronized (ref) {
      // Callers waiting on the reference are woken once a result has been set
      try {
        try {
          MeasurementServiceClient client = measurementService;
          MeasurementService service = MeasurementServiceClient.getServiceInstance(client);
          // When the client is not connected, the result is set to an empty list so the waiting
          // caller still gets a list to iterate.
          if (service == null) {
            client.app.getLogger().getErrorLogger().log(
                "(legacy) Failed to get user properties; not connected to service", null, packageName,
                eventName);
            ref.set(Collections.emptyList());
          } else {
            // TextUtils.isEmpty(null) is true, so the callback-based getUserPropertiesWithFlag
            // call is the one made.
            if (TextUtils.isEmpty(null)) {
              Preconditions.checkNotNull(callback);
              resultHolder.set(service.getUserPropertiesWithFlag(packageName, eventName, includeInternal,
                  callback));
            } else {
              resultHolder.set(service.getUserPropertiesFiltered(null, packageName, eventName,
                  includeInternal));
            }

            MeasurementServiceClient.scheduleUploadFromConnection(client);
          }
        } catch (RemoteException e) {
          MeasurementServiceClient mc = measurementService;
          mc.app.getLogger().getErrorLogger().log(
              "(legacy) Failed to get user properties; remote exception", null, packageName, e);
          // A remote failure is logged and handled like a disconnect, which yields an empty list.
          resultHolder.set(Collections.emptyList());
        }
      } finally {
        resultHolder.notify();
      }
    }
  }
}
