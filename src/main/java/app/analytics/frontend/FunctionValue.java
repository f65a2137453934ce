/*
 * Represents a user-defined function in the expression evaluator, keeping parameter names, body
 * expressions and its defining scope. A call binds arguments in a child of that scope, then
 * evaluates the body in order until one expression yields a keyword value.
 */
package app.analytics.frontend;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FunctionValue extends AbstractValue {

    public final List argNames;
    public final List returnExpressions;
    public ValueScope scope;

    public FunctionValue(String name, List args, List returnExpressions, ValueScope scope) {
        super(name);
        this.argNames = new ArrayList<String>();
        this.scope = scope;
        if (!args.isEmpty()) {
            Iterator ex = args.iterator();

            while (ex.hasNext()) {
                EvaluableValue argExpression = (EvaluableValue) ex.next();
                // Each parameter expression is reduced to its string form, which then serves as
                // the name.
                this.argNames.add(argExpression.asString());
            }
        }

        this.returnExpressions = new ArrayList(returnExpressions);
    }

    public FunctionValue(FunctionValue other) {
        super(other.name);
        // Both lists are copied, so editing one function's lists leaves the other intact, but the
        // scope object is shared.
        this.argNames = new ArrayList(other.argNames.size());
        this.argNames.addAll(other.argNames);
        this.returnExpressions = new ArrayList(other.returnExpressions.size());
        this.returnExpressions.addAll(other.returnExpressions);
        this.scope = other.scope;
    }

    @Override
    public final EvaluableValue call(ValueScope caller, List args) {
        ValueScope calleeScope = this.scope.createChild();

        for (int childScope = 0; childScope < this.argNames.size(); ++childScope) {
            // Arguments are evaluated in the caller's scope; for example, two names with one
            // argument bind the second name to undefined, and extra arguments are never evaluated.
            if (childScope < args.size()) {
                calleeScope.setValue((String) this.argNames.get(childScope), caller.evaluate((EvaluableValue) args.get(childScope)));
            } else {
                calleeScope.setValue((String) this.argNames.get(childScope), EvaluableValue.UNDEFINED);
            }
        }

        Iterator iterator = this.returnExpressions.iterator();

        while (iterator.hasNext()) {
            EvaluableValue expression = (EvaluableValue) iterator.next();
            EvaluableValue rv = calleeScope.evaluate(expression);
            if (rv instanceof ListValue) {
                // A list result makes the same expression be evaluated once more, and that second
                // result is the one checked.
                rv = calleeScope.evaluate(expression);
            }

            if (rv instanceof KeywordValue) {
                return ((KeywordValue) rv).getValue();
            }
        }

        // Reached when no body expression yields a keyword value, including when the body is
        // empty.
        return UNDEFINED;
    }

    @Override
    public final EvaluableValue copy() {
        return new FunctionValue(this);
    }
}
