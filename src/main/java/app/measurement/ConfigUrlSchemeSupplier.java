/*
 * Supplier singleton whose get() returns Counters.configUrlScheme(), first reading
 * FlagRegistry.allFlags so FlagRegistry is initialized.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

public final class ConfigUrlSchemeSupplier implements Supplier {
   public static final ConfigUrlSchemeSupplier INSTANCE = new ConfigUrlSchemeSupplier();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return Counters.configUrlScheme();
   }
}
