package app.analytics.frontend;

/** Evaluates an expression in a scope. */
public interface ValueEvaluator {
    EvaluableValue apply(ValueScope scope, EvaluableValue expression);
}
