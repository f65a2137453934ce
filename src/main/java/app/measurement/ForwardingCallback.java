/*
 * Implements NetworkResponseCallback by passing every response, with its arguments unchanged, to
 * the wrapped delegate, adding no behavior of its own.
 */
package app.measurement;

import java.util.Map;

public final class ForwardingCallback implements NetworkResponseCallback {
    public final NetworkResponseCallback delegate;

    public ForwardingCallback(NetworkResponseCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onNetworkResponse(String clientId, int statusCode, Throwable error, byte[] responseBody, Map responseHeaders) {
        delegate.onNetworkResponse(clientId, statusCode, error, responseBody, responseHeaders);
    }
}
