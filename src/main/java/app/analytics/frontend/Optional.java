package app.analytics.frontend;

import java.io.Serializable;

/**
 * An object that may or may not contain a value.
 *
 */
public abstract class Optional implements Serializable {

  /**
   * Returns an {@code Optional} with no contained value.
   */
  public static Optional absent() {
    return AbsentOptional.INSTANCE;
  }

  /**
   * Returns an {@code Optional} containing the given value.
   *
   * @param value the value to hold
   */
  public static Optional of(Object value) {
    return new PresentOptional(value);
  }

  /**
   * Returns true only if this {@code Optional} is present.
   *
   * @return whether this {@code Optional} is present.
   */
  public abstract boolean isPresent();

  /**
   * Returns the value held by this {@code Optional}.
   *
   * @return the value
   */
  public abstract Object get();
}
