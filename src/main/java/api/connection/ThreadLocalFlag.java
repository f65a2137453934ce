/*
 * Per-thread Boolean flag whose value starts as FALSE on each thread.
 */
package api.connection;

public final class ThreadLocalFlag extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return Boolean.FALSE;
    }
}
