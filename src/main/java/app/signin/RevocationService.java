/*
 * Binder interface whose two calls RevocationServiceStub maps to codes 1 and 2.
 */
package app.signin;

import android.os.IInterface;

public interface RevocationService extends IInterface {
    void silentSignIn();

    void clearSignInState();
}
