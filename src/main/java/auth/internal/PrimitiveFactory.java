/*
 * Turns a key message into a primitive: the key's raw bytes become KeyMaterial, and the params'
 * version is passed alongside.
 */
package auth.internal;

import java.security.GeneralSecurityException;

/** Creates a PrimitiveKey from a ProtoKey. */
public final class PrimitiveFactory extends KeyFactoryBase {
    public PrimitiveFactory(Class keyProtoClass) {
        super(keyProtoClass);
    }

    @Override
    public final Object createPrimitive(Flags2 flags)
            throws GeneralSecurityException {
        // Any flags object that is not a ProtoKey fails here with ClassCastException.
        ProtoKey protoKey = (ProtoKey) flags;
        return new PrimitiveKey(new KeyMaterial(protoKey.getKeyValue().getValue()),
                protoKey.getParams().getVersion());
    }
}
