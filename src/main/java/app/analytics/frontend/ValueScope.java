package app.analytics.frontend;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A scope containing a mapping of key-value pairs representing variables. The {@code ValueScope}
 * can inherit state from other {@code ValueScope} that make up this scope. In effect, everything
 * that can be seen in the parent can be seen in the child.
 *
 */
public final class ValueScope {

  public final ValueScope parent;
  public final ValueEvaluator evaluator;

  public final Map values;
  public final Map locked;

  /**
   * Creates a new scope with a specified parent and the evaluator which is used to evaluate values
   * in this scope.
   *
   * @param parent inherits the contents of the parent scope
   */
  public ValueScope(ValueScope parent, ValueEvaluator evaluator) {
    this.values = new HashMap();
    this.locked = new HashMap();
    this.parent = parent;
    this.evaluator = evaluator;
  }

  /**
   * Creates a new {@code ValueScope} in which this scope is the parent.
   *
   * @return the new child scope linked to this scope
   */
  public ValueScope createChild() {
    return new ValueScope(this, evaluator);
  }

  /**
   * Evaluate the argument value using the {@code ValueEvaluator} bound to this scope.
   *
   * @return the evaluated value
   */
  public EvaluableValue evaluate(EvaluableValue value) {
    return evaluator.apply(this, value);
  }

  /**
   * Evaluate each value in the {@code ArrayValue} argument in order, stopping early at a
   * {@link KeywordValue}, and return the result of the last evaluation.
   *
   * @return the result of the last evaluation.
   */
  public EvaluableValue evaluateList(ArrayValue list) {
    EvaluableValue value = EvaluableValue.UNDEFINED;
    Iterator it = list.indices();
    while (it.hasNext()) {
      Integer i = (Integer) it.next();
      value = evaluator.apply(this, list.get(i.intValue()));
      if (value instanceof KeywordValue) {
        break;
      }
    }
    return value;
  }

  /**
   * Find the variable in the current scope, or any of its parent scopes. Does not evaluate the
   * result.
   *
   * @param name the name of the variable being requested
   * @throws IllegalArgumentException if the variable is not defined.
   * @return the object bound to the variable.
   */
  public EvaluableValue get(String name) {
    if (values.containsKey(name)) {
      return (EvaluableValue) values.get(name);
    }
    if (parent != null) {
      return parent.get(name);
    }
    throw new IllegalArgumentException(String.format("%s is not defined", name));
  }

  /**
   * Forcibly set the value of the variable. Locks the value so that future sets are ignored.
   *
   * @param name the name of the value to set.
   * @param value the value to set.
   */
  public void setLocked(String name, EvaluableValue value) {
    setValue(name, value);
    locked.put(name, Boolean.TRUE);
  }

  /**
   * Set the value of a variable in the current scope, shadowing the value in any of the parent
   * scopes that may exist. Does nothing if the variable is locked; a {@code null} value removes it.
   *
   * @param name the name of the value to set.
   * @param value the value to set.
   */
  public void setValue(String name, EvaluableValue value) {
    if (locked.containsKey(name)) {
      return;
    }
    if (value == null) {
      values.remove(name);
    } else {
      values.put(name, value);
    }
  }

  /**
   * Set the value of a variable. If it is not defined in the current scope but is defined in a
   * parent scope, the value is set in that parent scope. Otherwise it is set in this scope, unless
   * locked; a {@code null} value removes it.
   *
   * @param name the name of the value to set.
   * @param value the value to set.
   */
  public void setIfAbsent(String name, EvaluableValue value) {
    if (!values.containsKey(name) && parent != null && parent.has(name)) {
      // recursively walk up the tree and set the variable there.
      parent.setIfAbsent(name, value);
      return;
    }
    if (locked.containsKey(name)) {
      return;
    } else if (value == null) {
      values.remove(name);
    } else {
      values.put(name, value);
    }
  }

  /**
   * Return true if the variable is defined in this scope or any of the parent scopes.
   *
   * @param name the name of the value to look for.
   * @return true if the variable is defined.
   */
  public boolean has(String name) {
    if (values.containsKey(name)) {
      return true;
    }
    if (parent != null) {
      return parent.has(name);
    }
    return false;
  }
}
