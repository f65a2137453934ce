/*
 * Evaluates audience-filter rules against property values and returns a three-state result, where
 * null means the rule could not be evaluated (disabled, missing operand, unparseable number or
 * invalid regular expression) rather than "no match". String rules go from evaluateStringFilter
 * into matchStringValue, which does the comparison. Numeric rules arrive as strings, longs or
 * doubles and all end in matchNumber, with the double path passing an epsilon tolerance.
 * compareBoolean applies negation to any of these results. Subclasses supply the filter type, the
 * negation flag and the match-all flag, while the property name and comparison type stay fixed
 * after construction.
 */
package app.measurement;

import androidx.annotation.Nullable;
import app.analytics.frontend.NumericRule;
import app.analytics.frontend.StringRule;
import app.connection.Preconditions;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class AudienceFilter {

  @Nullable
  public Long minValue;

  @Nullable
  public Long maxValue;

  @Nullable
  public Boolean matchResult;

  @Nullable
  public Boolean strictMatch;

  public final String propertyName;
  public final int comparisonType;

  public AudienceFilter(String propertyName, int comparisonType) {
    this.propertyName = propertyName;
    this.comparisonType = comparisonType;
  }

  public abstract boolean isMatchAll();
  public abstract int getFilterType();
  public abstract boolean isNegated();

  @Nullable
  public static Boolean matchNumericString(
      String query, NumericRule rule) {

    // Blank or empty input yields null before parsing is attempted.
    if (!Strings.isNotEmpty(query)) {
      return null;
    }

    try {
      // Epsilon 0 makes an equals rule require an exact decimal match, so "10.0" equals a
      // threshold of "10" because compareTo ignores scale.
      return matchNumber(new BigDecimal(query), rule, /* epsilon= */ 0);
    } catch (NumberFormatException e) {
      // If query cannot be parsed as a number, we leave it empty.
    }
    return null;
  }

  @Nullable
  public static Boolean matchStringValue(
      String expected,
      int comparison,
      boolean caseSensitive,
      String value,
      List values,
      String regexp,
      Logger logger) {

    // Type 7 (in list) needs a non-empty list of candidates, and every other type needs a single
    // operand.
    if (comparison == 7) {
        if (values == null || values.isEmpty()) return null;
    } else {
        if (value == null) return null;
    }

    // The property value is upper-cased so it lines up with the operands the caller has already
    // upper-cased; regex (type 2) is left alone because it relies on the CASE_INSENSITIVE flag
    // instead.
    if (!caseSensitive && comparison != 2) {
      expected = expected.toUpperCase(Locale.ENGLISH);
    }

    // Cases are offset by one, so case 1 is comparison type 2 and case 6 is type 7; type 1 and
    // unknown types fall to default and return null.
    switch (comparison - 1) {
      case 1: // Regexp match
      {
        if (regexp == null) {
          return null;
        }

        // UNICODE_CASE extends case-insensitive matching beyond ASCII, for example Ä against ä.
        int flag = caseSensitive ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
        try {
          Pattern pattern = Pattern.compile(regexp, flag);
          // matches() requires the whole value to match, so "ab" against "abc" is false.
          return pattern.matcher(expected).matches();
        } catch (PatternSyntaxException e) {
          if (logger != null) {
            logger.getWarningLogger().log("Invalid regular expression in REGEXP audience filter. expression", regexp);
          }
          return null;
        }
      }
      case 2: // Starts-with match
        // The property value is tested against the rule operand, so value "ABCD" with operand "AB"
        // gives true.
        return expected.startsWith(value);
      case 3: // Ends-with match
        return expected.endsWith(value);
      case 4: // Contains match
        return expected.contains(value);
      case 5: // Exact match
        return expected.equals(value);
      case 6: // InList match
      {
        if (values == null) {
          return null;
        }

        return values.contains(expected);
      }
      default:
        return null;
    }
  }

  @Nullable
  @SuppressWarnings("ConstantConditions")
  public static Boolean evaluateStringFilter(String value, StringRule stringFilter, Logger logger) {

    Preconditions.checkNotNull(stringFilter);
    if (value == null) {
      return null;
    }

    // Type 1 and disabled rules cannot be evaluated and give null.
    if (!stringFilter.isEnabled() || stringFilter.getMatchType() == 1) {
      return null;
    }

    if (stringFilter.getMatchType() == 7) {
        if (stringFilter.getValueCount() == 0) return null;
    } else {
        if (!stringFilter.hasValue()) return null;
    }

    int matchType = stringFilter.getMatchType();
    boolean caseInsensitive = !stringFilter.isCaseSensitive();

    // Types 2 and 7 keep their original case: regex uses a flag, and list entries are upper-cased
    // separately below.
    String upperCaseValue = caseInsensitive && matchType != 2 && matchType != 7
            ? stringFilter.getValue().toUpperCase(Locale.ENGLISH)
            : stringFilter.getValue();

    List caseSensitiveValues = null;
    if (stringFilter.getValueCount() != 0) {
        caseSensitiveValues = stringFilter.getValues();
        // Each list entry is upper-cased into a read-only copy, so "abc" in the rule matches
        // property "Abc" once that is upper-cased to "ABC".
        if (caseInsensitive) {
            List upperCaseValues = new ArrayList(caseSensitiveValues.size());
            Iterator iterator = caseSensitiveValues.iterator();

            while (iterator.hasNext()) {
                String caseSensitiveValue = (String) iterator.next();
                upperCaseValues.add(caseSensitiveValue.toUpperCase(Locale.ENGLISH));
            }

            caseSensitiveValues = Collections.unmodifiableList(upperCaseValues);
        }
    }

    // For type 3 with case-insensitive rule "ab", property "abcd" becomes "ABCD", which starts
    // with "AB", giving true.
    return matchStringValue(
            value,
            matchType,
            !caseInsensitive,
            upperCaseValue,
            caseSensitiveValues,
            matchType == 2 ? upperCaseValue : null,
            logger);
  }

  @Nullable
  @SuppressWarnings("ConstantConditions")
  public static Boolean matchNumber( BigDecimal value, NumericRule numericFilter, double epsilon) {

    Preconditions.checkNotNull(numericFilter);
    // Type 1 and disabled rules give null, as in evaluateStringFilter.
    if (!numericFilter.isEnabled() || numericFilter.getComparisonType() == 1) {
      return null;
    }

    // Type 5 (between) needs both bounds; every other type needs a single threshold.
    if (numericFilter.getComparisonType() == 5) {
      if (!numericFilter.hasMinValue() || !numericFilter.hasMaxValue()) {
        return null;
      }
    } else {
      if (!numericFilter.hasValue()) {
        return null;
      }
    }

    int matchType = numericFilter.getComparisonType();
    BigDecimal variationRange = null;
    BigDecimal bigDecimalValue = null;
    BigDecimal bigDecimalMaxValue = null;

    if (numericFilter.getComparisonType() == 5) {
        if (!Strings.isNotEmpty(numericFilter.getMinValue())
                || !Strings.isNotEmpty(numericFilter.getMaxValue())) {
            return null;
        }

      try {
        bigDecimalValue = new BigDecimal(numericFilter.getMinValue());
        bigDecimalMaxValue = new BigDecimal(numericFilter.getMaxValue());
      } catch (NumberFormatException e) {
        return null;
      }
    } else {
        if (!Strings.isNotEmpty(numericFilter.getValue())) return null;

      try {
        variationRange = new BigDecimal(numericFilter.getValue());
      } catch (NumberFormatException e) {
        return null;
      }
    }

    if ((matchType == 5 && bigDecimalValue == null) || (matchType != 5 && variationRange == null)) {
      return null;
    }

    switch (matchType - 1) {
      case 1: // Less than match;
        if (variationRange != null) {
          // Threshold 10 and value 9 give compareTo -1, which is not >= 0, so the result is true
          // (strictly less than).
          return !(value.compareTo(variationRange) >= 0);
        }
        return null;
      case 2: // Greater than match
        if (variationRange != null) {
          return !(value.compareTo(variationRange) <= 0);
        }
        return null;
      case 3: // Equals match
        {
          if (variationRange != null) {
            // A non-zero epsilon turns equality into the open interval (threshold - 2ε, threshold
            // + 2ε), so values just outside exact equality still match.
            if (epsilon != 0) {
              BigDecimal leftReference =
                  variationRange.subtract(
                      new BigDecimal(epsilon).multiply(new BigDecimal(2)));

              if (value.compareTo(leftReference) > 0) {
                BigDecimal rightReference =
                    variationRange.add(
                        new BigDecimal(epsilon).multiply(new BigDecimal(2)));
                return value.compareTo(rightReference) < 0;
              } else {
                return false;
              }
            }
            return value.compareTo(variationRange) == 0;
          }
          return null;
        }
      case 4: // Between match
        {
          if (bigDecimalValue != null) {
            // Both bounds are inclusive, so with min 1 and max 5 the values 1 and 5 both match.
            return value.compareTo(bigDecimalValue) >= 0
                && value.compareTo(bigDecimalMaxValue) <= 0;
          }
          return null;
        }
      default:
        return null;
    }
  }

  @Nullable
  public static Boolean matchLong(long value, NumericRule numericFilter) {
    try {
      // A long converts to BigDecimal exactly, so no tolerance is needed.
      BigDecimal longAsBigDecimal = new BigDecimal(value);
      return matchNumber(longAsBigDecimal, numericFilter, /* epsilon= */ 0);
    } catch (NumberFormatException e) {
      return null;
    }
  }

  @Nullable
  public static Boolean compareBoolean( Boolean comparison, boolean shouldInvert) {
    if (comparison == null) {
      return null;
    }
    return comparison != shouldInvert;
  }

  @Nullable
  public static Boolean matchDouble(double value, NumericRule numericFilter) {
    try {
      // new BigDecimal throws NumberFormatException for NaN and infinities, which lands in the
      // catch and yields null.
      BigDecimal longAsBigDecimal = new BigDecimal(value);
      // The double 0.1 is really 0.1000000000000000055…, which is off from rule "0.1" by about
      // 5.6e-18; that is less than 2 × ulp ≈ 2.8e-17, so equality still holds.
      double preciseEpsilon = Math.ulp(value);
      return matchNumber(longAsBigDecimal, numericFilter, preciseEpsilon);
    } catch (NumberFormatException e) {
      // If query cannot be parsed as a number, we leave it empty.
    }
    return null;
  }
}
