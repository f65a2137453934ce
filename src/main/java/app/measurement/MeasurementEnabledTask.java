/*
 * Defers a change of the measurement-enabled setting. run passes the stored Boolean, which may be
 * null, to ConsentTarget.setMeasurementEnabled with a fixed third argument of true.
 */
package app.measurement;

// Task that sets whether measurement is enabled
public final class MeasurementEnabledTask implements Runnable {
  public final ConsentTarget eventManager;
  public final Boolean enabled;

  public MeasurementEnabledTask(ConsentTarget manager, Boolean enabled) {
    this.eventManager = manager;
    this.enabled = enabled;
  }

  @Override
  public final void run() {
    ConsentTarget manager = eventManager;
    ConsentTarget.setMeasurementEnabled(manager, enabled, true);
  }
}
