package app.analytics.frontend;

import java.io.Serializable;

/** Always supplies the one value it was given. */
public final class ConstantSupplier implements ValueSupplier2, Serializable {
    private final Object value;

    public ConstantSupplier(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
