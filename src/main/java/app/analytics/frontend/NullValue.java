/*
 * The null of the expression language: it converts to "null", 0.0 and false, offers no iterator
 * and throws for every function. All NullValue instances are equal to each other, with hash 1.
 */
package app.analytics.frontend;

import java.util.Iterator;
import java.util.List;

/** The null of the expression language. */
public final class NullValue implements EvaluableValue {
    @Override
    public String asString() {
        return "null";
    }

    @Override
    public Double asDouble() {
        return 0.0;
    }

    @Override
    public Boolean asBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public Iterator iterator() {
        return null;
    }

    @Override
    public EvaluableValue copy() {
        // null carries no state, so copy hands back the shared NULL constant instead of a new
        // object.
        return NULL;
    }

    @Override
    public EvaluableValue evaluateFunction(String function, ValueScope scope, List args) {
        throw new IllegalStateException(String.format("null has no function %s", function));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NullValue;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
