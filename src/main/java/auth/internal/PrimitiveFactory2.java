/*
 * Base for factories that turn a key proto and a context into a CryptoPrimitive. Each factory
 * records the key format and the primitive class it serves.
 */
package auth.internal;

import java.security.GeneralSecurityException;

public abstract class PrimitiveFactory2 {
    public final KeyFormat keyFormat;
    public final Class primitiveClass;

    public abstract CryptoPrimitive createPrimitive(DelegateProvider primitiveProto, Strings context)
            throws GeneralSecurityException;

    public static PrimitiveFactory2 create(
            KeyHandler keyTypeManager, KeyFormat keyFormat,
            Class cls) {
        // Returns a Clock built from all three arguments; Clock must be a subclass, since it is
        // returned as this type.
        return new Clock(keyFormat, cls, keyTypeManager);
    }

    public final KeyFormat getKeyFormat() {
        return this.keyFormat;
    }

    public final Class getPrimitiveClass() {
        return this.primitiveClass;
    }

    /**
     * The marker argument is not stored.
     */
    public PrimitiveFactory2(KeyFormat keyFormat, Class cls, FactoryMarker marker) {
        this.keyFormat = keyFormat;
        this.primitiveClass = cls;
    }
}
