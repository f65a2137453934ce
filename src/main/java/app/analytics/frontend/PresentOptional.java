/*
 * An Optional that always holds a value. Its equality, hash code and string form all come from
 * that held value.
 */
package app.analytics.frontend;

public final class PresentOptional extends Optional {
  public final Object value;

  public PresentOptional(Object value) {
    this.value = value;
  }

  @Override
  public final Object get() {
    return value;
  }

  @Override
  public final boolean isPresent() {
    return true;
  }

  @Override
  public final boolean equals(Object o) {
    // Only another PresentOptional can be equal, so an absent Optional is never equal to a present
    // one.
    if (o instanceof PresentOptional) {
      PresentOptional that = (PresentOptional) o;
      return this.value.equals(that.value);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // A fixed offset is added to the value's hash, so two instances holding equal values always
    // have the same hash code.
    return 0x598df91c + value.hashCode();
  }

  @Override
  public final String toString() {
    return "Optional.of(" + value + ")";
  }
}
