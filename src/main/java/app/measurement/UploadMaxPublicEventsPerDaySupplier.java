/*
 * Supplier singleton whose get() returns Counters.uploadMaxPublicEventsPerDay() narrowed to int
 * and boxed as an Integer, after first reading FlagRegistry.allFlags.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

public final class UploadMaxPublicEventsPerDaySupplier implements Supplier {
   public static final UploadMaxPublicEventsPerDaySupplier INSTANCE = new UploadMaxPublicEventsPerDaySupplier();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return (int) Counters.uploadMaxPublicEventsPerDay();
   }
}
