/*
 * Creates javax.crypto KeyAgreement instances for a named algorithm, using the given security
 * provider when one is passed and the default provider lookup when it is null.
 */
package auth.internal;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.KeyAgreement;

public final class KeyAgreementFactory implements AlgorithmFactory {

    @Override
    public final Object create(String algorithm, Provider provider)
            throws NoSuchAlgorithmException {
        return provider == null ? KeyAgreement.getInstance(algorithm) :
                KeyAgreement.getInstance(algorithm, provider);
    }
}
