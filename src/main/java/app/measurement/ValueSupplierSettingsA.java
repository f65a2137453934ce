/*
 * Shared stateless instance whose get() returns Settings2.getSettingA() as an Object, read afresh
 * on each call.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Settings2;

public final class ValueSupplierSettingsA implements Supplier {
    public static final ValueSupplierSettingsA INSTANCE = new ValueSupplierSettingsA();

    @Override
    public Object get() {
        List list = FlagRegistry.allFlags;
        return Settings2.getSettingA();
    }
}
