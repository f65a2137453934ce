/*
 * Stores a new session timeout in the app's client key sessionTimeout value and then logs it at
 * debug level. The value is written as given, with no range check.
 */
package app.measurement;

// Task to handle session timeout
public final class SessionTimeoutTask implements Runnable {

  public final ConsentTarget eventManager;
  public final long timeoutMillis;

  public SessionTimeoutTask(ConsentTarget manager, long timeoutMillis) {
    this.eventManager = manager;
    this.timeoutMillis = timeoutMillis;
  }

  @Override
  public final void run() {
    ConsentTarget manager = eventManager;
    long timeout = timeoutMillis;
    ((MeasurementServiceBase)manager).app.getClientKey().sessionTimeout.setValue(timeout);
    ((MeasurementServiceBase)manager).app.getLogger().getDebugLogger().log("Session timeout duration set", timeout);
  }
}
