/*
 * Posts one runnable, created in the constructor, to a main-looper handler after a delay. It
 * tracks the pending post in scheduledAt, where zero means nothing is pending. scheduleDelayed
 * cancels any earlier post before posting again, so at most one post from an instance stays
 * queued.
 */
package app.measurement;

import android.os.Handler;

import app.analytics.frontend.MainHandler;
import app.connection.Preconditions;

public abstract class DelayedTaskScheduler {
   /**
    * Shared by all instances and created at most once under the class lock; volatile so the
    * unlocked first check sees a fully built handler.
    */
   public static volatile Handler handler;
   public final ServiceProvider clock;
   public final Runnable postTask;
   public volatile long scheduledAt = 0L;

   public DelayedTaskScheduler(ServiceProvider var1) {
      Preconditions.checkNotNull(var1);
      this.clock = var1;
      this.postTask = new StartupRunnable(this, var1);
   }

   public static void resetScheduledAt(DelayedTaskScheduler scheduler, long time) {
      scheduler.scheduledAt = 0L;
   }

   public final Handler getHandler() {
      if (handler != null) {
         return handler;
      } else {
         synchronized (DelayedTaskScheduler.class) {
            if (handler == null) {
               handler = new MainHandler(this.clock.getContext().getMainLooper());
            }

            return handler;
         }
      }
   }

   public final void cancel() {
      this.scheduledAt = 0L;
      this.getHandler().removeCallbacks(this.postTask);
   }

   public abstract void runTask();

   public final void scheduleDelayed(long var1) {
      this.cancel();
      // A negative delay leaves only the cancellation: -1 clears scheduledAt and posts nothing.
      if (var1 >= 0L) {
         this.scheduledAt = this.clock.getSettings().currentTimeMillis();
         if (!this.getHandler().postDelayed(this.postTask, var1)) {
            this.clock.getLogger().getErrorLogger().log("Failed to schedule delayed post. time", var1);
         }
      }
   }

   public final boolean isScheduled() {
      return this.scheduledAt != 0L;
   }
}
