/*
 * Supplier singleton whose get() returns Counters.longValueA() cast to int and boxed, after
 * reading FlagRegistry.allFlags.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

public final class IntSupplierA implements Supplier {
   public static final IntSupplierA INSTANCE = new IntSupplierA();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return (int) Counters.longValueA();
   }
}
