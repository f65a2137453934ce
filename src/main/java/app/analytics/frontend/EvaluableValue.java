/*
 * Common contract for values in an evaluator: each value can be read as a string, double or
 * boolean, iterated, copied, and asked to evaluate a named function with a scope and an argument
 * list. The constants give one shared instance each for undefined, null, true, false and the empty
 * string, and for the continue, break and return keywords.
 */
package app.analytics.frontend;

import java.util.Iterator;
import java.util.List;

public interface EvaluableValue
{
    public abstract String asString();

    public abstract Double asDouble();

    public abstract Boolean asBoolean();

    public abstract Iterator iterator();

    public abstract EvaluableValue copy();

    public abstract EvaluableValue evaluateFunction(String s, ValueScope scope, List list);

    public static final EvaluableValue UNDEFINED = new app.analytics.frontend.UndefinedValue();
    public static final EvaluableValue NULL = new app.analytics.frontend.NullValue();
    public static final EvaluableValue CONTINUE = new app.analytics.frontend.KeywordValue("continue");
    public static final EvaluableValue BREAK = new app.analytics.frontend.KeywordValue("break");
    public static final EvaluableValue RETURN = new app.analytics.frontend.KeywordValue("return");
    public static final EvaluableValue TRUE = new app.analytics.frontend.BooleanValue(Boolean.valueOf(true));
    public static final EvaluableValue FALSE = new app.analytics.frontend.BooleanValue(Boolean.valueOf(false));
    public static final EvaluableValue EMPTY_STRING = new app.analytics.frontend.StringValue("");

}
