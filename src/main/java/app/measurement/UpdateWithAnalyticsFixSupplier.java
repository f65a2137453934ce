/*
 * Supplier singleton whose get() returns AnalyticsFlags.updateWithAnalyticsFix(), after reading
 * FlagRegistry.allFlags so that FlagRegistry is initialized first.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.AnalyticsFlags;

public final class UpdateWithAnalyticsFixSupplier implements Supplier {
   public static final UpdateWithAnalyticsFixSupplier INSTANCE = new UpdateWithAnalyticsFixSupplier();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return AnalyticsFlags.updateWithAnalyticsFix();
   }
}
