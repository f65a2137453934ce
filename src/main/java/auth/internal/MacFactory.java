package auth.internal;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

/**
 * Hands out MAC engines by algorithm name.
 */
public final class MacFactory {
    public static final MacFactory INSTANCE = new MacFactory();

    public final Object createMac(String algorithm) throws GeneralSecurityException {
        return Mac.getInstance(algorithm);
    }
}
