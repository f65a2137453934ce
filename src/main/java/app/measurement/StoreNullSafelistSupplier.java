/*
 * Supplier singleton whose get() returns StoreFlags.storeNullSafelist(), after reading
 * FlagRegistry.allFlags, which forces FlagRegistry's class initialization.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.StoreFlags;

public final class StoreNullSafelistSupplier implements Supplier {
   public static final StoreNullSafelistSupplier INSTANCE = new StoreNullSafelistSupplier();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return StoreFlags.storeNullSafelist();
   }
}
