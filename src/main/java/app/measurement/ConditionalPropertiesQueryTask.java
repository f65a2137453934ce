/*
 * Queries conditional user properties from the measurement service and delivers them to a
 * ResultCallback through the app's service utilities. Unlike the AtomicReference-based fetch
 * tasks, nothing here blocks on the result. The finally block sends whatever list is held, so the
 * callback gets a reply on the early return and on the exception path too.
 */
package app.measurement;

import android.os.RemoteException;

import app.analytics.frontend.ResultCallback;
import app.connection.Preconditions;

import java.util.ArrayList;

// Task to query conditional properties
public final class ConditionalPropertiesQueryTask implements Runnable {
  public final MeasurementServiceClient measurementService;
  public final ResultCallback holder;
  public final String eventName;
  public final ConditionalUserProperty callback;
  public final String appId;

  public ConditionalPropertiesQueryTask(MeasurementServiceClient client, String appId,
                                           String eventName, ConditionalUserProperty callback,
                                           ResultCallback holder) {
    this.measurementService = client;
    this.appId = appId;
    this.eventName = eventName;
    this.callback = callback;
    this.holder = holder;
  }

  @Override
  public final void run() {
    // Starts as an empty list so that the not-connected return and the RemoteException path both
    // send an empty result.
    ArrayList properties = new ArrayList();
    try {
      MeasurementService service = MeasurementServiceClient.getServiceInstance(measurementService);
      if (service == null) {
        MeasurementServiceClient client = measurementService;
        client.app.getLogger().getErrorLogger()
            .log("Failed to get conditional properties; not connected to service", appId,
                eventName);
        return;
      }

      Preconditions.checkNotNull(callback);
      // Replaced only when the remote call succeeds, and the converted ArrayList is what
      // sendResult hands over.
      properties = ListConverter.toArrayList(
          service.getUserProperties(appId, eventName, callback));
      // An upload is scheduled only after a successful fetch.
      MeasurementServiceClient.scheduleUploadFromConnection(measurementService);
    } catch (RemoteException e) {
      MeasurementServiceClient client = measurementService;
      client.app.getLogger().getErrorLogger()
          .log("Failed to get conditional properties; remote exception", appId, eventName, e);
    } finally {
      measurementService.app.getServiceUtils().sendResult(holder, properties);
    }
  }
}
