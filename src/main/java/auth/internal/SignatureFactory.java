/*
 * Creates java.security.Signature instances for an algorithm name.
 */
package auth.internal;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;

/** A factory that creates {@link Signature} objects. */
public final class SignatureFactory implements AlgorithmFactory {
    @Override
    public final Object create(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // With a null provider, the platform's registered providers are searched; otherwise only
        // the given provider is asked.
        return provider == null ? Signature.getInstance(algorithm)
                : Signature.getInstance(algorithm, provider);
    }
}
