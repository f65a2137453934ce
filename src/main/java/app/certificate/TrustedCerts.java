/*
 * Holds the two known certificates, primary first, as a shared array.
 */
package app.certificate;

/**
 * Trusted signing certificates.
 */
public final class TrustedCerts {
    public static final CertificateBase[] trustedCerts = {KnownCert.PRIMARY_CERT, KnownCert.SECONDARY_CERT};
}
