/*
 * Supplies Counters' sequence number unchanged, after first reading FlagRegistry.allFlags as
 * CountSupplier does.
 */
package app.measurement;

import java.util.List;

import app.analytics.frontend.Counters;

public final class SequenceNumberSupplier implements Supplier {

    public static final SequenceNumberSupplier INSTANCE = new SequenceNumberSupplier();

    @Override
    public final Object get() {
        // Reading the registry makes sure it is initialized
        List list = FlagRegistry.allFlags;
        return Counters.getSequenceNumber();
    }
}
