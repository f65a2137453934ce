/*
 * Shared stateless instance whose get() returns Settings2.getSettingB() as an Object, read afresh
 * on each call.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Settings2;

public final class ValueSupplierSettingsB implements Supplier {
    public static final ValueSupplierSettingsB INSTANCE = new ValueSupplierSettingsB();

    @Override
    public Object get() {
        List list = FlagRegistry.allFlags;
        return Settings2.getSettingB();
    }
}
