/*
 * Adapts a KeyHandler to the PrimitiveFactory2 shape: createPrimitive ignores the context and
 * passes the key straight to the handler.
 */
package auth.internal;

import java.security.GeneralSecurityException;

/**
 * The PrimitiveFactory2 that PrimitiveFactory2.create makes: it hands keys to a KeyHandler.
 */
public final class Clock extends PrimitiveFactory2 {
    public final KeyHandler handler;

    public Clock(KeyFormat keyFormat, Class primitiveClass, KeyHandler handler) {
        // Passes null as the superclass's third argument; primitives here come only through
        // handler.
        super(keyFormat, primitiveClass, null);
        this.handler = handler;
    }

    @Override
    public final CryptoPrimitive createPrimitive(DelegateProvider key, Strings context) throws GeneralSecurityException {
        return handler.createPrimitive(key);
    }
}
