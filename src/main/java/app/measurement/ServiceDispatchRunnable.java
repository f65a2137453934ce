package app.measurement;

import app.analytics.frontend.ResultCallback;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

/**
 * Task that hands an event to the measurement service client.
 */
public final class ServiceDispatchRunnable
    implements Runnable {
  public final ResultCallback callback;
  public final String appId;
  public final EventParcel request;
  public final AppMeasurementDynamiteService measurementService;

  /**
   * @param measurementService the app measurement dynamite service
   * @param callback the event callback
   * @param request the event parcel
   * @param appId the application id
   */
  public ServiceDispatchRunnable(
      AppMeasurementDynamiteService measurementService,
      ResultCallback callback,
      EventParcel request,
      String appId) {
    this.measurementService = measurementService;
    this.callback = callback;
    this.request = request;
    this.appId = appId;
  }

  @Override
  public final void run() {
    // The client is looked up when this runs, not at construction, so the event goes to whichever
    // client the service holds at that moment.
    MeasurementServiceClient client = measurementService.serviceContext.getMeasurementServiceClient();
    // Callback, request and app id are passed on unchanged.
    client.sendBundledEvent(callback, request, appId);
  }
}
