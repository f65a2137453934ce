/*
 * Supplier singleton whose get() returns Counters.valueD(), first reading FlagRegistry.allFlags so
 * FlagRegistry is initialized.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

public final class ValueSupplierD implements Supplier {
   public static final ValueSupplierD INSTANCE = new ValueSupplierD();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return Counters.valueD();
   }
}
