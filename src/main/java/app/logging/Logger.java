/*
 * Tag-based wrapper over android.util.Log that prefixes every message with a bracketed list of
 * labels and formats arguments with Locale.US. The lowest loggable level is found once in the
 * constructor. debug and verbose are filtered by that cached value, while error, warn and wtf are
 * not filtered by it.
 */
package app.logging;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Locale;

import app.connection.TagLogger;

public class Logger {

  public final String tag;
  public final TagLogger tagHelper;
  public final String prefix;
  public final int minLevel;

  public Logger(@NonNull String tag, @NonNull String... prefixValues) {
    String prefixResult = "";
    if (prefixValues.length != 0) {
      StringBuilder prefixBuilder = new StringBuilder();
      prefixBuilder.append('[');

      for (String prefixValue : prefixValues) {
        // A comma is added only once something follows the '['. For example, ("a","b") gives
        // "[a,b] ", but ("","b") gives "[b] " because the empty first value leaves the length at
        // 1.
        if (prefixBuilder.length() > 1) {
          prefixBuilder.append(",");
        }
        prefixBuilder.append(prefixValue);
      }
      prefixBuilder.append("] ");
      prefixResult = prefixBuilder.toString();
    }

    this.prefix = prefixResult;
    this.tag = tag;
    this.tagHelper = new TagLogger(this.tag);

    // Lowest level (VERBOSE..ASSERT) that is loggable for this tag
    int minLevel = 2;
    // Levels run from 2 (VERBOSE) to 7 (ASSERT); if none is loggable, the loop stops at 8 and
    // isLoggable returns false for every level.
    while (minLevel <= 7 && !Log.isLoggable(this.tag, minLevel)) {
      minLevel++;
    }

    this.minLevel = minLevel;
  }

  public void logWtf(@NonNull Throwable t) {
    Log.wtf(tag, t);
  }

  public void debug(@NonNull String message, @NonNull Object... objects) {
    if (isLoggable(Log.DEBUG)) {
      Log.d(tag, format(message, objects));
    }
  }

  public void logError(@NonNull String errorMessage, @NonNull Throwable t, @NonNull Object... objects) {
    Log.e(tag, format(errorMessage, objects), t);
  }

  public void error(@NonNull String errorMessage, @NonNull Object... objects) {
    Log.e(tag, format(errorMessage, objects));
  }

  public @NonNull String format(@NonNull String format, @NonNull Object... args) {
      String formattedMessage;

      // With no arguments the message is used verbatim, so a literal '%' is not treated as a
      // format specifier.
      if (args != null && args.length > 0) {
          formattedMessage = String.format(Locale.US, format, args);
      } else {
          formattedMessage = format;
      }

      return prefix.concat(formattedMessage);
  }

  public void verbose(@NonNull String message, @NonNull Object... objects) {
    if (isLoggable(Log.VERBOSE)) {
      Log.v(tag, format(message, objects));
    }
  }

  public boolean isLoggable(int logLevel) {
    return minLevel <= logLevel;
  }

  public void warn(@NonNull String message, @NonNull Object... objects) {
    Log.w(tag, format(message, objects));
  }

  public void wtf(@NonNull String logMessage, @NonNull Throwable error, @NonNull Object... objects) {
    Log.wtf(tag, format(logMessage, objects), error);
  }

}
