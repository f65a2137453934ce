/*
 * Wraps value suppliers: wrapValue turns a plain value into a constant supplier, and
 * wrapSerializable chooses a wrapper by whether the supplier is Serializable.
 */
package app.analytics.frontend;

import java.io.Serializable;

public final class ValueWrappers {

    public static ValueSupplier2 wrapSerializable(ValueSupplier2 supplier) {
        // Suppliers that are already wrapped are returned as they are, so wrapping twice adds no
        // second layer.
        return !(supplier instanceof NonSerializableSupplier) && !(supplier instanceof SerializableSupplier) ? (supplier instanceof Serializable ? new SerializableSupplier(supplier) : new NonSerializableSupplier(supplier)) : supplier;
    }

    public static ValueSupplier2 wrapValue(Object value) {
        return new ConstantSupplier(value);
    }
}
