/*
 * Runnable wrapper that asks the event manager's scheduler field to run its scheduled tasks when
 * executed, and it holds no other state.
 */
package app.measurement;

// Task that triggers the event manager's scheduler
public final class ScheduledTaskRunner implements Runnable {

  public final ConsentTarget eventManager;

  public ScheduledTaskRunner(ConsentTarget measurementServiceBase) {
    eventManager = measurementServiceBase;
  }

  @Override
  public final void run() {
    ConsentTarget manager = eventManager;
    manager.scheduler.runScheduledTasks();
  }
}
