/*
 * Request that expects a reply and completes its task with the reply's nested "data" Bundle.
 */
package cast.ipc;

import android.os.Bundle;

public final class BundleRequest extends IpcRequest<Bundle> {
  public BundleRequest(int i, int i2, Bundle bundle) {
    super(i, 1, bundle);
  }

  @Override // cast.ipc.IpcRequest
  public final void handleResponse(Bundle bundle) {
    Bundle bundle2 = bundle.getBundle("data");
    if (bundle2 == null) {
      // A reply without a "data" entry completes with Bundle.EMPTY instead of null, so callers
      // always get a Bundle.
      bundle2 = Bundle.EMPTY;
    }
    finish(bundle2);
  }

  @Override // cast.ipc.IpcRequest
  public final boolean isOneWay() {
    return false;
  }
}
