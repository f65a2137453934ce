package reflect;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes the class-file stream that ReflectionHelper read, whatever happened while reading it.
 */
public final class QueueState {
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing more to read from it
        }
    }
}
