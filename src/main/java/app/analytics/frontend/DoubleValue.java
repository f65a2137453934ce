/*
 * Wraps a possibly null Double as an expression-language value; null reads as NaN everywhere, and
 * toString is the only function it answers.
 */
package app.analytics.frontend;

import java.util.Iterator;
import java.util.List;

/** A number of the expression language; null when unset. */
public final class DoubleValue implements EvaluableValue {
    public final Double value;

    public DoubleValue(Double value) {
        this.value = value;
    }

    @Override
    public String asString() {
        // Whole finite numbers print without a fraction: 3.0 gives "3" and -0.0 gives "0", while
        // 2.5 gives "2.5", infinity gives "Infinity" and NaN gives "NaN" because NaN never equals
        // its own rint.
        return value == null ? "NaN" : (value == Math.rint(value) && !Double.isInfinite(value) ? String.valueOf(value.longValue()) : value.toString());
    }

    @Override
    public Double asDouble() {
        return value == null ? Double.NaN : value;
    }

    @Override
    public Boolean asBoolean() {
        // Null, zero (including -0.0, which equals 0 when unboxed) and NaN are false; every other
        // number, infinities included, is true.
        return value != null && value != 0 && !value.isNaN();
    }

    @Override
    public Iterator iterator() {
        return null;
    }

    @Override
    public EvaluableValue copy() {
        return new DoubleValue(value);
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
        return other instanceof DoubleValue && java.util.Objects.equals(value, ((DoubleValue) other).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
