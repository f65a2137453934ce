/*
 * Supplier singleton whose get() returns Counters.maxBundlesPerIteration() narrowed to int and
 * boxed as an Integer, after reading FlagRegistry.allFlags.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

public final class MaxBundlesPerIterationSupplier implements Supplier {
   public static final MaxBundlesPerIterationSupplier INSTANCE = new MaxBundlesPerIterationSupplier();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return (int) Counters.maxBundlesPerIteration();
   }
}
