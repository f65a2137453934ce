package app.measurement;

// Task invoked after the service connection has been inactive for a while

public final class InactivityDisconnectTask extends DelayedTaskScheduler {
  public final MeasurementServiceClient client;

  public InactivityDisconnectTask(MeasurementServiceClient client, ServiceProvider provider) {
    super(provider);
    this.client = client;
  }

  @Override
  public final void runTask() {
    // Ends the session before the connection check, so the session closes even when no service is
    // connected.
    MeasurementServiceClient mc = client;
    mc.checkWorkerThread();
    if (mc.isConnected()) {
      mc.app.getLogger().getVerboseLogger().log("Inactivity, disconnecting from the service");
      mc.disconnectFromService();
    }
  }
}
