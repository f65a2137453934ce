/*
 * Decodes binder transactions for the ISessionProvider descriptor and routes them to abstract
 * methods. Code 1 reads a string and returns a session wrapper, code 2 returns the connection
 * flag, code 3 returns the session id string, and code 4 returns a fixed integer without calling
 * any method. Each handled code writes the no-exception reply header before its result. Any other
 * code returns false with nothing written.
 */
package app.cast;

import android.os.Parcel;

import app.binder.BinderStub;
import app.binder.ParcelCodec;
import app.dynamic.IObjectWrapper;

public abstract class SessionProviderStub extends BinderStub implements SessionProvider {
  public SessionProviderStub() {
    super("com.google.android.gms.cast.framework.ISessionProvider");
  }

  @Override
  public final boolean dispatchTransaction(int id, Parcel input, Parcel output, int flags) {
    switch (id) {
      case 1:
        // The string read here goes to createSession as its nullable session id argument.
        String packageName = input.readString();
        ParcelCodec.enforceNoDataAvail(input);
        IObjectWrapper wrapper = createSession(packageName);
        output.writeNoException();
        ParcelCodec.writeStrongInterface(output, wrapper);
        return true;
      case 2:
        boolean available = isConnected();
        output.writeNoException();
        ParcelCodec.writeBoolean(output, available);
        return true;
      case 3:
        String version = getSessionId();
        output.writeNoException();
        output.writeString(version);
        return true;
      case 4:
        output.writeNoException();
        // The constant is written directly and no implementation method is involved.
        output.writeInt(12451000);
        return true;
    }
    // Reached only for codes other than 1 to 4, and no reply is written.
    return false;
  }
}
