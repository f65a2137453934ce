package auth.internal;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

/**
 * Makes a JCE engine of an algorithm, from the given provider or the default ones.
 */
public interface AlgorithmFactory {
    Object create(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
