/*
 * Supplier singleton whose get() returns StoreFlags.storeSafelist(), after reading
 * FlagRegistry.allFlags, which forces FlagRegistry's class initialization.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.StoreFlags;

public final class StoreSafelistSupplier implements Supplier {
   public static final StoreSafelistSupplier INSTANCE = new StoreSafelistSupplier();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return StoreFlags.storeSafelist();
   }
}
