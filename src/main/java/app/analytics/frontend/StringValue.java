package app.analytics.frontend;

import java.util.Iterator;
import java.util.List;

/** A string of the expression language. */
public final class StringValue implements EvaluableValue {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public String asString() {
        return value;
    }

    @Override
    public Double asDouble() {
        return parseNumber(value);
    }

    @Override
    public Boolean asBoolean() {
        return !value.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return new StringCharIterator(this);
    }

    @Override
    public EvaluableValue copy() {
        return new StringValue(value);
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
        return other instanceof StringValue && java.util.Objects.equals(value, ((StringValue) other).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }

    public static String getString(StringValue value) {
        return value.value;
    }

    private static Double parseNumber(String text) {
        if (text.isEmpty()) {
            return 0.0;
        }
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
