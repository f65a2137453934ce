/*
 * Fetches conditional user properties from the bound measurement service and publishes them
 * through a shared AtomicReference. The whole run holds that reference's monitor, so a caller
 * waiting on it sees either the service's list or an empty list. The notify in the finally block
 * wakes that caller even if an unchecked exception escapes.
 */
package app.measurement;

import android.os.RemoteException;
import android.text.TextUtils;

import app.connection.Preconditions;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

// Task to fetch conditional properties (legacy method)
public final class ConditionalPropertiesFetchTask implements Runnable {
  public final String packageName;
  public final MeasurementServiceClient measurementService;
  public final String eventName;
  public final AtomicReference resultHolder;
  public final ConditionalUserProperty callback;

  public ConditionalPropertiesFetchTask(MeasurementServiceClient client, AtomicReference ref, String packageName,
      String uid, String eventName, ConditionalUserProperty callback) {
    this.measurementService = client;
    this.resultHolder = ref;
    this.packageName = uid;
    this.eventName = eventName;
    this.callback = callback;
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
          // A null service means the client is not connected, and the result becomes an empty list
          // rather than null so the waiting caller can iterate it.
          if (service == null) {
            client.app.getLogger().getErrorLogger().log(
                "(legacy) Failed to get conditional properties; not connected to service", null, packageName,
                eventName);
            ref.set(Collections.emptyList());
          } else {
            // TextUtils.isEmpty(null) returns true, so the callback-based getUserProperties call
            // is the one made here.
            if (TextUtils.isEmpty(null)) {
              Preconditions.checkNotNull(callback);
              resultHolder.set(service.getUserProperties(packageName, eventName, callback));
            } else {
              resultHolder.set(service.getConditionalUserProperties(null, packageName, eventName));
            }

            // An upload is scheduled from the live connection only after the remote call
            // succeeded.
            MeasurementServiceClient.scheduleUploadFromConnection(client);
          }
        } catch (RemoteException e) {
          MeasurementServiceClient mc = measurementService;
          mc.app.getLogger().getErrorLogger().log("(legacy) Failed to get conditional properties; remote exception",
              null, packageName, e);
          resultHolder.set(Collections.emptyList());
        }
      } finally {
        resultHolder.notify();
      }
    }
  }
}
