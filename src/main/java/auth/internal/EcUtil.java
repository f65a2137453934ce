/*
 * Rounds a field size in bits up to whole bytes, so 521 bits give (521 + 7) / 8 = 66.
 */
package auth.internal;

import java.security.spec.EllipticCurve;

/**
 * Elliptic-curve helpers.
 */
public final class EcUtil {
    public static int fieldSizeInBytes(EllipticCurve curve) {
        return (curve.getField().getFieldSize() + 7) / 8;
    }
}
