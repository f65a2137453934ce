/*
 * Supplier singleton whose get() returns Counters.configUrlAuthority(), after reading
 * FlagRegistry.allFlags, which forces FlagRegistry's class initialization.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

public final class ConfigUrlAuthoritySupplier implements Supplier {
   public static final ConfigUrlAuthoritySupplier INSTANCE = new ConfigUrlAuthoritySupplier();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return Counters.configUrlAuthority();
   }
}
