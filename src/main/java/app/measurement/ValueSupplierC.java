/*
 * Supplier singleton whose get() returns Counters.valueC(), first reading FlagRegistry.allFlags so
 * FlagRegistry is initialized.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

public final class ValueSupplierC implements Supplier {
   public static final ValueSupplierC INSTANCE = new ValueSupplierC();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return Counters.valueC();
   }
}
