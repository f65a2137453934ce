package app.measurement;

/**
 * Task invoked when the remote service is connected.
 */
public final class RemoteServiceConnectedTask
    implements Runnable {
  public final ServiceConnectionHolder connectionHolder;
  public final MeasurementService serviceClient;

  /**
   * @param connectionHolder the service connection
   * @param serviceClient    the service client
   */
  public RemoteServiceConnectedTask(
      ServiceConnectionHolder connectionHolder, MeasurementService serviceClient) {
    this.connectionHolder = connectionHolder;
    this.serviceClient = serviceClient;
  }

  @Override
  public final void run() {
    // Guard the connection state while handing over the service
    synchronized (connectionHolder) {
      // Cleared on every run, even when the client is already connected and this service is not
      // handed over.
      ServiceConnectionHolder.setConnecting(connectionHolder, false);
      if (!connectionHolder.client.isConnected()) {
        // Logged at debug level, unlike the verbose log for the local service connection.
        connectionHolder.client.app.getLogger().getDebugLogger().log("Connected to remote service");
        connectionHolder.client.onServiceConnected(serviceClient);
      }
    }
  }
}
