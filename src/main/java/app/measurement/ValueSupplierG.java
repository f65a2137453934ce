/*
 * Supplier singleton whose get() returns MiscFlags.valueG(), after reading FlagRegistry.allFlags
 * so FlagRegistry is initialized first.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.MiscFlags;

public final class ValueSupplierG implements Supplier {
   public static final ValueSupplierG INSTANCE = new ValueSupplierG();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return MiscFlags.valueG();
   }
}
