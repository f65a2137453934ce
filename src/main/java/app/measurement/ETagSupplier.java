/*
 * Supplies a flag value by boxing BooleanFlagHolder.isEnabled() into a Boolean.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.BooleanFlagHolder;

/** Supplies the value of measurement.redaction.e_tag. */
public final class ETagSupplier implements Supplier {
   public static final ETagSupplier INSTANCE = new ETagSupplier();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return BooleanFlagHolder.isEnabled();
   }
}
