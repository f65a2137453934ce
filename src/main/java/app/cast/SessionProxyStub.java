/*
 * Decodes binder transactions for the ISessionProxy descriptor and calls the matching abstract
 * method. Codes 1, 5 and 6 produce a value, so they write the reply themselves and return at once.
 * Codes 2, 3, 7, 8 and 9 read a Bundle and code 4 reads a boolean. These call onSessionStarting,
 * onSessionStarted, onSessionResumed, onSessionEnding, onSessionResumeFailed and setActive
 * respectively, then break to the shared reply after the switch. Unknown codes return false
 * without a reply.
 */
package app.cast;

import android.os.Bundle;
import android.os.Parcel;

import app.binder.BinderStub;
import app.binder.ParcelCodec;
import app.dynamic.IObjectWrapper;

public abstract class SessionProxyStub extends BinderStub implements SessionProxy {
  public SessionProxyStub() {
    super("com.google.android.gms.cast.framework.ISessionProxy");
  }

  @Override
  public final boolean dispatchTransaction(int id, Parcel input, Parcel output, int flags) {
    switch (id) {
      case 1:
        IObjectWrapper wrapper = getWrapper();
        output.writeNoException();
        ParcelCodec.writeStrongInterface(output, wrapper);
        return true;
      case 2:
        // The interface marks these Bundles @Nullable, so implementations must handle a missing
        // argument.
        Bundle sessionInfo1 =
            (Bundle) ParcelCodec.createParcelable(input, Bundle.CREATOR);
        ParcelCodec.enforceNoDataAvail(input);
        onSessionStarting(sessionInfo1);
        // break rather than return, so that the shared writeNoException after the switch answers
        // this void call.
        break;
      case 3:
        Bundle sessionInfo2 =
            (Bundle) ParcelCodec.createParcelable(input, Bundle.CREATOR);
        ParcelCodec.enforceNoDataAvail(input);
        onSessionStarted(sessionInfo2);
        break;
      case 4:
        boolean bool =
            ParcelCodec.readBoolean(input);
        ParcelCodec.enforceNoDataAvail(input);
        setActive(bool);
        break;
      case 5:
        long position = getPosition();
        output.writeNoException();
        output.writeLong(position);
        return true;
      case 6:
        output.writeNoException();
        // This is the same constant that SessionProviderStub returns for its code 4.
        output.writeInt(12451000);
        return true;
      case 7:
        Bundle sessionInfo3 =
            (Bundle) ParcelCodec.createParcelable(input, Bundle.CREATOR);
        ParcelCodec.enforceNoDataAvail(input);
        onSessionResumed(sessionInfo3);
        break;
      case 8:
        Bundle sessionInfo4 =
            (Bundle) ParcelCodec.createParcelable(input, Bundle.CREATOR);
        ParcelCodec.enforceNoDataAvail(input);
        onSessionEnding(sessionInfo4);
        break;
      case 9:
        Bundle sessionInfo5 =
            (Bundle) ParcelCodec.createParcelable(input, Bundle.CREATOR);
        ParcelCodec.enforceNoDataAvail(input);
        onSessionResumeFailed(sessionInfo5);
        break;
      default:
        // Returning here skips the shared reply below, so unhandled codes leave the output parcel
        // untouched.
        return false;
    }
    // Written only after the method returns. If the called method throws, no reply header is
    // written.
    output.writeNoException();
    return true;
  }
}
