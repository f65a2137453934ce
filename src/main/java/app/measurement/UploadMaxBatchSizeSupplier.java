/*
 * Supplier singleton whose get() returns UploadLimits.uploadMaxBatchSize() narrowed to int and
 * boxed as an Integer, after reading FlagRegistry.allFlags.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.UploadLimits;

public final class UploadMaxBatchSizeSupplier implements Supplier {
   public static final UploadMaxBatchSizeSupplier INSTANCE = new UploadMaxBatchSizeSupplier();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return (int) UploadLimits.uploadMaxBatchSize();
   }
}
