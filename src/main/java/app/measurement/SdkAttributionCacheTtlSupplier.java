/*
 * Supplier singleton whose get() returns Counters.sdkAttributionCacheTtl(), after reading
 * FlagRegistry.allFlags, which forces FlagRegistry's class initialization.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

public final class SdkAttributionCacheTtlSupplier implements Supplier {
   public static final SdkAttributionCacheTtlSupplier INSTANCE = new SdkAttributionCacheTtlSupplier();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return Counters.sdkAttributionCacheTtl();
   }
}
