/*
 * Runnable whose run method does nothing, offered as one shared INSTANCE.
 */
package api.connection;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();
    @Override
    public final void run() {
    }
}
