/*
 * Supplies a flag value by boxing FlagProviderHolder.isEnabled() into a Boolean.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.FlagProviderHolder;

/** Supplies the value of measurement.client.firebase_feature_rollout.v1.enable. */
public final class FirebaseFeatureRolloutSupplier implements Supplier {
   public static final FirebaseFeatureRolloutSupplier INSTANCE = new FirebaseFeatureRolloutSupplier();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return FlagProviderHolder.isEnabled();
   }
}
