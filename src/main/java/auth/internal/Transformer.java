package auth.internal;

import java.security.GeneralSecurityException;

/**
 * Contract for mapping bytes to bytes; it may throw GeneralSecurityException.
 */
public interface Transformer {
    byte[] transform(byte[] input) throws GeneralSecurityException;
}
