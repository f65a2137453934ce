/*
 * Turns a flag's raw string into a Double with Double.parseDouble. If the text is not a valid
 * double, it logs an error under the PhenotypeFlag tag and returns null.
 */
package app.analytics.frontend;

import android.util.Log;

/** Flag type for double precision (64-bit) floating point values. */
public final class DoubleFlag extends FlagConfig2 {
  public DoubleFlag(FlagFactory flagFactory, String name, Double defaultValue, boolean ignoredFlag) {
    super(flagFactory, name, defaultValue, true, null);
  }
  
  @Override
  public final Object parseValue(Object value) {
    Double result;
    // Input that is not a String throws ClassCastException here, outside the try block, so the
    // error is not logged.
    String valueString = (String) value;
    try {
      // Double.parseDouble trims surrounding whitespace and accepts forms such as "1.5", "-2e3",
      // "NaN" and "Infinity".
      result = Double.parseDouble(valueString);
    } catch (NumberFormatException e) {
      String flagName = super.getFlagName();
      StringBuilder sb = new StringBuilder();
      sb.append("Invalid double value for ");
      sb.append(flagName);
      sb.append(": ");
      sb.append(valueString);
      Log.e("PhenotypeFlag", sb.toString());
      result = null;
    }
    return result;
  }
}
