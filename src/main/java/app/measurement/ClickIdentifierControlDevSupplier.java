/*
 * Supplier singleton whose get() returns ConfigFlags.isEnabled(), after reading
 * FlagRegistry.allFlags, which forces FlagRegistry's class initialization.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.ConfigFlags;

public final class ClickIdentifierControlDevSupplier implements Supplier {
   public static final ClickIdentifierControlDevSupplier INSTANCE = new ClickIdentifierControlDevSupplier();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return ConfigFlags.isEnabled();
   }
}
