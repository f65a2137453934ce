/*
 * Supplier singleton whose get() returns ExperimentFlags.isFourthEnabled(), after reading
 * FlagRegistry.allFlags so FlagRegistry is initialized first.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.ExperimentFlags;

public final class ValueSupplierI implements Supplier {
   public static final ValueSupplierI INSTANCE = new ValueSupplierI();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return ExperimentFlags.isFourthEnabled();
   }
}
