/*
 * Caches the certificate bytes a subclass computes behind a weak reference, so getCertificateBytes
 * recomputes them only after the garbage collector has cleared the previous array.
 */
package app.certificate;

import java.lang.ref.WeakReference;

public abstract class CachedCertificate extends CertificateBase {

   /**
    * Shared placeholder whose get() returns null, so the first call computes the bytes.
    */
   public static final WeakReference EMPTY_REF = new WeakReference(null);
   public WeakReference cachedBytes = EMPTY_REF;

   public CachedCertificate(byte[] bArr) {
      super(bArr);
   }

   public abstract byte[] computeCertificateBytes();

   @Override
   public final byte[] getCertificateBytes() {
      // Locking on this keeps two threads from computing at once and overwriting each other's
      // reference.
      synchronized (this) {
         byte[] bytes = (byte[]) this.cachedBytes.get();
         if (bytes == null) {
            byte[] computeCertificateBytes = computeCertificateBytes();
            this.cachedBytes = new WeakReference(computeCertificateBytes);
            return computeCertificateBytes;
         }
         return bytes;
      }
   }
}
