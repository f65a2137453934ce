/*
 * Turns a flag's raw text into a Boolean by trying the true pattern and then the false pattern. If
 * neither matches, it logs an error under the PhenotypeFlag tag and returns null.
 */
package app.analytics.frontend;

import android.util.Log;

/** Flag type for boolean values. */
public final class BooleanFlag2 extends FlagConfig2 {
  public BooleanFlag2(FlagFactory flagFactory, String name, Boolean defaultValue, boolean ignoredFlag) {
    // The ignoredFlag argument is not passed on, and the superclass always gets true and null for
    // its last two arguments.
    super(flagFactory, name, defaultValue, true, null);
  }
  
  @Override
  public final Object parseValue(Object value) {
    Boolean result;
    // The value is cast to CharSequence, so input that is not a string throws ClassCastException.
    // The true pattern is checked first, so text that matches both patterns gives true.
    if (BooleanPatterns.TRUE_PATTERN.matcher((CharSequence) value).matches()) {
      result = true;
    } else if (BooleanPatterns.FALSE_PATTERN.matcher((CharSequence) value).matches()) {
      result = false;
    } else {
      String flagName = super.getFlagName();
      StringBuilder sb = new StringBuilder();
      sb.append("Invalid boolean value for ");
      sb.append(flagName);
      sb.append(": ");
      sb.append((String) value);
      Log.e("PhenotypeFlag", sb.toString());
      result = null;
    }
    return result;
  }
}
