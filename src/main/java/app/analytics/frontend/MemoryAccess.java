/*
 * Looks up the singleton sun.misc.Unsafe and its getObject and putObject methods once, by
 * reflection, in the static initializer, so that callers can read or write an object reference at
 * a raw field offset. If that lookup fails, the class fails to load with
 * ExceptionInInitializerError. A failure while calling either method is rethrown as
 * IllegalStateException.
 */
package app.analytics.frontend;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Reads and writes a field of an object at its memory offset, through the VM's Unsafe. */
public final class MemoryAccess {
    private static final Object UNSAFE;
    private static final Method GET_OBJECT;
    private static final Method PUT_OBJECT;

    static {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field field = unsafeClass.getDeclaredField("theUnsafe");
            // theUnsafe is a private static field, so it must be made accessible, and it is read
            // with a null target.
            field.setAccessible(true);
            UNSAFE = field.get(null);
            GET_OBJECT = unsafeClass.getMethod("getObject", Object.class, long.class);
            PUT_OBJECT = unsafeClass.getMethod("putObject", Object.class, long.class, Object.class);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private MemoryAccess() {}

    public static Object getObject(Object target, long offset) {
        try {
            return GET_OBJECT.invoke(UNSAFE, target, offset);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void putObject(Object target, long offset, Object value) {
        try {
            PUT_OBJECT.invoke(UNSAFE, target, offset, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
