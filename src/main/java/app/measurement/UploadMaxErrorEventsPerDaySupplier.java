/*
 * Supplier singleton whose get() returns Counters.uploadMaxErrorEventsPerDay() narrowed to int and
 * boxed as an Integer, after reading FlagRegistry.allFlags first.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

public final class UploadMaxErrorEventsPerDaySupplier implements Supplier {
   public static final UploadMaxErrorEventsPerDaySupplier INSTANCE = new UploadMaxErrorEventsPerDaySupplier();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return (int) Counters.uploadMaxErrorEventsPerDay();
   }
}
