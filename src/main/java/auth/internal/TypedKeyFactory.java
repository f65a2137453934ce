/*
 * Key factory whose createPrimitive casts the key to RawKey and delegates to KeyUtil.newPrimitive;
 * a key of another type fails the cast with ClassCastException.
 */
package auth.internal;

import java.security.InvalidAlgorithmParameterException;

public final class TypedKeyFactory extends KeyFactoryBase {

    public TypedKeyFactory(Class keyPrimitiveClass) {
        super(keyPrimitiveClass);
    }

    @Override
    public final Object createPrimitive(Flags2 key) throws InvalidAlgorithmParameterException {
        return KeyUtil.newPrimitive((RawKey) key);
    }
}
