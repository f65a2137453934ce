/*
 * A boolean of the expression language whose wrapped Boolean may be null. True and false convert
 * to 1.0 and 0.0 and to their text, while null converts to NaN, the text null, and false.
 */
package app.analytics.frontend;

import java.util.Iterator;
import java.util.List;

/** A boolean of the expression language; null when unset. */
public final class BooleanValue implements EvaluableValue {
    public final Boolean value;

    public BooleanValue(Boolean value) {
        this.value = value;
    }

    @Override
    public String asString() {
        return String.valueOf(value);
    }

    @Override
    public Double asDouble() {
        return value == null ? Double.NaN : (value ? 1.0 : 0.0);
    }

    @Override
    public Boolean asBoolean() {
        // Null counts as false, so an unset value is never unboxed here and cannot throw.
        return value != null && value;
    }

    @Override
    public Iterator iterator() {
        return null;
    }

    @Override
    public EvaluableValue copy() {
        return new BooleanValue(value);
    }

    @Override
    public EvaluableValue evaluateFunction(String function, ValueScope scope, List args) {
        if ("toString".equals(function)) {
            return new StringValue(asString());
        }
        throw new IllegalArgumentException(String.format("%s is not a function of %s", function, asString()));
    }

    @Override
    public boolean equals(Object other) {
        // Two unset values are equal. Any other value type is never equal, so a BooleanValue never
        // equals a StringValue with the same text.
        return other instanceof BooleanValue && java.util.Objects.equals(value, ((BooleanValue) other).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
