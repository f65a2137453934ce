/*
 * An expression-language object holding named values in insertion order; it prints as "[object
 * Object]", reads as NaN and true, iterates its keys, and answers only toString.
 */
package app.analytics.frontend;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** An object of the expression language: named values. */
public final class MapValue implements EvaluableValue {
    /**
     * LinkedHashMap keeps first-insertion order; putting an existing key again keeps its place.
     */
    public final Map<String, EvaluableValue> values = new LinkedHashMap<>();

    /**
     * A null value removes the key instead of storing null, so this method never stores a null
     * value.
     */
    public void put(String key, EvaluableValue value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    @Override
    public String asString() {
        return "[object Object]";
    }

    @Override
    public Double asDouble() {
        return Double.NaN;
    }

    @Override
    public Boolean asBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public Iterator iterator() {
        return values.keySet().iterator();
    }

    @Override
    public EvaluableValue copy() {
        MapValue copy = new MapValue();
        for (Map.Entry<String, EvaluableValue> entry : values.entrySet()) {
            // Each value's own copy is stored, so mutable values are duplicated while values whose
            // copy returns themselves are shared.
            copy.put(entry.getKey(), entry.getValue().copy());
        }
        return copy;
    }

    @Override
    public EvaluableValue evaluateFunction(String function, ValueScope scope, List args) {
        if ("toString".equals(function)) {
            return new StringValue(asString());
        }
        throw new IllegalArgumentException(String.format("%s is not a function of an object", function));
    }
}
