package auth.internal;

import java.security.GeneralSecurityException;

/**
 * Computes an output (such as a tag) over data and associated data.
 */
public interface Primitive {
    byte[] computeOutput(byte[] data, byte[] associatedData) throws GeneralSecurityException;
}
