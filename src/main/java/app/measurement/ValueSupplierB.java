/*
 * Supplier singleton whose get() returns Counters.valueB(), first reading FlagRegistry.allFlags so
 * FlagRegistry is initialized.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

public final class ValueSupplierB implements Supplier {
   public static final ValueSupplierB INSTANCE = new ValueSupplierB();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return Counters.valueB();
   }
}
