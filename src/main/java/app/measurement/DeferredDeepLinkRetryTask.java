package app.measurement;

// Task that fetches the deferred deep link if retry is needed
public final class DeferredDeepLinkRetryTask implements Runnable {

  public final ConsentTarget eventManager;

  public DeferredDeepLinkRetryTask(ConsentTarget measurementServiceBase) {
    this.eventManager = measurementServiceBase;
  }

  @Override
  public final void run() {
    // The session ends on every run. The count is raised before the limit check: fetches run at
    // counts 0 to 4, five in all, and failure stores 6.
    ConsentTarget manager = eventManager;
    ((MeasurementServiceBase)manager).checkWorkerThread();

    // Check if deferred deep link has already been retrieved
    if (!((MeasurementServiceBase)manager).app.getClientKey().deepLinkState.getValue()) {
      // Get number of retries
      long retries = ((MeasurementServiceBase) manager).app.getClientKey().deepLinkRetryCount.getValue();

      // Update retry count
      ((MeasurementServiceBase) manager).app.getClientKey().deepLinkRetryCount.setValue(retries + 1);

      ((MeasurementServiceBase) manager).app.getConfig();

      // Check if exceeded maximum retries
      if (retries >= 5L) {
        ((MeasurementServiceBase) manager).app.getLogger().getWarningLogger()
            .log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
        ((MeasurementServiceBase) manager).app.getClientKey().deepLinkState.setValue(true);
      } else {
        ((MeasurementServiceBase) manager).app.fetchDeferredDeepLink();
      }
    } else {
      ((MeasurementServiceBase) manager).app.getLogger().getDebugLogger().log("Deferred Deep Link already retrieved. Not fetching again.");
    }
  }
}
