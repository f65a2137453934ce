/*
 * Base for certificate objects exposed through the CertDataStub binder interface and identified by
 * the Arrays.hashCode of a 25-byte array given at construction. That hash serves as both
 * getVersion and hashCode. equals compares another CertDataInterface first by version, then by
 * unwrapping its certificate and comparing those bytes with the subclass's getCertificateBytes.
 */
package app.certificate;

import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import app.connection.CertDataInterface;
import app.connection.CertDataStub;
import app.connection.Preconditions;

import app.dynamic.IObjectWrapper;
import app.dynamic.ObjectWrappers;

public abstract class CertificateBase extends CertDataStub {

   public final int bytesHashCode;

   public CertificateBase(byte[] bytes) {
      // Any array whose length is not 25 is rejected here.
      Preconditions.checkArgument(bytes.length == 25);
      this.bytesHashCode = Arrays.hashCode(bytes);
   }

   /**
    * ISO-8859-1 turns each char below 256 into exactly one byte. Every Java platform must support
    * it, so the exception is treated as impossible.
    */
   public static byte[] getBytes(String str) {
      try {
         return str.getBytes("ISO-8859-1");
      } catch (UnsupportedEncodingException e) {
         throw new AssertionError(e);
      }
   }

   @Override
   public final int getVersion() {
      return this.bytesHashCode;
   }

   @Override
   public final boolean equals(@Nullable Object obj) {
      byte[] remoteBytes;
      if (obj != null && (obj instanceof CertDataInterface)) {
         try {
            CertDataInterface other = (CertDataInterface) obj;
            // The cheap hash check runs before the remote byte fetch; equal hashes still need the
            // byte comparison.
            if (other.getVersion() != this.bytesHashCode) {
               return false;
            }
            IObjectWrapper wrapper = other.getCertificate();
            if (wrapper == null) {
               return false;
            }
            remoteBytes = (byte[]) ObjectWrappers.unwrap(wrapper);
            return Arrays.equals(getCertificateBytes(), remoteBytes);
         } catch (RemoteException e) {
            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            return false;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return this.bytesHashCode;
   }

   @Override
   public final IObjectWrapper getCertificate() {
      return ObjectWrappers.wrap(getCertificateBytes());
   }

   public abstract byte[] getCertificateBytes();
}
