package auth.internal;

/**
 * Makes the key formats of one key type.
 */
public interface KeyFormatProvider {
    Class getPrimitiveClass();

    Class getKeyClass();

    Object createFormat(KeyFormatParams params);
}
