/*
 * Supplier singleton whose get() returns Options.useBundleEndTimestamp(), after reading
 * FlagRegistry.allFlags, which forces FlagRegistry's class initialization.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Options;

public final class UseBundleEndTimestampSupplier implements Supplier {
   public static final UseBundleEndTimestampSupplier INSTANCE = new UseBundleEndTimestampSupplier();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return Options.useBundleEndTimestamp();
   }
}
