/*
 * Supplier singleton whose get() returns ExperimentHolder.isEnabled(), after reading
 * FlagRegistry.allFlags so that FlagRegistry is initialized before the lookup.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.ExperimentHolder;

public final class SyntheticDataMitigationSupplier implements Supplier {
   public static final SyntheticDataMitigationSupplier INSTANCE = new SyntheticDataMitigationSupplier();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return ExperimentHolder.isEnabled();
   }
}
