package app.measurement;

/**
 * Task invoked when the service is connected.
 */
public final class ServiceConnectedTask
    implements Runnable {
  public final ServiceConnectionHolder connectionHolder;
  public final MeasurementService serviceClient;

  /**
   * @param connectionHolder the service connection
   * @param serviceClient    the service client
   */
  public ServiceConnectedTask(
      ServiceConnectionHolder connectionHolder, MeasurementService serviceClient) {
    this.connectionHolder = connectionHolder;
    this.serviceClient = serviceClient;
  }

  @Override
  public final void run() {
    // Guard the connection state while handing over the service
    synchronized (connectionHolder) {
      // Cleared on every run, even when the client is already connected and the new service is not
      // handed over.
      ServiceConnectionHolder.setConnecting(connectionHolder, false);
      // An already connected client keeps its current service; this one is ignored.
      if (!connectionHolder.client.isConnected()) {
        connectionHolder.client.app.getLogger().getVerboseLogger().log("Connected to service");
        connectionHolder.client.onServiceConnected(serviceClient);
      }
    }
  }
}
