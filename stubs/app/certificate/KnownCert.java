// Stand-in for the two Play services signing certificates that TrustedCerts names: their bytes
// are the maker's data and are not shipped, so each entry is a placeholder that no real
// certificate encoding equals (a certificate's encoding never begins with 25 zero bytes), and
// nothing is trusted through them.
package app.certificate;

public final class KnownCert {

    public static final CertificateBase PRIMARY_CERT = new CertificateBytes(new byte[25]);
    public static final CertificateBase SECONDARY_CERT = new CertificateBytes(new byte[25]);

    private KnownCert() {
    }
}
