/*
 * A list value of the expression language that may hold gaps. Null slots count as missing: they
 * read back as UNDEFINED, are skipped by indices and iteration, and print as empty text between
 * commas. Every list converts to true, and only a one-element list has a number of its own.
 */
package app.analytics.frontend;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A list of the expression language. */
public final class ArrayValue implements EvaluableValue {
    public final List<EvaluableValue> values = new ArrayList<>();

    public int size() {
        return values.size();
    }

    public EvaluableValue get(int index) {
        // Past the end or at a null slot, this returns UNDEFINED instead of throwing; a negative
        // index still passes the size test and throws from the list.
        return index < values.size() && values.get(index) != null ? values.get(index) : UNDEFINED;
    }

    public void add(int index, EvaluableValue value) {
        values.add(index, value);
    }

    /** The indices that hold a value. */
    public Iterator indices() {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i) != null) {
                indices.add(i);
            }
        }
        return indices.iterator();
    }

    @Override
    public String asString() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                text.append(',');
            }
            EvaluableValue value = values.get(i);
            // Undefined and null entries still take a comma slot but add no text, so the values 1,
            // null, 2 print as 1,,2.
            if (value != null && !(value instanceof UndefinedValue) && !(value instanceof NullValue)) {
                text.append(value.asString());
            }
        }
        return text.toString();
    }

    @Override
    public Double asDouble() {
        // One element converts as that element, an empty list gives 0.0, and two or more elements
        // give NaN.
        if (values.size() == 1) {
            return get(0).asDouble();
        }
        return values.isEmpty() ? 0.0 : Double.NaN;
    }

    @Override
    public Boolean asBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public Iterator iterator() {
        return indices();
    }

    @Override
    public EvaluableValue copy() {
        ArrayValue copy = new ArrayValue();
        for (EvaluableValue value : values) {
            copy.values.add(value == null ? null : value.copy());
        }
        return copy;
    }

    @Override
    public EvaluableValue evaluateFunction(String function, ValueScope scope, List args) {
        if ("toString".equals(function)) {
            return new StringValue(asString());
        }
        throw new IllegalArgumentException(String.format("%s is not a function of a list", function));
    }
}
