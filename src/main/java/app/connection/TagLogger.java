package app.connection;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A convenience logging class that lets you specify a prefix string that will be
 * prepended to every log message.
 *
 * Tags longer than {@link #MAX_TAG_SIZE} characters are rejected.
 */
public final class TagLogger
{

  /**
   * Max tag length.
   */
  private static final int MAX_TAG_SIZE = 23;

  @Nullable
  public final String prefix;

  public final String tag;

  /**
   * Creates a logger for the given tag, without a message prefix.
   *
   * @param tag The tag used to check whether logging is enabled
   */
  public TagLogger(@NonNull String tag)
  {
    this(tag, null);
  }

  /**
   * Creates a logger for the given tag.
   *
   * @param tag The tag used to check whether logging is enabled
   * @param prefix Prepended to every message; null or empty means no prefix
   */
  public TagLogger(@NonNull String tag, @Nullable String prefix)
  {
    Preconditions.checkNotNull(tag, "log tag cannot be null");
    // Tags of more than 23 characters are rejected here, so a 24-character tag fails at
    // construction.
    Preconditions.checkArgument(
      tag.length() <= MAX_TAG_SIZE,
      "tag \"%s\" is longer than the %d character maximum",
      tag,
      MAX_TAG_SIZE);
    this.tag = tag;
    // An empty prefix is stored as null so that withPrefix returns the message unchanged.
    if ((prefix == null) || prefix.length() <= 0)
    {
      this.prefix = null;
    }
    else
    {
      this.prefix = prefix;
    }
  }

  public boolean isLoggable(int level)
  {
    // This checks the logger's own tag, not the tag passed to each logging method.
    return Log.isLoggable(this.tag, level);
  }

  public void debug(@NonNull String tag, @NonNull String message)
  {
    if (isLoggable(Log.DEBUG))
    {
      Log.d(tag, withPrefix(message));
    }
  }

  public void error(
    @NonNull String tag, @NonNull String message, @NonNull Throwable throwable)
  {
    if (isLoggable(Log.ERROR))
    {
      Log.e(tag, withPrefix(message), throwable);
    }
  }

  public void verbose(@NonNull String tag, @NonNull String message)
  {
    if (isLoggable(Log.VERBOSE))
    {
      Log.v(tag, withPrefix(message));
    }
  }
    public final String withPrefix(String msg)
  {
    if (this.prefix == null)
    {
      return msg;
    }
    else
    {
      // No separator is added: prefix "[conn] " with message "open" gives "[conn] open".
      return this.prefix.concat(msg);
    }
  }

  public void warn(@NonNull String tag, @NonNull String message)
  {
    if (isLoggable(Log.WARN))
    {
      Log.w(tag, withPrefix(message));
    }
  }
}
