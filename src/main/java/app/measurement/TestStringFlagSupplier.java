/*
 * Supplier singleton whose get() returns FlagValueHolder.stringFlag(), first reading
 * FlagRegistry.allFlags so FlagRegistry is initialized.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.FlagValueHolder;

public final class TestStringFlagSupplier implements Supplier {
   public static final TestStringFlagSupplier INSTANCE = new TestStringFlagSupplier();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return FlagValueHolder.stringFlag();
   }
}
