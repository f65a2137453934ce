/*
 * Supplier singleton whose get() returns Counters.valueF(), first reading FlagRegistry.allFlags so
 * FlagRegistry is initialized.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

public final class ValueSupplierF implements Supplier {
   public static final ValueSupplierF INSTANCE = new ValueSupplierF();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return Counters.valueF();
   }
}
