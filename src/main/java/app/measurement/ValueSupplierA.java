/*
 * Supplier singleton whose get() returns Counters.valueA(), first reading FlagRegistry.allFlags so
 * FlagRegistry is initialized.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

public final class ValueSupplierA implements Supplier {
   public static final ValueSupplierA INSTANCE = new ValueSupplierA();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return Counters.valueA();
   }
}
