/*
 * Supplier singleton whose get() returns Counters.serviceIdleDisconnect(), after reading
 * FlagRegistry.allFlags, which forces FlagRegistry's class initialization.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

public final class ServiceIdleDisconnectSupplier implements Supplier {
   public static final ServiceIdleDisconnectSupplier INSTANCE = new ServiceIdleDisconnectSupplier();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return Counters.serviceIdleDisconnect();
   }
}
