/*
 * Supplier singleton whose get() returns FlagValueHolder.booleanFlag(), after reading
 * FlagRegistry.allFlags, which forces FlagRegistry's class initialization.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.FlagValueHolder;

public final class TestBooleanFlagSupplier implements Supplier {
   public static final TestBooleanFlagSupplier INSTANCE = new TestBooleanFlagSupplier();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return FlagValueHolder.booleanFlag();
   }
}
