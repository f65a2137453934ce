/*
 * Gathers the checks the client code uses to fail fast. Null checks throw NullPointerException,
 * empty-string and argument checks throw IllegalArgumentException, and state, thread and builder
 * checks throw IllegalStateException. Each null and empty check returns its input, so it can wrap
 * a value as it is assigned.
 */
package app.connection;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

/** Argument and state checks used throughout the client code. */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(@Nullable T reference) {
        if (reference == null) {
            // Without a message, the exception text is always "null reference".
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T checkNotNull(@Nullable T reference, Object errorMessage) {
        if (reference == null) {
            // String.valueOf lets any object, even null, serve as the message; a null message
            // gives the text "null".
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static <T> T checkNotNullWithMessage(@Nullable T reference, Object errorMessage) {
        // Same check and same exception as checkNotNull with a message.
        return checkNotNull(reference, errorMessage);
    }

    public static String checkNotEmpty(@Nullable String string) {
        // TextUtils.isEmpty rejects both null and a zero-length string.
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    public static String checkNotEmpty(@Nullable String string, Object errorMessage) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return string;
    }

    public static void checkMainThread(String errorMessage) {
        // Compares loopers, so a background thread with its own looper also fails; only the main
        // thread passes.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }

    public static void checkHandlerThread(Handler handler) {
        // Passes only on the thread that owns the handler's looper; a thread with no looper gets
        // null from myLooper and fails.
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Must be called on the handler thread");
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static void checkState(boolean expression, String errorMessage, Object... args) {
        if (!expression) {
            // The message is formatted only when the check fails, so a passing check pays no
            // formatting cost.
            throw new IllegalStateException(String.format(errorMessage, args));
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkArgument(boolean expression, String errorMessage, Object... args) {
        // Works like the formatted state check, but the message goes into an
        // IllegalArgumentException.
        if (!expression) {
            throw new IllegalArgumentException(String.format(errorMessage, args));
        }
    }

    /** A component builder's required module or value was never set. */
    public static void checkBuilderRequirement(@Nullable Object requirement, Class<?> type) {
        if (requirement == null) {
            // The message names the type by its canonical name; for example, a missing a.b.Module
            // gives "a.b.Module must be set".
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
