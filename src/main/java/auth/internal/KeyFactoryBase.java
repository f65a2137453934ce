package auth.internal;

import java.security.GeneralSecurityException;

/**
 * Makes the primitive of one key class.
 */
public abstract class KeyFactoryBase {
    public final Class keyClass;

    public KeyFactoryBase(Class keyClass) {
        this.keyClass = keyClass;
    }

    public abstract Object createPrimitive(Flags2 key) throws GeneralSecurityException;
}
