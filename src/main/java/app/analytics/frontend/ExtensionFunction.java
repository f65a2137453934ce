/*
 * An expression-language function whose result is whatever its Callable returns, converted by
 * ValueConverter.
 */
package app.analytics.frontend;

import java.util.List;
import java.util.concurrent.Callable;

/** A function of the expression language whose value comes from the app. */
public final class ExtensionFunction extends AbstractValue {
    private final Callable<Object> source;

    public ExtensionFunction(String name, Callable<Object> source) {
        super(name);
        this.source = source;
    }

    @Override
    public EvaluableValue call(ValueScope caller, List args) {
        // Caller and arguments are ignored; any exception from the callable or from the conversion
        // yields UNDEFINED instead of propagating.
        try {
            return ValueConverter.fromObject(source.call());
        } catch (Exception e) {
            return UNDEFINED;
        }
    }

    @Override
    public EvaluableValue copy() {
        return this;
    }
}
