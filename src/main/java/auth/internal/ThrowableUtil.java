/*
 * Attaches one throwable to another as suppressed by calling addSuppressed through reflection, and
 * swallows any failure.
 */
package auth.internal;

import java.lang.reflect.Method;

public final class ThrowableUtil {

    public static void addSuppressedQuietly(Throwable primary, Throwable suppressed) {
        try {
            // The method is looked up on every call; nothing is cached.
            Method method = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            method.invoke(primary, suppressed);
        } catch (Exception ignored) {
            // Method missing or reflection failed; safe to ignore
        }
    }
}
