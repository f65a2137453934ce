package core;

/** The storage, reading its values through the supplier. */
public final class Storage {
    public final ValueSupplier values;

    public Storage(ValueSupplier values) {
        this.values = values;
    }
}
