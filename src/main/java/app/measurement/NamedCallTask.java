/*
 * Runnable that captures an EventTracker, a name and a timestamp and passes all three to the
 * static EventTracker.handleNamedCall when it runs.
 */
package app.measurement;

public final class NamedCallTask implements Runnable {
   public final String name;
   public final EventTracker service;
   public final long time;

   public NamedCallTask(EventTracker service, String name, long time) {
      this.service = service;
      this.name = name;
      this.time = time;
   }

   @Override
   public final void run() {
      EventTracker.handleNamedCall(this.service, this.name, this.time);
   }
}
