/*
 * A string flag whose parseValue returns the raw value unchanged, with no check or logging.
 */
package app.analytics.frontend;

/** Flag type for string values. */
public final class StringFlag extends FlagConfig2 {
  public StringFlag(FlagFactory flagFactory, String name, String defaultValue, boolean ignoredFlag) {
    super(flagFactory, name, defaultValue, true, null);
  }
  
  @Override
  public final Object parseValue(Object value) {
    return value;
  }
}
