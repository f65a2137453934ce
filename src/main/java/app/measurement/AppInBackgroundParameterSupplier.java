/*
 * Supplier singleton whose get() returns ProtoFieldList.appInBackgroundParameter(), after reading
 * FlagRegistry.allFlags so that FlagRegistry is initialized first.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.ProtoFieldList;

public final class AppInBackgroundParameterSupplier implements Supplier {
   public static final AppInBackgroundParameterSupplier INSTANCE = new AppInBackgroundParameterSupplier();

   @Override
   public final Object get() {
      List list = FlagRegistry.allFlags;
      return ProtoFieldList.appInBackgroundParameter();
   }
}
