/*
 * Wraps one of two output-computing primitives, the current Primitive or a LegacyPrimitive, behind
 * a single computeOutput call.
 */
package auth.internal;

import java.security.GeneralSecurityException;

public final class PrimitiveWrapper {
    public final LegacyPrimitive legacyPrimitive;
    public final Primitive primitive;

    /**
     * Each constructor sets its own primitive and leaves the other field null.
     */
    public PrimitiveWrapper(Primitive primitive) {
        this.primitive = primitive;
        this.legacyPrimitive = null;
    }

    public PrimitiveWrapper(LegacyPrimitive legacyPrimitive) {
        this.primitive = null;
        this.legacyPrimitive = legacyPrimitive;
    }

    public final byte[] computeOutput(byte[] data, byte[] aad) throws GeneralSecurityException {
        Primitive primitive = this.primitive;
        // The current primitive is used whenever it is non-null; only when it is null does the
        // call go to the legacy primitive.
        return primitive != null ? primitive.computeOutput(data, aad) : this.legacyPrimitive.computeOutput(data, aad);
    }
}
