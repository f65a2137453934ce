/*
 * Supplier singleton whose get() returns Counters.valueE(), first reading FlagRegistry.allFlags so
 * FlagRegistry is initialized.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

public final class ValueSupplierE implements Supplier {
   public static final ValueSupplierE INSTANCE = new ValueSupplierE();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return Counters.valueE();
   }
}
