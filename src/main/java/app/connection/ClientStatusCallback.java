/*
 * Result callback for a client connection status. On delivery it either moves the helper to state
 * 16, when auto-binding is on and the class check passes, or reports the result to the progress
 * callbacks and then to the helper.
 */
package app.connection;

import android.os.Bundle;

import androidx.annotation.BinderThread;

import app.certificate.ConnectionResult;

public final class ClientStatusCallback extends ResultCallback {
  public final ConnectionHelper client;

  @BinderThread
  public ClientStatusCallback(ConnectionHelper client, int statusCode, Bundle data) {
    // The data bundle is not passed on; the superclass gets null instead.
    super(client, statusCode, null);
    this.client = client;
  }

  @Override
  public final void deliverResult(ConnectionResult result) {
    if (this.client.shouldAutoBind() && ConnectionHelper.isClassAvailable(this.client)) {
      ConnectionHelper.triggerStateChange(this.client, 16);
    } else {
      this.client.connectionProgressCallbacks.onComplete(result);
      this.client.onConnectCompleted(result);
    }
  }

  /**
   * Reports SUCCESS to the progress callbacks as a side effect and always returns true.
   */
  @Override
  public final boolean isSuccessful() {
    this.client.connectionProgressCallbacks.onComplete(ConnectionResult.SUCCESS);
    return true;
  }
}
