/*
 * Supplies a flag value by reading ExperimentFlags.isThirdEnabled on each get call, always through
 * the one shared INSTANCE.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.ExperimentFlags;

/** Supplies the value of measurement.collection.enable_session_stitching_token.service. */
public final class SessionStitchingServiceSupplier implements Supplier {
   /**
    * The class keeps no state, so one shared instance serves every caller.
    */
   public static final SessionStitchingServiceSupplier INSTANCE = new SessionStitchingServiceSupplier();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return ExperimentFlags.isThirdEnabled();
   }
}
