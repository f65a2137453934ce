/*
 * Wraps android.util.Log with a fixed tag and an optional bracketed prefix. Debug calls go through
 * isLoggable, which passes when forceEnabled is set or when the tag is short enough and enabled at
 * DEBUG level; error, warn and info calls always log. All methods build their text with
 * formatMessage.
 */
package cast.media;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Locale;

import app.connection.Preconditions;

/**
 * Tagged logger; debug output is written only when forced or when the tag is loggable at DEBUG.
 */
public class CastLogger {

    /**
     * Delegates with a null prefix, which the two-argument constructor turns into no prefix.
     */
    public CastLogger(@NonNull String tag) {
        this(tag, null /* prefix */);
    }

    /** Creates a logger with the provided {@code tag} and {@code prefix}. */
    public CastLogger(@NonNull String tag, @NonNull String prefix) {
        Preconditions.checkNotEmpty(tag, "The log tag cannot be null or empty.");
        this.tag = tag;
        // Computed once because the tag never changes, and isLoggable consults it before calling
        // Log.isLoggable.
        this.loggable = tag.length() <= 23;
        this.forceEnabled = false;
        // A prefix such as net becomes "[net] ", while a null or empty prefix leaves the field
        // null.
        this.prefix = TextUtils.isEmpty(prefix) ? null : String.format("[%s] ", prefix);
    }

    public final boolean isLoggable() {
        if (!forceEnabled) {
            // Tags longer than 23 characters are never checked with Log.isLoggable, so debug output is skipped.
            if (!loggable) {
                return false;
            }
            if (!Log.isLoggable(tag, Log.DEBUG)) {
                return false;
            }
        }
        return true;
    }

    public void debug(@NonNull String message, @NonNull Object... args) {
        if (!isLoggable()) {
            return;
        }
        Log.d(tag, formatMessage(message, args));
    }

    public void debugThrowable(
            @NonNull Throwable throwable,
            @NonNull String message,
            @NonNull Object... args) {
        if (!isLoggable()) {
            return;
        }
        Log.d(tag, formatMessage(message, args), throwable);
    }

    public void error(@NonNull String message, @NonNull Object... args) {
        Log.e(tag, formatMessage(message, args));
    }

    public void errorThrowable(
            @NonNull Throwable throwable,
            @NonNull String message,
            @NonNull Object... args) {
        Log.e(tag, formatMessage(message, args), throwable);
    }

    public void warn(@NonNull String message, @NonNull Object... args) {
        Log.w(tag, formatMessage(message, args));
    }

    public void info(@NonNull String message, @NonNull Object... args) {
        Log.i(tag, formatMessage(message, args));
    }

    public void warnThrowable(
            @NonNull Throwable throwable,
            @NonNull String message,
            @NonNull Object... args) {
        Log.w(tag, formatMessage(message, args), throwable);
    }

    @NonNull
    public final String formatMessage(@NonNull String string, @NonNull Object... args) {
        // With no arguments the message is used verbatim, so a literal percent sign is not treated
        // as a format specifier. With arguments, Locale.ROOT keeps number formatting independent
        // of the device locale.
        if (args.length != 0) {
            string = String.format(Locale.ROOT, string, args);
        }
        if (!TextUtils.isEmpty(prefix)) {
            string = prefix + string;
        }
        return string;
    }

    @NonNull
    public final String tag;
    public final String prefix;
    public final boolean loggable;
    /**
     * Mutable and initially false; setting it makes debug output bypass both the tag-length check
     * and Log.isLoggable.
     */
    public boolean forceEnabled;
}
