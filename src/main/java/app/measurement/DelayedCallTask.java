/*
 * Runnable that passes its stored EventTracker and timestamp to the static
 * EventTracker.handleDelayedCall, so that call can be queued as a task.
 */
package app.measurement;

public final class DelayedCallTask implements Runnable {
   public final long time;
   public final EventTracker service;

   public DelayedCallTask(EventTracker service, long time) {
      this.service = service;
      this.time = time;
   }

   @Override
   public final void run() {
      EventTracker.handleDelayedCall(this.service, this.time);
   }
}
