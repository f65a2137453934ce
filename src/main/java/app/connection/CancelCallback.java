/*
 * Binder interface with one operation, cancel, that takes no arguments.
 */
package app.connection;

import android.os.IInterface;

public interface CancelCallback extends IInterface {
    void cancel();

}
