/*
 * The base for named functions in the expression language. Subclasses implement call with the
 * caller's scope and argument list, while the conversions here make every function true, not a
 * number and not iterable.
 */
package app.analytics.frontend;

import java.util.Iterator;
import java.util.List;

/** A named function of the expression language. */
public abstract class AbstractValue implements EvaluableValue {
    public final String name;

    public AbstractValue(String name) {
        this.name = name;
    }

    public abstract EvaluableValue call(ValueScope caller, List args);

    @Override
    public String asString() {
        return "function " + name;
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
        return null;
    }

    @Override
    public EvaluableValue evaluateFunction(String function, ValueScope scope, List args) {
        // Only toString is accepted. Any other name throws, and the message names both the
        // requested function and this function.
        if ("toString".equals(function)) {
            return new StringValue(asString());
        }
        throw new IllegalArgumentException(String.format("%s is not a function of %s", function, name));
    }
}
