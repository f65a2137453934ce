/*
 * Holds the origin, name, value and timestamp of a user property update. When run, it passes them
 * in that order to the event manager's setUserProperty, so the update can be posted as a Runnable.
 */
package app.measurement;

// Runnable that sets a user property
public final class UserPropertySetTask implements Runnable {

  public final ConsentTarget eventManager;
  public final Object value;
  public final String name;
  public final String origin;
  public final long timestamp;

  public UserPropertySetTask(ConsentTarget manager, String origin, String name, Object value, long propertyTimestamp) {
    this.eventManager = manager;
    this.origin = origin;
    this.name = name;
    this.value = value;
    this.timestamp = propertyTimestamp;
  }

  @Override
  public final void run() {
    ConsentTarget manager = eventManager;
    String origin = this.origin;
    String name = this.name;
    Object value = this.value;
    long timestamp = this.timestamp;
    manager.setUserProperty(origin, name, value, timestamp);
  }
}
