/*
 * Shared stateless instance whose get() returns Settings2.getSettingC() as an Object, read afresh
 * on each call.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Settings2;

public final class ValueSupplierSettingsC implements Supplier {
    public static final ValueSupplierSettingsC INSTANCE = new ValueSupplierSettingsC();

    @Override
    public Object get() {
        List list = FlagRegistry.allFlags;
        return Settings2.getSettingC();
    }
}
