/*
 * Request that has no reply payload. It succeeds with null only when the response has "ack" set to
 * true, and otherwise fails with code 4.
 */
package cast.ipc;

import android.os.Bundle;

public final class OneWayRequest extends IpcRequest<Void> {
  public OneWayRequest(int i, int i2, Bundle bundle) {
    super(i, 2, bundle);
  }

  @Override // cast.ipc.IpcRequest
  public final void handleResponse(Bundle bundle) {
    // A missing "ack" key reads as false, so it counts as an invalid response.
    if (bundle.getBoolean("ack", false)) {
      finish(null);
    } else {
      fail(new CacheStore(4, "Invalid response to one way request", null));
    }
  }

  @Override // cast.ipc.IpcRequest
  public final boolean isOneWay() {
    return true;
  }
}
