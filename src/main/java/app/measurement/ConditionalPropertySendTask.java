/*
 * Sends a conditional user property to the measurement service if it is connected, and otherwise
 * logs that the data is discarded. The work is done by the client's drainQueuedData, which gets
 * the service and the callback, followed by scheduling an upload.
 */
package app.measurement;

import app.connection.Preconditions;

// Task to send conditional property
public final class ConditionalPropertySendTask implements Runnable {
  public final ConditionalUserProperty callback;
  public final MeasurementServiceClient measurementService;
  public final boolean includeValue;
  public final ConditionalUserPropertyParcel originProperty;
  public final ConditionalUserPropertyParcel property;

  public ConditionalPropertySendTask(MeasurementServiceClient client, boolean flag,
                                    ConditionalUserProperty callback, boolean includeValue,
                                    ConditionalUserPropertyParcel property,
                                    ConditionalUserPropertyParcel originProperty) {
    this.measurementService = client;
    this.callback = callback;
    this.includeValue = includeValue;
    this.property = property;
    this.originProperty = originProperty;
  }

  @Override
  public final void run() {
    MeasurementServiceClient client = measurementService;
    MeasurementService service = MeasurementServiceClient.getServiceInstance(client);
    if (service != null) {
      Preconditions.checkNotNull(callback);
      // When includeValue is true the property is passed as null, and when it is false the stored
      // property parcel is sent.
      measurementService.drainQueuedData(
              service, includeValue ? null : property, callback);
      MeasurementServiceClient.scheduleUploadFromConnection(client);
      return;
    }

    // Nothing is retried or queued here, so with no connected service the property is dropped.
    client.app.getLogger().getErrorLogger()
        .log("Discarding data. Failed to send conditional user property to service");
  }
}
