package app.certificate;

import java.util.Arrays;

/**
 * Certificate that keeps its full byte encoding; the base class gets only the first 25 bytes.
 */
public final class CertificateBytes extends CertificateBase {
    public final byte[] bytes;

    public CertificateBytes(byte[] certificateBytes) {
        super(Arrays.copyOfRange(certificateBytes, 0, 25));
        this.bytes = certificateBytes;
    }

    @Override
    public final byte[] getCertificateBytes() {
        return bytes;
    }
}
