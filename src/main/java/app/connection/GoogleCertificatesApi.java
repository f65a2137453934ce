/*
 * Binder interface for certificate checks. One call verifies a package from connection info and a
 * wrapped object, two return CertInfo for a request, and one returns a boolean allowlist state.
 */
package app.connection;

import android.os.IInterface;
import android.os.RemoteException;

import app.certificate.CertInfo;
import app.certificate.ConnectionInfo;
import app.certificate.ConnectionRequest;

import app.dynamic.IObjectWrapper;

public interface GoogleCertificatesApi extends IInterface {
  boolean verifyPackage(ConnectionInfo connectionInfo, IObjectWrapper wrapper) throws RemoteException;

  CertInfo getPackageCertificate(ConnectionRequest connectionRequest) throws RemoteException;

  boolean isAllowlisted() throws RemoteException;

  CertInfo getCertificateForPackage(ConnectionRequest connectionRequest) throws
      RemoteException;
}
