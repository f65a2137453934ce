package auth.internal;

/**
 * Describes a key format for Key: it reports Key.class as both the primitive class and the key
 * class, and wraps the given parameters in a KeyFormatImpl.
 */
public final class KeyFormatFactory implements KeyFormatProvider {

    @Override
    public final Class getPrimitiveClass() {
        return Key.class;
    }

    @Override
    public final Class getKeyClass() {
        return Key.class;
    }

    @Override
    public final Object createFormat(KeyFormatParams keyFormat) {
        return new KeyFormatImpl(keyFormat);
    }
}
