/*
 * Supplier singleton whose get() returns Counters.longValueB() cast to int and boxed, after
 * reading FlagRegistry.allFlags.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

public final class IntSupplierB implements Supplier {
   public static final IntSupplierB INSTANCE = new IntSupplierB();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return (int) Counters.longValueB();
   }
}
