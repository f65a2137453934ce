/*
 * Forwards the broker's answer to one connect request to the client, tagged with the request id
 * given at construction. The client reference is cleared after the first forward, so each instance
 * delivers at most one answer, and a second call fails the null check.
 */
package app.connection;

import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Receives the broker's answer to one connect request and hands it to the client. */
public final class GmsCallbacks extends GmsCallbacksStub {

    @Nullable
    private ConnectionHelper client;
    private final int requestId;

    public GmsCallbacks(@NonNull ConnectionHelper client, int requestId) {
        this.client = client;
        this.requestId = requestId;
    }

    @Override
    public void onPostInitComplete(int connectionStatusCode, @NonNull IBinder binder, @Nullable Bundle resolutionBundle) {
        Preconditions.checkNotNull(client, "onPostInitComplete can be called only once per call to getRemoteService");
        client.postServiceResult(connectionStatusCode, binder, resolutionBundle, requestId);
        // Dropping the client after forwarding enforces the single-answer rule and releases the
        // reference this stub held.
        client = null;
    }

    @Override
    public void onPostInitFailed(int connectionStatusCode, @NonNull Bundle resolutionBundle) {
        Preconditions.checkNotNull(client, "onPostInitFailed can be called only once per call to getRemoteService");
        // A failure is forwarded like a success, but with no binder.
        client.postServiceResult(connectionStatusCode, null, resolutionBundle, requestId);
        client = null;
    }

    @Override
    public void onServiceConnected(int status, IBinder binder, ResultBundle request) {
        Preconditions.checkNotNull(client, "onServiceConnected can be called only once per call to getRemoteService");
        // The connection response goes to the client first. The call then continues as a completed
        // init with the response's extras, and onPostInitComplete checks for null again and clears
        // the client.
        ConnectionHelper.handleConnectionResponse(client, request);
        onPostInitComplete(status, binder, request.extras);
    }
}
