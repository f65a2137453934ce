/*
 * Represents a control statement result as an expression-language value; only its keyword text and
 * carried value are readable, and numeric, boolean and function use throw IllegalStateException.
 */
package app.analytics.frontend;

import java.util.Iterator;
import java.util.List;

/** A control statement (continue, break, return), with the value a return carries. */
public final class KeywordValue implements EvaluableValue {
    public final String keyword;
    public final EvaluableValue value;

    /**
     * Statements with no value carry UNDEFINED.
     */
    public KeywordValue(String keyword) {
        this(keyword, UNDEFINED);
    }

    public KeywordValue(String keyword, EvaluableValue value) {
        this.keyword = keyword;
        this.value = value;
    }

    public EvaluableValue getValue() {
        return value;
    }

    @Override
    public String asString() {
        return keyword;
    }

    @Override
    public Double asDouble() {
        throw new IllegalStateException("Control is not a double");
    }

    @Override
    public Boolean asBoolean() {
        throw new IllegalStateException("Control is not a boolean");
    }

    @Override
    public Iterator iterator() {
        // Returns null rather than an iterator, so callers must not iterate a control value.
        return null;
    }

    @Override
    public EvaluableValue copy() {
        // Returns itself, so copies share the carried value.
        return this;
    }

    @Override
    public EvaluableValue evaluateFunction(String function, ValueScope scope, List args) {
        throw new IllegalStateException("Control does not have functions");
    }
}
