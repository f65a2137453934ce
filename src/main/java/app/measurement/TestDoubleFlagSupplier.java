/*
 * Supplier singleton whose get() returns FlagValueHolder.doubleFlag(), first reading
 * FlagRegistry.allFlags so FlagRegistry is initialized.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.FlagValueHolder;

public final class TestDoubleFlagSupplier implements Supplier {
   public static final TestDoubleFlagSupplier INSTANCE = new TestDoubleFlagSupplier();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return FlagValueHolder.doubleFlag();
   }
}
