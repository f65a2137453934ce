/*
 * Supplies the daily upload event limit by reading Counters.uploadMaxEventsPerDay on each get and
 * returning it as a boxed int.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

/** Supplies the value of measurement.upload.max_events_per_day. */
public final class UploadMaxEventsPerDaySupplier implements Supplier {
   public static final UploadMaxEventsPerDaySupplier INSTANCE = new UploadMaxEventsPerDaySupplier();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return (int) Counters.uploadMaxEventsPerDay();
   }
}
