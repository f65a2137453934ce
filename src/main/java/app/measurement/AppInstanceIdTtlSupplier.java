/*
 * Supplier singleton whose get() returns Counters.appInstanceIdTtl(), first reading
 * FlagRegistry.allFlags so FlagRegistry is initialized.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

public final class AppInstanceIdTtlSupplier implements Supplier {
   public static final AppInstanceIdTtlSupplier INSTANCE = new AppInstanceIdTtlSupplier();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return Counters.appInstanceIdTtl();
   }
}
