/*
 * Models the undefined value of the expression evaluator: it reads as the text undefined, as NaN
 * and as false, and calling any function on it throws.
 */
package app.analytics.frontend;

import java.util.Iterator;
import java.util.List;

public final class UndefinedValue implements EvaluableValue {

    @Override
    public final String asString() {
        return "undefined";
    }

    @Override
    public final Double asDouble() {
        return Double.NaN;
    }

    @Override
    public final Boolean asBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public final Iterator iterator() {
        // Returns null rather than an empty iterator, so callers have to check before iterating.
        return null;
    }

    @Override
    public final EvaluableValue copy() {
        return UNDEFINED;
    }

    @Override
    public final EvaluableValue evaluateFunction(String name, ValueScope scope, List args) {
        throw new IllegalStateException(String.format("Undefined has no function %s", name));
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Any UndefinedValue instance counts as equal, not just the shared one.
        return other instanceof UndefinedValue;
    }
}
