/*
 * Returns, on each get call, the result of isFirstEnabled on the current DynamicFlags value, read
 * afresh each time and never cached.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.DynamicFlags;

/** Supplies the value of measurement.collection.log_event_and_bundle_v2. */
public final class LogEventAndBundleV2Supplier implements Supplier {
   public static final LogEventAndBundleV2Supplier INSTANCE = new LogEventAndBundleV2Supplier();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return DynamicFlags.INSTANCE.get().isFirstEnabled();
   }
}
