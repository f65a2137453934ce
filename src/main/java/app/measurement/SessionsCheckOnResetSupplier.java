/*
 * Supplier singleton whose get() returns DynamicFlags.isSecondaryEnabled(), after reading
 * FlagRegistry.allFlags, which forces FlagRegistry's class initialization.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.DynamicFlags;

public final class SessionsCheckOnResetSupplier implements Supplier {
   public static final SessionsCheckOnResetSupplier INSTANCE = new SessionsCheckOnResetSupplier();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return DynamicFlags.isSecondaryEnabled();
   }
}
