/*
 * Binder interface that gives a version number and a certificate wrapped as an IObjectWrapper.
 */
package app.connection;

import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.IObjectWrapper;

public interface CertDataInterface extends IInterface {
    int getVersion() throws RemoteException;

    IObjectWrapper getCertificate() throws RemoteException;
}
