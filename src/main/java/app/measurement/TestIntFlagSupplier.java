/*
 * Supplier singleton whose get() returns FlagValueHolder.secondLongFlag() narrowed to int and
 * boxed, after reading FlagRegistry.allFlags.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.FlagValueHolder;

public final class TestIntFlagSupplier implements Supplier {
   public static final TestIntFlagSupplier INSTANCE = new TestIntFlagSupplier();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return (int) FlagValueHolder.secondLongFlag();
   }
}
