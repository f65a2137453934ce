package app.init;

/**
 * One-time process setup run before the IPC client makes its executor.
 */
public final class AppInitializer {
    private static volatile boolean initialized;

    private AppInitializer() {
    }

    /** Marks the process set up; later calls find it done. */
    public static void ensureInitialized() {
        if (!initialized) {
            synchronized (AppInitializer.class) {
                initialized = true;
            }
        }
    }
}
