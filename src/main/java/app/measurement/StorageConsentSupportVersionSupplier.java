/*
 * Supplies the storage consent support version by reading LongFlagHolder.getValue on each get call
 * and narrowing it to an int.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.LongFlagHolder;

/** Supplies the value of measurement.service.storage_consent_support_version. */
public final class StorageConsentSupportVersionSupplier implements Supplier {
   public static final StorageConsentSupportVersionSupplier INSTANCE = new StorageConsentSupportVersionSupplier();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      // The int is boxed as an Integer because get returns Object.
      return (int) LongFlagHolder.getValue();
   }
}
